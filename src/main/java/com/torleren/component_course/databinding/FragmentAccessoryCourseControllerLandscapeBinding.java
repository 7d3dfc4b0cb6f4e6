/*
 * Inflates the landscape playback-controller layout and returns typed references to its play icon,
 * position seek bar, current-time, duration and speed texts. Each inflate overload calls bind.
 * bind fetches the five children in declaration order and stops at the first absent one, reporting
 * that id's resource name. Unlike the portrait controller, this layout has a speed text and no
 * full-screen icon, so code shared between the two must not assume either view exists in both.
 */
package com.torleren.component_course.databinding;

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

import com.torleren.component_course.R;

public final class FragmentAccessoryCourseControllerLandscapeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final AppCompatSeekBar positionSeekBar;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView speedText;

  private FragmentAccessoryCourseControllerLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlay, @NonNull AppCompatSeekBar positionSeekBar,
      @NonNull TextView currentTimeText, @NonNull TextView durationText,
      @NonNull TextView speedText) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.positionSeekBar = positionSeekBar;
    this.currentTimeText = currentTimeText;
    this.durationText = durationText;
    this.speedText = speedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryCourseControllerLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryCourseControllerLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment waits for the branch below, so the root
    // is added at most once.
    View root = inflater.inflate(R.layout.fragment_accessory_course_controller_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryCourseControllerLandscapeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run iv_play, sk_position, tv_currentTime, tv_duration, tv_speed; with several ids
    // missing, only the earliest one in this order is reported.
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // The seek bar is stored as AppCompatSeekBar, so the layout element with this id must be
      // that class or a subclass of it.
      id = R.id.sk_position;
      AppCompatSeekBar positionSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (positionSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_currentTime;
      TextView currentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeText == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs only after all five children are found.
      return new FragmentAccessoryCourseControllerLandscapeBinding((ConstraintLayout) rootView,
          ivPlay, positionSeekBar, currentTimeText, durationText, speedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
