/*
 * Binds the small extension dialog layout: a LinearLayout root holding two TextViews found by id.
 * inflate builds the tree and passes its root to bind, which throws if either view is missing and
 * otherwise returns a binding whose fields point at those views.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_live.R;

public final class DialogLiveVerticalTeacherExtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind casts the root once and passes it twice.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHome;

  private DialogLiveVerticalTeacherExtBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvCancel, @NonNull TextView tvHome) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvCancel = tvCancel;
    this.tvHome = tvHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveVerticalTeacherExtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveVerticalTeacherExtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; addView below attaches it and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_live_vertical_teacher_ext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveVerticalTeacherExtBinding bind(@NonNull View rootView) {
    // Casting first makes a root that is not a LinearLayout fail with ClassCastException before
    // either lookup runs.
    LinearLayout rootLayout = (LinearLayout) rootView;

    int id;
    // tv_cancel is checked before tv_home, so when both are absent the error names tv_cancel.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      return new DialogLiveVerticalTeacherExtBinding((LinearLayout) rootView, rootLayout, tvCancel,
          tvHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
