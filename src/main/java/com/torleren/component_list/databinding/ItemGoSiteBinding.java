/*
 * Binds the item_go_site layout, a ConstraintLayout row with an OutlineClipImageView cover, a
 * LinearLayout of tags, a CommonShapeTextView tag, and TextViews for location, price, sceneShow,
 * startTime, title and vipFreePrice. inflate builds the tree and passes the root to bind. bind
 * resolves the nine children by id in a fixed order and throws NullPointerException naming the
 * first one absent. Because the constructor is private, a binding only exists after every lookup
 * succeeded.
 */
package com.torleren.component_list.databinding;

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

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemGoSiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Declared as OutlineClipImageView, so the view under R.id.iv_cover must be that class or a
   * subclass for the assignment in bind to hold.
   */
  @NonNull
  public final OutlineClipImageView cover;

  /**
   * A container only; bind does not look up or require any children inside it.
   */
  @NonNull
  public final LinearLayout tags;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView sceneShow;

  @NonNull
  public final TextView startTime;

  /**
   * Typed as CommonShapeTextView, unlike the plain TextView fields, so the tv_tag view must be
   * that class.
   */
  @NonNull
  public final CommonShapeTextView tag;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vipFreePrice;

  private ItemGoSiteBinding(@NonNull ConstraintLayout root,
      @NonNull OutlineClipImageView cover, @NonNull LinearLayout tags,
      @NonNull TextView location, @NonNull TextView price, @NonNull TextView sceneShow,
      @NonNull TextView startTime, @NonNull CommonShapeTextView tag, @NonNull TextView title,
      @NonNull TextView vipFreePrice) {
    this.root = root;
    this.cover = cover;
    this.tags = tags;
    this.location = location;
    this.price = price;
    this.sceneShow = sceneShow;
    this.startTime = startTime;
    this.tag = tag;
    this.title = title;
    this.vipFreePrice = vipFreePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGoSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; attaching, if requested, happens through addView
    // below and needs parent non-null.
    View root = inflater.inflate(R.layout.item_go_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoSiteBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_sceneShow;
      TextView sceneShow = ViewBindings.findChildViewById(rootView, id);
      if (sceneShow == null) {
        break missingId;
      }

      id = R.id.tv_startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // Lookup order sets which id is reported: with both tv_tag and tv_title missing, the break
      // happens here and the message names tv_tag.
      id = R.id.tv_tag;
      CommonShapeTextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_vipFreePrice;
      TextView vipFreePrice = ViewBindings.findChildViewById(rootView, id);
      if (vipFreePrice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all nine
      // lookups have passed.
      return new ItemGoSiteBinding((ConstraintLayout) rootView, cover, tags, location, price,
          sceneShow, startTime, tag, title, vipFreePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
