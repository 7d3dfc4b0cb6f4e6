/*
 * Binds a view tree rooted in a LinearLayout to typed public fields: a GridLayout, an ImageView, a
 * nested LinearLayout, two CommonShapeTextView widgets and eleven TextViews. inflate builds the
 * activity_live_play_pay_hint layout and passes its root to bind, and bind can also be called
 * directly on a tree that already exists. bind looks up every required child by id in a fixed
 * order and either returns a fully populated binding or throws, naming the first id it could not
 * find.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_live.R;

public final class ActivityLivePlayPayHintBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind casts whatever view it receives to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout glPrePay;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final CommonShapeTextView tvBuy;

  @NonNull
  public final TextView tvChannelPay;

  @NonNull
  public final CommonShapeTextView tvNoneVipBuy;

  @NonNull
  public final TextView tvOtherRight;

  @NonNull
  public final TextView tvOtherRightTitle;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  public final TextView tvVipPriceTitle;

  @NonNull
  public final TextView tvWeChatPay;

  /**
   * Private, so bind is the only way to get an instance, which ensures every argument was
   * null-checked before it arrives here.
   */
  private ActivityLivePlayPayHintBinding(@NonNull LinearLayout rootView,
      @NonNull GridLayout glPrePay, @NonNull ImageView ivClose, @NonNull LinearLayout llPayType,
      @NonNull TextView tvAliPay, @NonNull CommonShapeTextView tvBuy,
      @NonNull TextView tvChannelPay, @NonNull CommonShapeTextView tvNoneVipBuy,
      @NonNull TextView tvOtherRight, @NonNull TextView tvOtherRightTitle,
      @NonNull TextView tvPayPrice, @NonNull TextView tvPayType, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle, @NonNull TextView tvVipPrice, @NonNull TextView tvVipPriceTitle,
      @NonNull TextView tvWeChatPay) {
    this.rootView = rootView;
    this.glPrePay = glPrePay;
    this.ivClose = ivClose;
    this.llPayType = llPayType;
    this.tvAliPay = tvAliPay;
    this.tvBuy = tvBuy;
    this.tvChannelPay = tvChannelPay;
    this.tvNoneVipBuy = tvNoneVipBuy;
    this.tvOtherRight = tvOtherRight;
    this.tvOtherRightTitle = tvOtherRightTitle;
    this.tvPayPrice = tvPayPrice;
    this.tvPayType = tvPayType;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvVipPrice = tvVipPrice;
    this.tvVipPriceTitle = tvVipPriceTitle;
    this.tvWeChatPay = tvWeChatPay;
  }

  /**
   * Returns the very LinearLayout given to bind, typed more narrowly than the View that
   * ViewBinding declares, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build layout params from, so the root element's
   * layout_ attributes are dropped.
   */
  @NonNull
  public static ActivityLivePlayPayHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout params during inflation; attachToParent true with a
   * null parent fails at addView.
   */
  @NonNull
  public static ActivityLivePlayPayHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, and that root is
    // the view bind must search and cast.
    View root = inflater.inflate(R.layout.activity_live_play_pay_hint, parent, false);
    if (attachToParent) {
      // Attaching by hand gives the same attached result while still handing the new root, not the
      // parent, to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches only below rootView, so an id such as tv_price that
   * other layouts also use is matched inside this tree alone.
   */
  @NonNull
  public static ActivityLivePlayPayHintBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so at a break it already names the failing view;
      // assigning it afterwards would report the previous id.
      id = R.id.gl_prePay;
      GridLayout glPrePay = ViewBindings.findChildViewById(rootView, id);
      if (glPrePay == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_payType;
      LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.tv_aliPay;
      TextView tvAliPay = ViewBindings.findChildViewById(rootView, id);
      if (tvAliPay == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      CommonShapeTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_channelPay;
      TextView tvChannelPay = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelPay == null) {
        break missingId;
      }

      id = R.id.tv_noneVipBuy;
      CommonShapeTextView tvNoneVipBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvNoneVipBuy == null) {
        break missingId;
      }

      id = R.id.tv_otherRight;
      TextView tvOtherRight = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherRight == null) {
        break missingId;
      }

      id = R.id.tv_otherRightTitle;
      TextView tvOtherRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_payPrice;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_payType;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vipPrice;
      TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      id = R.id.tv_vipPriceTitle;
      TextView tvVipPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_weChatPay;
      TextView tvWeChatPay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChatPay == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; a root that is not a LinearLayout makes
      // this cast throw ClassCastException.
      return new ActivityLivePlayPayHintBinding((LinearLayout) rootView, glPrePay, ivClose,
          llPayType, tvAliPay, tvBuy, tvChannelPay, tvNoneVipBuy, tvOtherRight, tvOtherRightTitle,
          tvPayPrice, tvPayType, tvPrice, tvTitle, tvVipPrice, tvVipPriceTitle, tvWeChatPay);
    }
    // If only tv_buy were missing, the first four lookups pass, id holds R.id.tv_buy, and
    // getResourceName yields a package:id/tv_buy style name, so no partial binding is ever
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
