/*
 * Binds the portrait title bar layout: a danmaku toggle; back, DLNA, share and speed icons; three
 * shaped labels; a speed text; and a speed spacer, all held as typed fields. inflate and
 * inflateAndAttach inflate the layout and pass its root to bind. bind resolves the ten children in
 * a fixed order and constructs the object only if every lookup succeeds. The first absent id ends
 * the search with an exception.
 */
package com.torleren.component_live.databinding;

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

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_live.R;
import com.torleren.widget.CheckableImageButton;

/** 竖屏标题栏 */
public final class FragmentAccessoryLiveTitleBarPortraitBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, so any other root type fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CheckableImageButton cbDanmaku;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDlna;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final CommonShapeTextView tvLive;

  @NonNull
  public final CommonShapeTextView tvLiving;

  @NonNull
  public final CommonShapeTextView tvPayType;

  @NonNull
  public final TextView tvSpeed;

  /**
   * A Space draws nothing, so this field serves positioning rather than display. It is still
   * required: a layout without v_speed makes bind throw.
   */
  @NonNull
  public final Space vSpeed;

  /**
   * Private. bind is the only caller and passes only views it has already found, so every field is
   * non-null.
   */
  private FragmentAccessoryLiveTitleBarPortraitBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CheckableImageButton cbDanmaku, @NonNull ImageView ivBack, @NonNull ImageView ivDlna,
      @NonNull ImageView ivShare, @NonNull ImageView ivSpeed, @NonNull CommonShapeTextView tvLive,
      @NonNull CommonShapeTextView tvLiving, @NonNull CommonShapeTextView tvPayType,
      @NonNull TextView tvSpeed, @NonNull Space vSpeed) {
    this.rootLayout = rootLayout;
    this.cbDanmaku = cbDanmaku;
    this.ivBack = ivBack;
    this.ivDlna = ivDlna;
    this.ivShare = ivShare;
    this.ivSpeed = ivSpeed;
    this.tvLive = tvLive;
    this.tvLiving = tvLiving;
    this.tvPayType = tvPayType;
    this.tvSpeed = tvSpeed;
    this.vSpeed = vSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Uses no parent, so the root has no layout params from a container until the caller adds it.
   */
  @NonNull
  public static FragmentAccessoryLiveTitleBarPortraitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryLiveTitleBarPortraitBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root params suited to that parent but
    // leaves it detached. It is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_accessory_live_title_bar_portrait, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup overwrites id before searching, so on failure id names the first missing view.
   * With the first four found and iv_speed absent, the message names iv_speed, and tv_live onward
   * are never searched.
   */
  @NonNull
  public static FragmentAccessoryLiveTitleBarPortraitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cb_danmaku;
      CheckableImageButton cbDanmaku = ViewBindings.findChildViewById(rootView, id);
      if (cbDanmaku == null) {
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

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.tv_live;
      CommonShapeTextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_living;
      CommonShapeTextView tvLiving = ViewBindings.findChildViewById(rootView, id);
      if (tvLiving == null) {
        break missingId;
      }

      id = R.id.tv_payType;
      CommonShapeTextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.v_speed;
      Space vSpeed = ViewBindings.findChildViewById(rootView, id);
      if (vSpeed == null) {
        break missingId;
      }

      return new FragmentAccessoryLiveTitleBarPortraitBinding((ConstraintLayout) rootView, cbDanmaku,
          ivBack, ivDlna, ivShare, ivSpeed, tvLive, tvLiving, tvPayType, tvSpeed, vSpeed);
    }
    // getResourceName returns the full package:type/entry name of that id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
