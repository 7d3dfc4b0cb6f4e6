/*
 * Binds the portrait player controller layout: a ConstraintLayout root with full-screen, play and
 * refresh icons, a seek bar, and current-time and duration labels. Unlike the landscape controller
 * binding, it has no speed label or included danmaku block. inflate builds the tree and passes it
 * to bind, which finds the six children by id in order and throws naming the first missing one.
 * The binding is constructed only when all six are found.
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

public final class FragmentAccessoryLiveControllerPortraitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final AppCompatSeekBar skPosition;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDuration;

  /**
   * Private; only bind calls it, after all six children were found.
   */
  private FragmentAccessoryLiveControllerPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFullScreen, @NonNull ImageView ivPlay, @NonNull ImageView ivRefresh,
      @NonNull AppCompatSeekBar skPosition, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivFullScreen = ivFullScreen;
    this.ivPlay = ivPlay;
    this.ivRefresh = ivRefresh;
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
  public static FragmentAccessoryLiveControllerPortraitBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryLiveControllerPortraitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the layout root is returned; addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_accessory_live_controller_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryLiveControllerPortraitBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the child being searched; with iv_fullScreen missing, the message names
    // it even if later children are also absent.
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

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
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

      // The ConstraintLayout cast comes after the lookups, so a root of another type fails here
      // with ClassCastException.
      return new FragmentAccessoryLiveControllerPortraitBinding((ConstraintLayout) rootView,
          ivFullScreen, ivPlay, ivRefresh, skPosition, tvCurrentTime, tvDuration);
    }
    // Reached only through a break; the id's resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
