/*
 * Binds the course bundle payment screen, exposing its payment-method radio buttons, coupon row,
 * price and discount text, and purchase button as typed fields on one object. The inflate
 * overloads build the layout and hand the root to bind, and bind may also be called directly on an
 * already inflated view. Lookup runs in the fixed order written in bind, so when several views are
 * missing, only the first in that order is reported.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_list.R;

public final class ActivityCourseBundlePayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * aliPay, channelPay and weChatPay are three separate references; this class only stores them
   * and does not track which one is checked.
   */
  @NonNull
  public final RadioButton aliPay;

  @NonNull
  public final RadioButton channelPay;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView couponPrice;

  /**
   * Filled from the view with ID fl_coupon. The field name differs from the ID, so search by the
   * ID when tracing this view in the layout.
   */
  @NonNull
  public final RelativeLayout couponLayout;

  /**
   * couponRecommend and gotoBuy use the CommonShapeTextView type, and the lookup assigns to that
   * type. The views under tv_couponRecommend and tv_gotoBuy must therefore be of it or a subclass;
   * a view of another type fails with ClassCastException at assignment.
   */
  @NonNull
  public final CommonShapeTextView couponRecommend;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final TextView discounting;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CommonShapeTextView gotoBuy;

  @NonNull
  public final TextView payType;

  @NonNull
  public final TextView price;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RadioButton weChatPay;

  /**
   * Several parameters share the TextView or RadioButton type. Swapping two arguments in the call
   * from bind would still compile while wiring fields to the wrong views.
   */
  private ActivityCourseBundlePayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton aliPay, @NonNull RadioButton channelPay, @NonNull TextView count,
      @NonNull TextView couponPrice, @NonNull RelativeLayout couponLayout,
      @NonNull CommonShapeTextView couponRecommend, @NonNull TextView couponTitle,
      @NonNull TextView discounting, @NonNull LinearLayout content,
      @NonNull CommonShapeTextView gotoBuy, @NonNull TextView payType, @NonNull TextView price,
      @NonNull Toolbar toolbar, @NonNull RadioButton weChatPay) {
    this.rootView = rootView;
    this.aliPay = aliPay;
    this.channelPay = channelPay;
    this.count = count;
    this.couponPrice = couponPrice;
    this.couponLayout = couponLayout;
    this.couponRecommend = couponRecommend;
    this.couponTitle = couponTitle;
    this.discounting = discounting;
    this.content = content;
    this.gotoBuy = gotoBuy;
    this.payType = payType;
    this.price = price;
    this.toolbar = toolbar;
    this.weChatPay = weChatPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseBundlePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseBundlePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the returned view is the layout root, not parent. When
    // attachToParent is true, the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_course_bundle_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseBundlePayBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID just tried,
    // skipping the constructor and reaching the exception below. For example, if rb_channelPay is
    // missing, fl_coupon, ll_content and rb_aliPay have already been found, and the error names
    // rb_channelPay.
    missingId: {
      id = R.id.fl_coupon;
      RelativeLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rb_aliPay;
      RadioButton aliPay = ViewBindings.findChildViewById(rootView, id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.rb_channelPay;
      RadioButton channelPay = ViewBindings.findChildViewById(rootView, id);
      if (channelPay == null) {
        break missingId;
      }

      id = R.id.rb_weChatPay;
      RadioButton weChatPay = ViewBindings.findChildViewById(rootView, id);
      if (weChatPay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.tv_couponPrice;
      TextView couponPrice = ViewBindings.findChildViewById(rootView, id);
      if (couponPrice == null) {
        break missingId;
      }

      id = R.id.tv_couponRecommend;
      CommonShapeTextView couponRecommend = ViewBindings.findChildViewById(rootView, id);
      if (couponRecommend == null) {
        break missingId;
      }

      id = R.id.tv_couponTitle;
      TextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.tv_discounting;
      TextView discounting = ViewBindings.findChildViewById(rootView, id);
      if (discounting == null) {
        break missingId;
      }

      id = R.id.tv_gotoBuy;
      CommonShapeTextView gotoBuy = ViewBindings.findChildViewById(rootView, id);
      if (gotoBuy == null) {
        break missingId;
      }

      id = R.id.tv_payType;
      TextView payType = ViewBindings.findChildViewById(rootView, id);
      if (payType == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Reached only when all fourteen child lookups succeeded. The root cast still throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityCourseBundlePayBinding((ConstraintLayout) rootView, aliPay, channelPay,
          count, couponPrice, couponLayout, couponRecommend, couponTitle, discounting, content,
          gotoBuy, payType, price, toolbar, weChatPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
