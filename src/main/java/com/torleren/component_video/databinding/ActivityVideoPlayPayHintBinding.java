/*
 * Gives typed access to the views of the activity_video_play_pay_hint layout, whose root is a
 * LinearLayout. The layout holds a close image, three radio buttons, a buy button and several
 * price and detail text views. inflate creates the tree and hands it to bind. bind looks up nine
 * required children by id in a fixed order and constructs an instance only when every one is
 * present. The fields are final references into that one tree, and bind does nothing to link the
 * radio buttons to each other.
 */
package com.torleren.component_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_video.R;

public final class ActivityVideoPlayPayHintBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as a LinearLayout, matching the cast done in bind.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RadioButton aliPay;

  @NonNull
  public final CommonShapeTextView buyNow;

  @NonNull
  public final RadioButton channelPay;

  @NonNull
  public final TextView normalPrice;

  @NonNull
  public final TextView payType;

  @NonNull
  public final TextView validPeriod;

  @NonNull
  public final TextView vipPrice;

  @NonNull
  public final RadioButton weChatPay;

  private ActivityVideoPlayPayHintBinding(@NonNull LinearLayout root, @NonNull ImageView close,
      @NonNull RadioButton aliPay, @NonNull CommonShapeTextView buyNow,
      @NonNull RadioButton channelPay, @NonNull TextView normalPrice, @NonNull TextView payType,
      @NonNull TextView validPeriod, @NonNull TextView vipPrice, @NonNull RadioButton weChatPay) {
    this.root = root;
    this.close = close;
    this.aliPay = aliPay;
    this.buyNow = buyNow;
    this.channelPay = channelPay;
    this.normalPrice = normalPrice;
    this.payType = payType;
    this.validPeriod = validPeriod;
    this.vipPrice = vipPrice;
    this.weChatPay = weChatPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityVideoPlayPayHintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout parameters for the root, so its layout
    // attributes from the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayPayHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned root is the layout's own root view and
    // not the parent. When attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_video_play_pay_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayPayHintBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id whose view was
    // null.
    missingId: {
      id = R.id.iv_close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The ids for these radio buttons begin with tv_ while the views are RadioButton, so the id
      // prefix does not match the widget type.
      id = R.id.tv_aliPay;
      RadioButton aliPay = ViewBindings.findChildViewById(rootView, id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.tv_buyNow;
      CommonShapeTextView buyNow = ViewBindings.findChildViewById(rootView, id);
      if (buyNow == null) {
        break missingId;
      }

      id = R.id.tv_channelPay;
      RadioButton channelPay = ViewBindings.findChildViewById(rootView, id);
      if (channelPay == null) {
        break missingId;
      }

      id = R.id.tv_normalPrice;
      TextView normalPrice = ViewBindings.findChildViewById(rootView, id);
      if (normalPrice == null) {
        break missingId;
      }

      id = R.id.tv_payType;
      TextView payType = ViewBindings.findChildViewById(rootView, id);
      if (payType == null) {
        break missingId;
      }

      id = R.id.tv_validPeriod;
      TextView validPeriod = ViewBindings.findChildViewById(rootView, id);
      if (validPeriod == null) {
        break missingId;
      }

      id = R.id.tv_vipPrice;
      TextView vipPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice == null) {
        break missingId;
      }

      id = R.id.tv_weChatPay;
      RadioButton weChatPay = ViewBindings.findChildViewById(rootView, id);
      if (weChatPay == null) {
        break missingId;
      }

      // Assumes the layout's root is a LinearLayout; a different root type fails here with
      // ClassCastException.
      return new ActivityVideoPlayPayHintBinding((LinearLayout) rootView, close, aliPay, buyNow,
          channelPay, normalPrice, payType, validPeriod, vipPrice, weChatPay);
    }
    // The failing id becomes a full resource name, for example one ending in id/tv_weChatPay, so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
