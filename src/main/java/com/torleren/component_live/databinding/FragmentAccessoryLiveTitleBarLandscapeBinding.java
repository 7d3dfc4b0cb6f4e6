/*
 * Binds the landscape title bar layout, exposing a checkable danmaku button, back, DLNA and share
 * icons, and three shaped labels as typed fields. The inflate entry points inflate the layout and
 * pass its root to bind. bind searches the children in a fixed order starting with cb_danmaku and
 * constructs the object only after all seven lookups succeed. Otherwise it throws, naming the
 * first missing id.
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

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_live.R;
import com.torleren.widget.CheckableImageButton;

/** 横屏标题栏 */
public final class FragmentAccessoryLiveTitleBarLandscapeBinding implements ViewBinding {
  /**
   * getRoot returns this view. Because bind casts, a root that is not a ConstraintLayout throws
   * ClassCastException before any instance exists.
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
  public final CommonShapeTextView tvLive;

  @NonNull
  public final CommonShapeTextView tvLiving;

  @NonNull
  public final CommonShapeTextView tvPayType;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentAccessoryLiveTitleBarLandscapeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CheckableImageButton cbDanmaku, @NonNull ImageView ivBack, @NonNull ImageView ivDlna,
      @NonNull ImageView ivShare, @NonNull CommonShapeTextView tvLive,
      @NonNull CommonShapeTextView tvLiving, @NonNull CommonShapeTextView tvPayType) {
    this.rootLayout = rootLayout;
    this.cbDanmaku = cbDanmaku;
    this.ivBack = ivBack;
    this.ivDlna = ivDlna;
    this.ivShare = ivShare;
    this.tvLive = tvLive;
    this.tvLiving = tvLiving;
    this.tvPayType = tvPayType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Same as inflateAndAttach with no parent, so the root carries no parent-specific layout params
   * until the caller attaches it.
   */
  @NonNull
  public static FragmentAccessoryLiveTitleBarLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryLiveTitleBarLandscapeBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only guides layout params here. attachToRoot stays false, so the
    // returned root is the layout itself and adding it is left to the next step.
    View root = inflater.inflate(R.layout.fragment_accessory_live_title_bar_landscape, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryLiveTitleBarLandscapeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // cb_danmaku is searched first, so a layout lacking it reports that id even if other views
      // are missing too.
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

      return new FragmentAccessoryLiveTitleBarLandscapeBinding((ConstraintLayout) rootView, cbDanmaku, ivBack,
          ivDlna, ivShare, tvLive, tvLiving, tvPayType);
    }
    // id holds the last id tried: for example iv_dlna when cb_danmaku and iv_back were found.
    // getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
