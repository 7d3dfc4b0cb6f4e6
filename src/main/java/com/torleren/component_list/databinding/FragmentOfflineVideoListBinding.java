/*
 * Binds the fragment_offline_video_list layout, which has a LinearLayout root. The inflate
 * overloads pass the inflated root to bind. bind requires three children: the select-all checkbox,
 * the bottom frame and the delete text, looked up in that order. It returns a binding only if all
 * three exist; otherwise it throws with the name of the first id that could not be found.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class FragmentOfflineVideoListBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, while the msg center binding uses a FrameLayout root for the
   * same three child ids.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * The constructor is private, so instances come only from bind once all three views are
   * confirmed.
   */
  private FragmentOfflineVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbOfflineVideoSelectAll, @NonNull FrameLayout flBottom,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.cbOfflineVideoSelectAll = cbOfflineVideoSelectAll;
    this.flBottom = flBottom;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_offline_video_list, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineVideoListBinding bind(@NonNull View rootView) {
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

      // The root is cast to LinearLayout only after all three lookups pass, so a wrong root type
      // appears as ClassCastException.
      return new FragmentOfflineVideoListBinding((LinearLayout) rootView, cbOfflineVideoSelectAll,
          flBottom, tvDelete);
    }
    // For example, if only tv_delete is missing, the first two lookups succeed and the message
    // names tv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
