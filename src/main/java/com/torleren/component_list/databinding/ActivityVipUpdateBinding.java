/*
 * Binds the views of the activity_vip_update layout to typed fields so callers do not repeat
 * lookups. A caller either inflates the layout through one of the two inflate overloads, both of
 * which end in bind, or passes an already inflated view straight to bind. bind checks fourteen
 * child ids in a fixed order and builds the object only when every one is found; otherwise it
 * throws, naming the first id that is absent. Once built, the fields never change, and getRoot
 * returns the LinearLayout the lookups ran against.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.torleren.component_list.R;

public final class ActivityVipUpdateBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reachable only through getRoot, which narrows
   * the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FlexboxLayout existingRight;

  @NonNull
  public final FlexboxLayout supplementRight;

  @NonNull
  public final ImageView aboutPrice;

  @NonNull
  public final LinearLayout newRight;

  @NonNull
  public final SwipeRefreshLayout refresher;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView buy;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView existingRightTitle;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView supplementRightTitle;

  /**
   * Typed as CommonShapeTextView, unlike its TextView siblings, so the view declared at tv_update
   * must be that class or a subclass; any other class makes the assignment in bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final CommonShapeTextView update;

  @NonNull
  public final TextView vipLevel;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private ActivityVipUpdateBinding(@NonNull LinearLayout root,
      @NonNull FlexboxLayout existingRight, @NonNull FlexboxLayout supplementRight,
      @NonNull ImageView aboutPrice, @NonNull LinearLayout newRight,
      @NonNull SwipeRefreshLayout refresher, @NonNull Toolbar toolbar, @NonNull TextView buy,
      @NonNull TextView endTime, @NonNull TextView existingRightTitle, @NonNull TextView info,
      @NonNull TextView price, @NonNull TextView supplementRightTitle,
      @NonNull CommonShapeTextView update, @NonNull TextView vipLevel) {
    this.root = root;
    this.existingRight = existingRight;
    this.supplementRight = supplementRight;
    this.aboutPrice = aboutPrice;
    this.newRight = newRight;
    this.refresher = refresher;
    this.toolbar = toolbar;
    this.buy = buy;
    this.endTime = endTime;
    this.existingRightTitle = existingRightTitle;
    this.info = info;
    this.price = price;
    this.supplementRightTitle = supplementRightTitle;
    this.update = update;
    this.vipLevel = vipLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityVipUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller must place getRoot in a window
    // or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true, because with true LayoutInflater
    // would return the parent instead of the layout root, and bind needs the layout root. The
    // parent, when given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_vip_update, parent, false);
    // When attachToParent is true, parent must be non-null; with null, parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipUpdateBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends up in the exception below.
    int id;
    // Labeled block: each break jumps past the return to the error path, with id still holding the
    // id being looked up. For example, if tv_endTime is missing, the first seven lookups succeed,
    // id is set to R.id.tv_endTime, the check breaks, and the message names that id.
    missingId: {
      id = R.id.fb_existingRight;
      // findChildViewById searches the descendants of rootView, so ids only need to be unique
      // within this layout, not across the app.
      FlexboxLayout existingRight = ViewBindings.findChildViewById(rootView, id);
      if (existingRight == null) {
        break missingId;
      }

      id = R.id.fb_supplementRight;
      FlexboxLayout supplementRight = ViewBindings.findChildViewById(rootView, id);
      if (supplementRight == null) {
        break missingId;
      }

      id = R.id.iv_aboutPrice;
      ImageView aboutPrice = ViewBindings.findChildViewById(rootView, id);
      if (aboutPrice == null) {
        break missingId;
      }

      id = R.id.ll_newRight;
      LinearLayout newRight = ViewBindings.findChildViewById(rootView, id);
      if (newRight == null) {
        break missingId;
      }

      id = R.id.refresher;
      SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.tv_endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.tv_existingRightTitle;
      TextView existingRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (existingRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_supplementRightTitle;
      TextView supplementRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (supplementRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      CommonShapeTextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.tv_vipLevel;
      TextView vipLevel = ViewBindings.findChildViewById(rootView, id);
      if (vipLevel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityVipUpdateBinding((LinearLayout) rootView, existingRight,
          supplementRight, aboutPrice, newRight, refresher, toolbar, buy, endTime,
          existingRightTitle, info, price, supplementRightTitle, update, vipLevel);
    }
    // Turns the integer id into its resource name, of the form package:id/entry, so the message is
    // readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
