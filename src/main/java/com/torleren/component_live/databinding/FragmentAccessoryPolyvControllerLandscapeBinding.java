/*
 * Binds the landscape player controller layout: an included add-danmaku section wrapped in its own
 * binding, play and refresh icons, a seek bar, current-time, duration and speed texts, and a
 * shaped language-switch label. The inflate entry points inflate the layout and pass the root to
 * bind. bind finds each child in a fixed order, binds the included section as soon as it is found,
 * and constructs this object only when every lookup succeeds.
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

/** 横屏控制层 */
public final class FragmentAccessoryPolyvControllerLandscapeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Holds a nested binding rather than a plain view. It is built by
   * IncludeLivePlayerAddDanmakuBinding.bind from the view found under include_addDanmaku.
   */
  @NonNull
  public final IncludeLivePlayerAddDanmakuBinding addDanmakuBinding;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * The field name differs from its id, sk_position, so look for that id when matching this field
   * to the layout.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final CommonShapeTextView tvLanguageSwitch;

  @NonNull
  public final TextView tvSpeed;

  private FragmentAccessoryPolyvControllerLandscapeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull IncludeLivePlayerAddDanmakuBinding addDanmakuBinding, @NonNull ImageView ivPlay,
      @NonNull ImageView ivRefresh, @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvDuration,
      @NonNull CommonShapeTextView tvLanguageSwitch, @NonNull TextView tvSpeed) {
    this.rootLayout = rootLayout;
    this.addDanmakuBinding = addDanmakuBinding;
    this.ivPlay = ivPlay;
    this.ivRefresh = ivRefresh;
    this.seekBar = seekBar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDuration = tvDuration;
    this.tvLanguageSwitch = tvLanguageSwitch;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Delegates with no parent, leaving the root without container layout params until the caller
   * adds it.
   */
  @NonNull
  public static FragmentAccessoryPolyvControllerLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryPolyvControllerLandscapeBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. attachToRoot is false, so root is the layout's
    // own root, and it is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_accessory_polyv_controller_landscape, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryPolyvControllerLandscapeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Looked up as a plain View. It is handed to the nested bind only after the null check.
      id = R.id.include_addDanmaku;
      View includeAddDanmaku = ViewBindings.findChildViewById(rootView, id);
      IncludeLivePlayerAddDanmakuBinding addDanmakuBinding;
      if (includeAddDanmaku == null) {
        break missingId;
      }
      // Runs before iv_play and the rest are searched, so the nested binding is built even if a
      // later view turns out missing and bind then throws.
      addDanmakuBinding = IncludeLivePlayerAddDanmakuBinding.bind(includeAddDanmaku);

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

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      return new FragmentAccessoryPolyvControllerLandscapeBinding((ConstraintLayout) rootView,
          addDanmakuBinding, ivPlay, ivRefresh, seekBar, tvCurrentTime, tvDuration,
          tvLanguageSwitch, tvSpeed);
    }
    // id holds the last id tried. If include_addDanmaku and iv_play are present but iv_refresh is
    // not, the message names iv_refresh in full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
