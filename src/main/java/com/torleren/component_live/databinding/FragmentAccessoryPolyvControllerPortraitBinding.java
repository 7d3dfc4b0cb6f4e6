/*
 * Binds the portrait player controller layout: full-screen, play, ivPpt and refresh icons, a seek
 * bar, current-time and duration texts, and a shaped language-switch label, all as typed fields.
 * The inflate entry points inflate the layout and pass its root to bind. bind finds the eight
 * children in a fixed order and constructs the object only when every lookup succeeds, otherwise
 * throwing with the first missing id.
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

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_live.R;

/** 竖屏控制层 */
public final class FragmentAccessoryPolyvControllerPortraitBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPpt;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * Found under the id sk_position, which differs from the field name, so match by that id when
   * editing the layout.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final CommonShapeTextView tvLanguageSwitch;

  /**
   * Private. Only bind calls it, after every view has been found, so no field is null.
   */
  private FragmentAccessoryPolyvControllerPortraitBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivFullScreen, @NonNull ImageView ivPlay, @NonNull ImageView ivPpt,
      @NonNull ImageView ivRefresh, @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvDuration,
      @NonNull CommonShapeTextView tvLanguageSwitch) {
    this.rootLayout = rootLayout;
    this.ivFullScreen = ivFullScreen;
    this.ivPlay = ivPlay;
    this.ivPpt = ivPpt;
    this.ivRefresh = ivRefresh;
    this.seekBar = seekBar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDuration = tvDuration;
    this.tvLanguageSwitch = tvLanguageSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Delegates with no parent, so the root has no container layout params until the caller adds it.
   */
  @NonNull
  public static FragmentAccessoryPolyvControllerPortraitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryPolyvControllerPortraitBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params, and root is the layout's own
    // root. Attaching happens separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_accessory_polyv_controller_portrait, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order starting with iv_fullScreen. If iv_fullScreen is found but
   * iv_play is not, id still holds iv_play when the block is left, so the exception names it and
   * iv_ppt onward are never searched.
   */
  @NonNull
  public static FragmentAccessoryPolyvControllerPortraitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      id = R.id.iv_ppt;
      ImageView ivPpt = ViewBindings.findChildViewById(rootView, id);
      if (ivPpt == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.sk_position;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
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

      id = R.id.tv_languageSwitch;
      CommonShapeTextView tvLanguageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageSwitch == null) {
        break missingId;
      }

      return new FragmentAccessoryPolyvControllerPortraitBinding((ConstraintLayout) rootView,
          ivFullScreen, ivPlay, ivPpt, ivRefresh, seekBar, tvCurrentTime, tvDuration,
          tvLanguageSwitch);
    }
    // getResourceName expands the failing id to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
