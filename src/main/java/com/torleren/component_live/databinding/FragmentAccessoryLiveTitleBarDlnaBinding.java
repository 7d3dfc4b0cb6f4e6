/*
 * Wraps the DLNA title bar layout so callers reach its back and share icons and three shaped
 * labels through typed fields. inflate and inflateAndAttach inflate the layout and hand the root
 * to bind. bind looks up each child by id in a fixed order and builds the object only when all
 * five are found. A view inflated elsewhere can go straight to bind.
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

/** DLNA标题栏 */
public final class FragmentAccessoryLiveTitleBarDlnaBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so a root of another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final CommonShapeTextView tvLive;

  @NonNull
  public final CommonShapeTextView tvLiving;

  @NonNull
  public final CommonShapeTextView tvPayType;

  private FragmentAccessoryLiveTitleBarDlnaBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivShare, @NonNull CommonShapeTextView tvLive,
      @NonNull CommonShapeTextView tvLiving, @NonNull CommonShapeTextView tvPayType) {
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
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
   * Delegates with no parent, so the root gets no layout params from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static FragmentAccessoryLiveTitleBarDlnaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryLiveTitleBarDlnaBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view. root is therefore the layout's own root, and the add happens only
    // in the next step.
    View root = inflater.inflate(R.layout.fragment_accessory_live_title_bar_dlna, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The last id tried decides the message. If iv_back is found but iv_share is not, id still holds
   * iv_share when the block is left, so the exception names iv_share and the later ids are never
   * searched.
   */
  @NonNull
  public static FragmentAccessoryLiveTitleBarDlnaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      return new FragmentAccessoryLiveTitleBarDlnaBinding((ConstraintLayout) rootView, ivBack,
          ivShare, tvLive, tvLiving, tvPayType);
    }
    // getResourceName gives the full package:type/entry name, so the message shows the id as
    // declared in resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
