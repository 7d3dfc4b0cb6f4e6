/*
 * Holds one inflated include_video_controller tree and exposes its play icon, seek bar and three
 * text views as final fields. Both inflate overloads end in bind, which looks up each required
 * child by ID and throws as soon as one is absent, so a returned binding never holds a null view.
 */
package com.torleren.component_live.databinding;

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

import com.torleren.component_live.R;

public final class IncludeVideoControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final AppCompatSeekBar skPosition;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSpeed;

  private IncludeVideoControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView ivPlay,
      @NonNull AppCompatSeekBar skPosition, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvDuration, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivPlay = ivPlay;
    this.skPosition = skPosition;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDuration = tvDuration;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeVideoControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a container, so it gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVideoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from the parent without adding the view yet, so bind always receives the inflated root
    // itself. Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.include_video_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeVideoControllerBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so a break leaves id naming the first
    // missing view. The order is play icon, seek bar, current time, duration, then speed.
    missingId: {
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.sk_position;
      AppCompatSeekBar skPosition = ViewBindings.findChildViewById(rootView, id);
      if (skPosition == null) {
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

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      return new IncludeVideoControllerBinding((ConstraintLayout) rootView, layout, ivPlay,
          skPosition, tvCurrentTime, tvDuration, tvSpeed);
    }
    // For example, if only tv_duration is absent, id still holds R.id.tv_duration here and the
    // message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
