/*
 * Binds the landscape player controller layout: a ConstraintLayout root with play, refresh, seek
 * bar, time, duration and speed views plus an included add-danmaku block. inflate creates the tree
 * and passes it to bind, which looks up each child by id in order. The included block is bound
 * through IncludeLivePlayerAddDanmakuBinding.bind and exposed as that binding rather than as a raw
 * view. Any missing required view stops bind with an exception before a binding exists.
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

public final class FragmentAccessoryLiveControllerLandscapeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the included layout, built in bind from the view found with
   * include_addDanmaku.
   */
  @NonNull
  public final IncludeLivePlayerAddDanmakuBinding includeAddDanmaku;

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

  @NonNull
  public final TextView tvSpeed;

  private FragmentAccessoryLiveControllerLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeLivePlayerAddDanmakuBinding includeAddDanmaku, @NonNull ImageView ivPlay,
      @NonNull ImageView ivRefresh, @NonNull AppCompatSeekBar skPosition,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvDuration, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.includeAddDanmaku = includeAddDanmaku;
    this.ivPlay = ivPlay;
    this.ivRefresh = ivRefresh;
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
  public static FragmentAccessoryLiveControllerLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryLiveControllerLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; addView below attaches it and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_accessory_live_controller_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryLiveControllerLandscapeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the first missing child; if
    // include_addDanmaku and tv_speed are both absent, the error names include_addDanmaku.
    missingId: {
      id = R.id.include_addDanmaku;
      // Found as a plain View because only its root is needed here; its own children are resolved
      // by the nested bind.
      View includeAddDanmaku = ViewBindings.findChildViewById(rootView, id);
      if (includeAddDanmaku == null) {
        break missingId;
      }
      // Runs before iv_play and the later ids are checked, and any exception it throws passes
      // straight out of this method without reaching the missingId handling.
      IncludeLivePlayerAddDanmakuBinding binding_includeAddDanmaku = IncludeLivePlayerAddDanmakuBinding.bind(includeAddDanmaku);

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

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every lookup succeeds, so a root of another type
      // fails here with ClassCastException.
      return new FragmentAccessoryLiveControllerLandscapeBinding((ConstraintLayout) rootView,
          binding_includeAddDanmaku, ivPlay, ivRefresh, skPosition, tvCurrentTime, tvDuration,
          tvSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
