/*
 * Binds the item_thumbs_site layout: under a ConstraintLayout root it requires a cover image, a
 * LinearLayout of tags and seven TextViews for location, prices, scene, start time, tag and title.
 * Both inflate methods go through bind, which checks the nine IDs one after another and builds the
 * holder only once all have been found. A holder's fields are final, so binding a different view
 * tree means calling bind again.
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

public final class ItemThumbsSiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final OutlineClipImageView coverImage;

  /**
   * Found under ll_tags, distinct from the tag field, which is the TextView found under tv_tag.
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

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vipFreePrice;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private ItemThumbsSiteBinding(@NonNull ConstraintLayout root,
      @NonNull OutlineClipImageView coverImage, @NonNull LinearLayout tags,
      @NonNull TextView location, @NonNull TextView price, @NonNull TextView sceneShow,
      @NonNull TextView startTime, @NonNull TextView tag, @NonNull TextView title,
      @NonNull TextView vipFreePrice) {
    this.root = root;
    this.coverImage = coverImage;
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
  public static ItemThumbsSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThumbsSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends its LayoutParams to the inflated root; attaching is left to the addView
    // below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_thumbs_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThumbsSiteBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the ID of the missing view.
    int id;
    missingId: {
      // Order matters for the report: if tv_price and tv_title are both absent, the lookup stops
      // at tv_price and the message names it, never reaching tv_title.
      id = R.id.iv_cover;
      OutlineClipImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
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

      id = R.id.tv_tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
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

      // Arguments follow the constructor's order; the root cast needs the inflated top view to be
      // a ConstraintLayout.
      return new ItemThumbsSiteBinding((ConstraintLayout) rootView, coverImage, tags, location,
          price, sceneShow, startTime, tag, title, vipFreePrice);
    }
    // getResourceName turns the int ID into the package:type/name form shown in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
