/*
 * Inflates the portrait playback-controller layout and exposes its full-screen icon, play icon,
 * position seek bar, current-time and duration texts. Both inflate overloads delegate to bind,
 * which resolves the five ids in order and throws naming the first one that is not found. It
 * shares iv_play, sk_position, tv_currentTime and tv_duration with the landscape controller, but
 * it has iv_fullScreen where that layout has tv_speed. A caller can therefore handle the four
 * common fields the same way for either orientation.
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

public final class FragmentAccessoryCourseControllerPortraitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final AppCompatSeekBar positionSeekBar;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView durationText;

  private FragmentAccessoryCourseControllerPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFullScreen, @NonNull ImageView ivPlay,
      @NonNull AppCompatSeekBar positionSeekBar, @NonNull TextView currentTimeText,
      @NonNull TextView durationText) {
    this.rootView = rootView;
    this.ivFullScreen = ivFullScreen;
    this.ivPlay = ivPlay;
    this.positionSeekBar = positionSeekBar;
    this.currentTimeText = currentTimeText;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryCourseControllerPortraitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryCourseControllerPortraitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater use its layout params for the root; attaching is
    // deferred to the optional addView that follows.
    View root = inflater.inflate(R.layout.fragment_accessory_course_controller_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryCourseControllerPortraitBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Example: if iv_fullScreen is present but iv_play is absent, id is R.id.iv_play at the break.
    // The message names iv_play, and the full-screen lookup result is dropped.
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
      // Declared as AppCompatSeekBar, so the element with id sk_position must be that class or a
      // subclass of it.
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

      // The cast needs a ConstraintLayout as the layout's top element; after five successful
      // lookups, any other root type throws here.
      return new FragmentAccessoryCourseControllerPortraitBinding((ConstraintLayout) rootView,
          ivFullScreen, ivPlay, positionSeekBar, currentTimeText, durationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
