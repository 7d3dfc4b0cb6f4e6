/*
 * Binds the course list layout, rooted at a ConstraintLayout, to its RecyclerView and toolbar.
 * inflate builds the tree and passes it to bind, which looks up rv_content then toolbar and throws
 * a NullPointerException naming the first one absent, so a returned binding always holds both
 * views.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ActivityTalkerDetailCourseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTalkerDetailCourseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalkerDetailCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalkerDetailCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is made against parent but not attached; addView below attaches it only on request,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_talker_detail_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalkerDetailCourseListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_content;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type fails here with
      // ClassCastException.
      return new ActivityTalkerDetailCourseListBinding((ConstraintLayout) rootView, contentList,
          toolbar);
    }
    // Example: a layout lacking rv_content stops at the first check, so the message names
    // rv_content even if toolbar is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
