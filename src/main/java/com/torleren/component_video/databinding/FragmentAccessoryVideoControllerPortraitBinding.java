/*
 * Wraps the portrait video-controller layout in typed fields: a full-screen button, a play button,
 * a seek bar, and current-time and duration text views. inflate builds the tree from the layout
 * resource and delegates to bind, which resolves each child under the root by id in a fixed order.
 * Any absent child aborts binding with a NullPointerException naming it, so a returned instance
 * always has all five fields set.
 */
package com.torleren.component_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_video.R;

public final class FragmentAccessoryVideoControllerPortraitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final AppCompatSeekBar sbPosition;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDuration;

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return this.rootView;
  }

  private FragmentAccessoryVideoControllerPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFullScreen, @NonNull ImageView ivPlay,
      @NonNull AppCompatSeekBar sbPosition, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivFullScreen = ivFullScreen;
    this.ivPlay = ivPlay;
    this.sbPosition = sbPosition;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDuration = tvDuration;
  }

  @NonNull
  public static FragmentAccessoryVideoControllerPortraitBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryVideoControllerPortraitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so passing a parent here only supplies
    // layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_accessory_video_controller_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryVideoControllerPortraitBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit. A break skips the constructor and reaches
    // the throw with id still set to the child just looked up.
    missingId: {
      id = R.id.iv_fullScreen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.sk_position;
      AppCompatSeekBar sbPosition = ViewBindings.findChildViewById(rootView, id);
      if (sbPosition == null) {
        break missingId;
      }

      id = R.id.tv_currentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      return new FragmentAccessoryVideoControllerPortraitBinding((ConstraintLayout) rootView,
          ivFullScreen, ivPlay, sbPosition, tvCurrentTime, tvDuration);
    }
    // getResourceName gives the package-qualified name of the missing id, such as a name ending in
    // id/tv_duration when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
