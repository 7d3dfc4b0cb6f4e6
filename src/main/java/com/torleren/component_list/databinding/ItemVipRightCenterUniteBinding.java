/*
 * Holds typed references to the views of the item_vip_right_center_unite layout, a LinearLayout
 * with a cover image, receive button, summary and title. Both inflate overloads build the tree and
 * pass its root to bind, which finds each child by id and throws if one is absent; bind also works
 * alone on an already inflated view.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemVipRightCenterUniteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final OutlineClipImageView ivCover;

  @NonNull
  public final CommonShapeTextView tvReceive;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  private ItemVipRightCenterUniteBinding(@NonNull LinearLayout root,
      @NonNull OutlineClipImageView ivCover, @NonNull CommonShapeTextView tvReceive,
      @NonNull TextView tvSummary, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivCover = ivCover;
    this.tvReceive = tvReceive;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVipRightCenterUniteBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the first
    // child not found. Lookups run in a fixed order, so with both iv_cover and tv_title absent the
    // message names iv_cover.
    int id;
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      CommonShapeTextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemVipRightCenterUniteBinding((LinearLayout) rootView, ivCover, tvReceive,
          tvSummary, tvTitle);
    }
    // Turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemVipRightCenterUniteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipRightCenterUniteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root itself is returned, while parent still supplies
    // layout params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_right_center_unite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
