/*
 * Binds the item_main_v9_go_site layout, a ConstraintLayout root, to eight children. These are an
 * OutlineClipImageView cover, a tags LinearLayout, and TextViews for location, price, scene show,
 * start time, title and the VIP free price. inflate builds the tree and hands it to bind, which
 * resolves the ids one by one. bind constructs the binding only when all of them resolve, and
 * otherwise throws with the first missing id's resource name.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMainV9GoSiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final OutlineClipImageView ivCover;

  /**
   * llTags is the one container among the children; the other bound views are leaves.
   */
  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSceneShow;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipFreePrice;

  /**
   * Private, so callers get instances only through bind once all eight views are found.
   */
  private ItemMainV9GoSiteBinding(@NonNull ConstraintLayout root,
      @NonNull OutlineClipImageView ivCover, @NonNull LinearLayout llTags,
      @NonNull TextView tvLocation, @NonNull TextView tvPrice, @NonNull TextView tvSceneShow,
      @NonNull TextView tvStartTime, @NonNull TextView tvTitle,
      @NonNull TextView tvVipFreePrice) {
    this.root = root;
    this.ivCover = ivCover;
    this.llTags = llTags;
    this.tvLocation = tvLocation;
    this.tvPrice = tvPrice;
    this.tvSceneShow = tvSceneShow;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.tvVipFreePrice = tvVipFreePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMainV9GoSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9GoSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. attachToParent adds the root by hand
    // afterwards, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_main_v9_go_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9GoSiteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The checks run in field order, so with ll_tags and tv_vipFreePrice both missing, only
    // ll_tags is reported. The loop exits before reaching tv_vipFreePrice.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      // ll_tags must be a LinearLayout in the layout, to match the field it fills.
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sceneShow;
      TextView tvSceneShow = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneShow == null) {
        break missingId;
      }

      id = R.id.tv_startTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tv_vipFreePrice is checked last, so it can only be reported when the seven views before it
      // were all found.
      id = R.id.tv_vipFreePrice;
      TextView tvVipFreePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipFreePrice == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemMainV9GoSiteBinding((ConstraintLayout) rootView, ivCover, llTags, tvLocation,
          tvPrice, tvSceneShow, tvStartTime, tvTitle, tvVipFreePrice);
    }
    // The message names the failing id in package-qualified form, for example ending in
    // ":id/tv_startTime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
