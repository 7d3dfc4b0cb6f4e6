/*
 * Inflates the portrait title bar and exposes its audio, back, DLNA and speed icons, a speed text
 * and a Space view. Each inflate overload calls bind, which looks up the six ids in order and
 * throws naming the first one missing. The Space is a required child like the others, so removing
 * it from the layout makes bind throw even though it draws nothing. iv_audio, iv_back and iv_dlna
 * share ids with the landscape bar, so code handling those three works with either holder.
 */
package com.torleren.component_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_course.R;

public final class FragmentAccessoryCourseTitleBarPortraitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDlna;

  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final TextView speedText;

  /**
   * Bound from id v_speed; a Space draws nothing, so callers most likely use this field to adjust
   * layout around the speed controls rather than to show content.
   */
  @NonNull
  public final Space speedSpace;

  private FragmentAccessoryCourseTitleBarPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAudio, @NonNull ImageView ivBack, @NonNull ImageView ivDlna,
      @NonNull ImageView ivSpeed, @NonNull TextView speedText, @NonNull Space speedSpace) {
    this.rootView = rootView;
    this.ivAudio = ivAudio;
    this.ivBack = ivBack;
    this.ivDlna = ivDlna;
    this.ivSpeed = ivSpeed;
    this.speedText = speedText;
    this.speedSpace = speedSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryCourseTitleBarPortraitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryCourseTitleBarPortraitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root; it is attached only through the addView
    // branch, so the root is never added twice.
    View root = inflater.inflate(R.layout.fragment_accessory_course_title_bar_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryCourseTitleBarPortraitBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Six lookups run in this order: iv_audio, iv_back, iv_dlna, iv_speed, tv_speed, v_speed. If
    // several are missing, only the earliest one is reported.
    missingId: {
      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_dlna;
      ImageView ivDlna = ViewBindings.findChildViewById(rootView, id);
      if (ivDlna == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      // Example: if every id but v_speed is found, the break leaves id at R.id.v_speed, and the
      // first five results are discarded.
      id = R.id.v_speed;
      Space speedSpace = ViewBindings.findChildViewById(rootView, id);
      if (speedSpace == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and runs only after all six children are found.
      return new FragmentAccessoryCourseTitleBarPortraitBinding((ConstraintLayout) rootView, ivAudio,
          ivBack, ivDlna, ivSpeed, speedText, speedSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
