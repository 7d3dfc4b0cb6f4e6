/*
 * Wraps the landscape video-controller layout. inflate turns the layout resource into a view tree
 * and passes its root to bind, which resolves six required children by id: a play button, a seek
 * bar and four text views. Lookups run in a fixed order and stop at the first missing child, whose
 * resource name goes into a NullPointerException, so no partially bound instance is returned. The
 * root must be a ConstraintLayout, since bind casts it without a check.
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

public final class FragmentAccessoryVideoControllerLandscapeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final AppCompatSeekBar sbPosition;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final TextView tvSpeed;

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return this.rootView;
  }

  private FragmentAccessoryVideoControllerLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlay, @NonNull AppCompatSeekBar sbPosition,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvDuration, @NonNull TextView tvResolution,
      @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.sbPosition = sbPosition;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDuration = tvDuration;
    this.tvResolution = tvResolution;
    this.tvSpeed = tvSpeed;
  }

  @NonNull
  public static FragmentAccessoryVideoControllerLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryVideoControllerLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the inflater give the root parent-derived
    // layout params without adding it. With attachToParent true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_accessory_video_controller_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryVideoControllerLandscapeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id on the first child not found.
    // For example, if sk_position is absent, ivPlay resolves, the seek-bar lookup returns null,
    // and the message names sk_position.
    missingId: {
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

      id = R.id.tv_resolution;
      TextView tvResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast to ConstraintLayout throws
      // ClassCastException if the root is another view type.
      return new FragmentAccessoryVideoControllerLandscapeBinding((ConstraintLayout) rootView, ivPlay,
          sbPosition, tvCurrentTime, tvDuration, tvResolution, tvSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
