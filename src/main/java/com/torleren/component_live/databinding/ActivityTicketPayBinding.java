/*
 * Binds a view tree rooted in a ConstraintLayout to twenty typed public fields: a RelativeLayout,
 * two RadioButtons, a Toolbar, two CommonShapeTextView widgets, thirteen TextViews and one plain
 * View. inflate builds the activity_ticket_pay layout without attaching it first, optionally adds
 * it to a parent, and then hands the layout root to bind. bind resolves each child by id in the
 * order the fields are declared and returns a binding only when every one was found. Otherwise it
 * throws, naming the first id that was absent. The fields are final and set once in the private
 * constructor, so they keep referring to the same views for as long as the binding exists.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.torleren.component_live.R;

public final class ActivityTicketPayBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so a layout whose top element has another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RelativeLayout despite its prefix; the element carrying fl_coupon must be a
   * RelativeLayout or subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout flCoupon;

  @NonNull
  public final RadioButton rbAliPay;

  @NonNull
  public final RadioButton rbWeChatPay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final CommonShapeTextView tvCouponRecommend;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final CommonShapeTextView tvPay;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayAmountTitle;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTicketSummary;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any kind of element with the id v_div satisfies bind.
   */
  @NonNull
  public final View vDiv;

  /**
   * Only bind calls this, after every argument has passed its null check, which is what backs the
   * NonNull annotations on the fields.
   */
  private ActivityTicketPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout flCoupon,
      @NonNull RadioButton rbAliPay, @NonNull RadioButton rbWeChatPay, @NonNull Toolbar toolbar,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressTitle,
      @NonNull TextView tvCouponPrice, @NonNull CommonShapeTextView tvCouponRecommend,
      @NonNull TextView tvCouponTitle, @NonNull TextView tvNumber,
      @NonNull CommonShapeTextView tvPay, @NonNull TextView tvPayAmount,
      @NonNull TextView tvPayAmountTitle, @NonNull TextView tvPayType, @NonNull TextView tvPrice,
      @NonNull TextView tvStartTime, @NonNull TextView tvTicketSummary, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View vDiv) {
    this.rootView = rootView;
    this.flCoupon = flCoupon;
    this.rbAliPay = rbAliPay;
    this.rbWeChatPay = rbWeChatPay;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponRecommend = tvCouponRecommend;
    this.tvCouponTitle = tvCouponTitle;
    this.tvNumber = tvNumber;
    this.tvPay = tvPay;
    this.tvPayAmount = tvPayAmount;
    this.tvPayAmountTitle = tvPayAmountTitle;
    this.tvPayType = tvPayType;
    this.tvPrice = tvPrice;
    this.tvStartTime = tvStartTime;
    this.tvTicketSummary = tvTicketSummary;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vDiv = vDiv;
  }

  /**
   * Gives back the root passed to bind, typed as ConstraintLayout rather than the plain View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attaching; without a parent, the root element's
   * layout_ attributes are not turned into layout params.
   */
  @NonNull
  public static ActivityTicketPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on parent
   * whenever attachToParent is true.
   */
  @NonNull
  public static ActivityTicketPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated root itself; with true the inflater
    // would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_ticket_pay, parent, false);
    if (attachToParent) {
      // Adding after inflation reaches the same attached state while bind still receives the
      // layout's root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only the descendants of rootView, so ids shared with other layouts, such as
   * tv_title or tv_payType, match only views in this tree.
   */
  @NonNull
  public static ActivityTicketPayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before every lookup, so whenever a break happens it already holds the id of
      // the view just found missing.
      id = R.id.fl_coupon;
      RelativeLayout flCoupon = ViewBindings.findChildViewById(rootView, id);
      if (flCoupon == null) {
        break missingId;
      }

      id = R.id.rb_aliPay;
      RadioButton rbAliPay = ViewBindings.findChildViewById(rootView, id);
      if (rbAliPay == null) {
        break missingId;
      }

      id = R.id.rb_weChatPay;
      RadioButton rbWeChatPay = ViewBindings.findChildViewById(rootView, id);
      if (rbWeChatPay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_addressTitle;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_couponPrice;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_couponRecommend;
      CommonShapeTextView tvCouponRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponRecommend == null) {
        break missingId;
      }

      id = R.id.tv_couponTitle;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      CommonShapeTextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_payAmount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_payAmountTitle;
      TextView tvPayAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmountTitle == null) {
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

      id = R.id.tv_startTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_ticketSummary;
      TextView tvTicketSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketSummary == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_div;
      View vDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDiv == null) {
        break missingId;
      }

      // Only reached when all twenty lookups returned non-null, which makes every constructor
      // argument safe to store without further checks.
      return new ActivityTicketPayBinding((ConstraintLayout) rootView, flCoupon, rbAliPay,
          rbWeChatPay, toolbar, tvAddress, tvAddressTitle, tvCouponPrice, tvCouponRecommend,
          tvCouponTitle, tvNumber, tvPay, tvPayAmount, tvPayAmountTitle, tvPayType, tvPrice,
          tvStartTime, tvTicketSummary, tvTime, tvTitle, vDiv);
    }
    // If, say, only tv_startTime were absent, the fifteen earlier lookups pass, id equals
    // R.id.tv_startTime, and getResourceName yields a package:id/tv_startTime style name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
