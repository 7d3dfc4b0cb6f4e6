/*
 * Binds the vertical live wait layout, exposing the iv_with image and a
 * ThreeBallRotationProgressBar. inflate inflates the layout and may attach it to a parent. bind
 * then resolves the two children by id, in a fixed order, before building the object around the
 * root.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_live.R;
import com.torleren.ui.videoPlayer.verticalLive.view.ThreeBallRotationProgressBar;

public final class FragmentAccessoryVerticalLiveWaitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWith;

  @NonNull
  public final ThreeBallRotationProgressBar proProgress;

  private FragmentAccessoryVerticalLiveWaitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWith, @NonNull ThreeBallRotationProgressBar proProgress) {
    this.rootView = rootView;
    this.ivWith = ivWith;
    this.proProgress = proProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryVerticalLiveWaitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryVerticalLiveWaitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so attachToParent true needs a non-null parent. The
    // parent argument here only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_accessory_vertical_live_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryVerticalLiveWaitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, so if iv_with is missing the progress bar is never
      // searched for and the message names iv_with.
      id = R.id.iv_with;
      ImageView ivWith = ViewBindings.findChildViewById(rootView, id);
      if (ivWith == null) {
        break missingId;
      }

      id = R.id.pro_progress;
      ThreeBallRotationProgressBar proProgress = ViewBindings.findChildViewById(rootView, id);
      if (proProgress == null) {
        break missingId;
      }

      // The cast of the root happens last. A root that is not a ConstraintLayout passes both
      // lookups and then fails here with a ClassCastException.
      return new FragmentAccessoryVerticalLiveWaitBinding((ConstraintLayout) rootView, ivWith,
          proProgress);
    }
    // id still holds the lookup that returned null, and its resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
