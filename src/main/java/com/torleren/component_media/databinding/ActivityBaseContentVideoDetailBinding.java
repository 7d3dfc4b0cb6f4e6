/*
 * Wraps the video detail layout so callers get typed references to its views instead of looking
 * each one up by id. Either inflate overload builds the view tree and hands the new root to bind.
 * bind finds the required children in a fixed order and builds the holder, or throws naming the
 * first id it could not find. An instance only keeps the views it was given and holds no other
 * state.
 */
package com.torleren.component_media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_media.R;

@SuppressWarnings("ALL")
public final class ActivityBaseContentVideoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout toolbarContainerBottom;

  /**
   * This is the same object as rootView, because bind casts the root itself rather than looking up
   * a child, so containerLayout and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final FrameLayout qCloudVideoView;

  private ActivityBaseContentVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull FrameLayout toolbarContainerBottom,
      @NonNull ConstraintLayout containerLayout, @NonNull FrameLayout qCloudVideoView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.toolbarContainerBottom = toolbarContainerBottom;
    this.containerLayout = containerLayout;
    this.qCloudVideoView = qCloudVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseContentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller must add getRoot() to a view
    // tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseContentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the parent only supplies layout params and the root is added
    // by hand below. If attachToParent is true while parent is null, addView throws
    // NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.activity_base_content_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseContentVideoDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.fl_videoDetail_contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.fl_video_toolbarContainer_bottom;
      FrameLayout toolbarContainerBottom = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainerBottom == null) {
        break missingId;
      }

      // There is no lookup here, so the root must be a ConstraintLayout or this cast throws
      // ClassCastException, and qCloudVideoView is never checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.videoDetail_qCloudVideoView_master;
      FrameLayout qCloudVideoView = ViewBindings.findChildViewById(rootView, id);
      if (qCloudVideoView == null) {
        break missingId;
      }

      return new ActivityBaseContentVideoDetailBinding((ConstraintLayout) rootView, contentContainer,
          toolbarContainerBottom, containerLayout, qCloudVideoView);
    }
    // id still holds the value set just before the failed lookup. For example, if the toolbar
    // container is absent, the message ends in fl_video_toolbarContainer_bottom. getResourceName
    // throws if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
