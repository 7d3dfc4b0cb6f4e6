/*
 * Binds the dialog_buy_course layout, a ConstraintLayout root with sixteen required child views,
 * to public final fields. inflate produces the tree, and bind resolves the views. bind walks the
 * ids in declaration order, stops at the first absent one and throws a NullPointerException
 * carrying its resource name. The private constructor only ever receives a complete set of
 * non-null views, so code that reads the fields never needs a null check.
 */
package com.torleren.component_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_course.R;

public final class DialogBuyCourseBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, because bind casts the inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup result is cast to RelativeLayout on assignment in bind, so the view under fl_coupon
   * must be a RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout flCoupon;

  @NonNull
  public final ImageView ivClose;

  /**
   * These three RadioButton fields are three separate lookups. Each must be present, or bind fails
   * even if the other two are found.
   */
  @NonNull
  public final RadioButton rbAliPay;

  @NonNull
  public final RadioButton rbChannelPay;

  @NonNull
  public final RadioButton rbWeChatPay;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final CommonShapeTextView tvCouponRecommend;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final CommonShapeTextView tvGotoPay;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountHint;

  /**
   * The three divider fields are plain Views, so any view class under v_div0, v_div1 or v_div2
   * satisfies the lookup cast.
   */
  @NonNull
  public final View vDiv0;

  @NonNull
  public final View vDiv1;

  @NonNull
  public final View vDiv2;

  /**
   * Private, so instances come only from bind after all sixteen lookups have succeeded.
   */
  private DialogBuyCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout flCoupon, @NonNull ImageView ivClose,
      @NonNull RadioButton rbAliPay, @NonNull RadioButton rbChannelPay,
      @NonNull RadioButton rbWeChatPay, @NonNull TextView tvCouponPrice,
      @NonNull CommonShapeTextView tvCouponRecommend, @NonNull TextView tvCouponTitle,
      @NonNull CommonShapeTextView tvGotoPay, @NonNull TextView tvPayType,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalAmountHint, @NonNull View vDiv0, @NonNull View vDiv1,
      @NonNull View vDiv2) {
    this.rootView = rootView;
    this.flCoupon = flCoupon;
    this.ivClose = ivClose;
    this.rbAliPay = rbAliPay;
    this.rbChannelPay = rbChannelPay;
    this.rbWeChatPay = rbWeChatPay;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponRecommend = tvCouponRecommend;
    this.tvCouponTitle = tvCouponTitle;
    this.tvGotoPay = tvGotoPay;
    this.tvPayType = tvPayType;
    this.tvTitle = tvTitle;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountHint = tvTotalAmountHint;
    this.vDiv0 = vDiv0;
    this.vDiv1 = vDiv1;
    this.vDiv2 = vDiv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container. The root is unattached and has no parent layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root for bind. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_buy_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyCourseBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with that view's id.
    int id;
    // There are sixteen lookups, starting with fl_coupon and ending with v_div2. For example, if
    // only v_div2 is absent, the first fifteen succeed, id is left at v_div2, and the exception
    // names it.
    missingId: {
      id = R.id.fl_coupon;
      RelativeLayout flCoupon = ViewBindings.findChildViewById(rootView, id);
      if (flCoupon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rb_aliPay;
      RadioButton rbAliPay = ViewBindings.findChildViewById(rootView, id);
      if (rbAliPay == null) {
        break missingId;
      }

      id = R.id.rb_channelPay;
      RadioButton rbChannelPay = ViewBindings.findChildViewById(rootView, id);
      if (rbChannelPay == null) {
        break missingId;
      }

      id = R.id.rb_weChatPay;
      RadioButton rbWeChatPay = ViewBindings.findChildViewById(rootView, id);
      if (rbWeChatPay == null) {
        break missingId;
      }

      id = R.id.tv_couponPrice;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_couponRecommend;
      // The assignment casts to CommonShapeTextView. A different view class under
      // tv_couponRecommend throws a ClassCastException here instead of producing the missing-view
      // message.
      CommonShapeTextView tvCouponRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponRecommend == null) {
        break missingId;
      }

      id = R.id.tv_couponTitle;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_gotoPay;
      CommonShapeTextView tvGotoPay = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoPay == null) {
        break missingId;
      }

      id = R.id.tv_payType;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_totalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_totalAmountHint;
      TextView tvTotalAmountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountHint == null) {
        break missingId;
      }

      id = R.id.v_div0;
      View vDiv0 = ViewBindings.findChildViewById(rootView, id);
      if (vDiv0 == null) {
        break missingId;
      }

      id = R.id.v_div1;
      View vDiv1 = ViewBindings.findChildViewById(rootView, id);
      if (vDiv1 == null) {
        break missingId;
      }

      id = R.id.v_div2;
      View vDiv2 = ViewBindings.findChildViewById(rootView, id);
      if (vDiv2 == null) {
        break missingId;
      }

      // Parameters are matched by position. Ten of the sixteen are TextViews or Views, so swapping
      // two of them would compile but wire fields to the wrong views.
      return new DialogBuyCourseBinding((ConstraintLayout) rootView, flCoupon, ivClose,
          rbAliPay, rbChannelPay, rbWeChatPay, tvCouponPrice, tvCouponRecommend, tvCouponTitle,
          tvGotoPay, tvPayType, tvTitle, tvTotalAmount, tvTotalAmountHint, vDiv0, vDiv1, vDiv2);
    }
    // Only the first missing id found in the order above is named, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
