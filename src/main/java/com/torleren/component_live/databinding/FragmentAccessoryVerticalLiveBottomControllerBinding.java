/*
 * Holds typed references to the views of the vertical live bottom controller layout: play and
 * speed icons, a position seek bar, and current-time, duration and speed labels. Both inflate
 * overloads end in bind, and a caller with an already inflated root can call bind directly. bind
 * looks up each child by resource id and constructs the object only when all six are found.
 * Otherwise it throws, naming the first id that failed.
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

public final class FragmentAccessoryVerticalLiveBottomControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final AppCompatSeekBar skPosition;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSpeed;

  private FragmentAccessoryVerticalLiveBottomControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView ivPlay, @NonNull ImageView ivSpeed,
      @NonNull AppCompatSeekBar skPosition, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvDuration, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivPlay = ivPlay;
    this.ivSpeed = ivSpeed;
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
  public static FragmentAccessoryVerticalLiveBottomControllerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryVerticalLiveBottomControllerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the root's layout parameters are resolved against it,
    // while attaching is left to the step below. With attachToParent true the parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_accessory_vertical_live_bottom_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryVerticalLiveBottomControllerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException rather than a missing-id error. The layout field and getRoot therefore
      // return the same view.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // Each step stores its id before searching, so a null result that breaks out of the labelled
      // block leaves id naming that view. For example, if iv_play is found but iv_speed is not,
      // the message names iv_speed and the later ids are never checked.
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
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

      return new FragmentAccessoryVerticalLiveBottomControllerBinding((ConstraintLayout) rootView,
          layout, ivPlay, ivSpeed, skPosition, tvCurrentTime, tvDuration, tvSpeed);
    }
    // Reached only through a break, this turns the numeric id back into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
