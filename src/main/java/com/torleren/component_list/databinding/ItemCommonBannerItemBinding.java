/*
 * Binds the item_common_banner_item layout: a FrameLayout root with an outline-clipped cover
 * image, a CommonShapeTextView badge and a plain title TextView. inflate builds the tree and hands
 * it to bind, which resolves the three ids in order. bind returns a binding exposing them, or
 * throws NullPointerException naming the first one it could not find. Unlike most of the sibling
 * bindings, the root here is a FrameLayout, not a ConstraintLayout.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemCommonBannerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OutlineClipImageView ivCover;

  /**
   * CommonShapeTextView comes from a separate view package, so the layout's tv_adBadge element
   * must be that class for the typed lookup.
   */
  @NonNull
  public final CommonShapeTextView tvAdBadge;

  @NonNull
  public final TextView tvTitle;

  private ItemCommonBannerItemBinding(@NonNull FrameLayout rootView,
      @NonNull OutlineClipImageView ivCover, @NonNull CommonShapeTextView tvAdBadge,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvAdBadge = tvAdBadge;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the banner's own root because attachToRoot is false; parent, when given, only
    // supplies layout params until the manual add.
    View root = inflater.inflate(R.layout.item_common_banner_item, parent, false);
    // With attachToParent true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonBannerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // iv_cover is checked before tv_adBadge and tv_title, so it is the one named if several are
      // missing.
      id = R.id.iv_cover;
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_adBadge;
      CommonShapeTextView tvAdBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvAdBadge == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException at this
      // cast.
      return new ItemCommonBannerItemBinding((FrameLayout) rootView, ivCover, tvAdBadge, tvTitle);
    }
    // For example, a missing tv_adBadge leaves id at R.id.tv_adBadge, and its full
    // package:id/tv_adBadge name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
