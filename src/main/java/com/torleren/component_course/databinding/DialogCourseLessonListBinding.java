/*
 * Binds the dialog_course_lesson_list layout, a RelativeLayout root, to three typed child views:
 * an ImageView, a RecyclerView and a plain View. inflate creates the tree and passes it to bind.
 * bind looks up each id in turn and throws on the first absent one. The private constructor runs
 * only when all three lookups have succeeded.
 */
package com.torleren.component_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_course.R;

public final class DialogCourseLessonListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View vDiv0;

  /**
   * Private, so a binding exists only after bind has found all three children.
   */
  private DialogCourseLessonListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView list, @NonNull View vDiv0) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.list = list;
    this.vDiv0 = vDiv0;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseLessonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view. When attachToParent is true, parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_course_lesson_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseLessonListBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with that view's id.
    int id;
    // The order is iv_close, list, v_div0. If list and v_div0 are both missing, the break happens
    // at list and only list is named.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.v_div0;
      View vDiv0 = ViewBindings.findChildViewById(rootView, id);
      if (vDiv0 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other class throws a
      // ClassCastException here.
      return new DialogCourseLessonListBinding((RelativeLayout) rootView, ivClose, list, vDiv0);
    }
    // The id is turned into its full resource name, so the message reads "Missing required view
    // with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
