/*
 * Binds the fragment_msg_center layout, which has a FrameLayout root and three required children.
 * The inflate overloads pass the inflated root to bind. bind looks up the checkbox, the bottom
 * frame and the delete text in that order. It builds the binding only when all three are present;
 * otherwise it throws naming the first missing id. It checks the same three ids as the offline
 * video list binding, but expects a different root type.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class FragmentMsgCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view is found under cb_offlineVideo_selectAll.
   */
  @NonNull
  public final CheckBox cbOfflineVideoSelectAll;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final TextView tvDelete;

  /**
   * The constructor is private, so bind is the only way to build this binding, after all three
   * views are checked.
   */
  private FragmentMsgCenterBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox cbOfflineVideoSelectAll, @NonNull FrameLayout flBottom,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.cbOfflineVideoSelectAll = cbOfflineVideoSelectAll;
    this.flBottom = flBottom;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params, and addView below
    // handles attaching.
    View root = inflater.inflate(R.layout.fragment_msg_center, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgCenterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cb_offlineVideo_selectAll;
      CheckBox cbOfflineVideoSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbOfflineVideoSelectAll == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view error.
      return new FragmentMsgCenterBinding((FrameLayout) rootView, cbOfflineVideoSelectAll, flBottom,
          tvDelete);
    }
    // For example, if fl_bottom is absent, the checkbox lookup succeeds, id is left at fl_bottom,
    // and its resource name is reported; tv_delete is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
