/*
 * Exposes the views of the item_new_vip_featured_information layout, whose root is a LinearLayout
 * rather than a ConstraintLayout, with six children including a nested RecyclerView. inflate
 * builds the tree without attaching and optionally adds it to the parent. bind then resolves every
 * child by id or throws, naming the first missing one.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemNewVipFeaturedInformationBinding implements ViewBinding {
  /**
   * Typed LinearLayout, matching the cast in bind, so getRoot returns it without further casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OutlineClipImageView ivHeader;

  @NonNull
  public final RecyclerView rvEquity;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVipLevel;

  private ItemNewVipFeaturedInformationBinding(@NonNull LinearLayout rootView,
      @NonNull OutlineClipImageView ivHeader, @NonNull RecyclerView rvEquity,
      @NonNull TextView tvDuration, @NonNull TextView tvRenew, @NonNull TextView tvUserName,
      @NonNull TextView tvVipLevel) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.rvEquity = rvEquity;
    this.tvDuration = tvDuration;
    this.tvRenew = tvRenew;
    this.tvUserName = tvUserName;
    this.tvVipLevel = tvVipLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewVipFeaturedInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewVipFeaturedInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_new_vip_featured_information, parent, false);
    // A true flag with a null parent throws, since addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewVipFeaturedInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so the first null decides the reported id: if iv_header and
      // tv_vipLevel are both absent, only iv_header is named.
      id = R.id.iv_header;
      OutlineClipImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.rv_equity;
      RecyclerView rvEquity = ViewBindings.findChildViewById(rootView, id);
      if (rvEquity == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_renew;
      TextView tvRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvRenew == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_vipLevel;
      TextView tvVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLevel == null) {
        break missingId;
      }

      // Casting to LinearLayout means a layout whose root is another ViewGroup fails here even
      // when all six children exist.
      return new ItemNewVipFeaturedInformationBinding((LinearLayout) rootView, ivHeader, rvEquity,
          tvDuration, tvRenew, tvUserName, tvVipLevel);
    }
    // id still holds the value set just before the failing lookup; getResourceName turns it into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
