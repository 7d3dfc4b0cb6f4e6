/*
 * Binds the course API list layout, rooted at a ConstraintLayout, to a refresher, a RecyclerView
 * and a toolbar. inflate builds the tree and passes it to bind, which checks refresher, rv_content
 * and toolbar in that order and throws on the first one missing, so no partly filled binding is
 * returned.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ActivityTalkerDetailCourseApiListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refresher;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTalkerDetailCourseApiListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout refresher, @NonNull RecyclerView contentList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.refresher = refresher;
    this.contentList = contentList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalkerDetailCourseApiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalkerDetailCourseApiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the view is attached below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_talker_detail_course_api_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalkerDetailCourseApiListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Here the refresher is a child found by id, not the root itself.
      id = R.id.refresher;
      SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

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

      // The root cast comes after all three lookups, so a wrong root type is reported only once
      // every child has been found.
      return new ActivityTalkerDetailCourseApiListBinding((ConstraintLayout) rootView, refresher,
          contentList, toolbar);
    }
    // Example: if refresher and rv_content exist but toolbar does not, id holds R.id.toolbar and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
