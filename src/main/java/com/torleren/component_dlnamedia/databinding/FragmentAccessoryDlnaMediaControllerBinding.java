/*
 * Gives typed access to the fragment_accessory_dlna_media_controller layout. inflate produces the
 * tree, and bind collects the ConstraintLayout root, two image views, a seek bar and two text
 * views into one immutable holder. Callers read these fields directly rather than searching the
 * tree. bind checks children in a fixed order and throws a NullPointerException naming the first
 * id that is absent.
 */
package com.torleren.component_dlnamedia.databinding;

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

import com.torleren.component_dlnamedia.R;

public final class FragmentAccessoryDlnaMediaControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final AppCompatSeekBar skPosition;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDuration;

  /**
   * Private, so an instance exists only after bind has found all five children.
   */
  private FragmentAccessoryDlnaMediaControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFullScreen, @NonNull ImageView ivPlay,
      @NonNull AppCompatSeekBar skPosition, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivFullScreen = ivFullScreen;
    this.ivPlay = ivPlay;
    this.skPosition = skPosition;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryDlnaMediaControllerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryDlnaMediaControllerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind casts. The parent, if
    // any, only supplies layout params until addView attaches the root. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_accessory_dlna_media_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryDlnaMediaControllerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order is iv_fullScreen, iv_play, sk_position, tv_currentTime, tv_duration. If
      // sk_position and tv_duration are both missing, the break at sk_position leaves id on it, so
      // tv_duration is never checked or reported.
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
      // The view with this id must be an AppCompatSeekBar or a subclass; a view of another type
      // throws ClassCastException at this assignment.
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

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new FragmentAccessoryDlnaMediaControllerBinding((ConstraintLayout) rootView,
          ivFullScreen, ivPlay, skPosition, tvCurrentTime, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
