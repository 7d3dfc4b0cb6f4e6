/*
 * Binds the dialog_select_pay_type layout, a ConstraintLayout root with twelve child views, to
 * typed fields. Callers either go through inflate, which inflates unattached, optionally adds to a
 * parent and then delegates, or hand an existing view to bind. bind resolves the ids in the order
 * the fields are declared and returns an instance only when all of them are present; the first
 * missing id is turned into its resource name and thrown in a NullPointerException. iv_close and
 * v_div are also used by DialogBindCourseBinding, which works because each lookup is confined to
 * rootView.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_list.R;

public final class DialogSelectPayTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Bound from R.id.fl_coupon; the view declared there must be a RelativeLayout or a subclass, or
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RelativeLayout coupon;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView aliPay;

  @NonNull
  public final TextView channelPay;

  @NonNull
  public final TextView couponPrice;

  @NonNull
  public final CommonShapeTextView couponRecommend;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vipType;

  @NonNull
  public final TextView weChat;

  /**
   * A plain View from R.id.v_div, so any view class is accepted at that id, unlike
   * DialogBindCourseBinding, which requires a Space at its v_div.
   */
  @NonNull
  public final View divider;

  /**
   * Private, and bind is the only caller, so every argument has already passed its null check.
   */
  private DialogSelectPayTypeBinding(@NonNull ConstraintLayout root,
      @NonNull RelativeLayout coupon, @NonNull ImageView close, @NonNull TextView aliPay,
      @NonNull TextView channelPay, @NonNull TextView couponPrice,
      @NonNull CommonShapeTextView couponRecommend, @NonNull TextView couponTitle,
      @NonNull TextView price, @NonNull TextView title, @NonNull TextView vipType,
      @NonNull TextView weChat, @NonNull View divider) {
    this.root = root;
    this.coupon = coupon;
    this.close = close;
    this.aliPay = aliPay;
    this.channelPay = channelPay;
    this.couponPrice = couponPrice;
    this.couponRecommend = couponRecommend;
    this.couponTitle = couponTitle;
    this.price = price;
    this.title = title;
    this.vipType = vipType;
    this.weChat = weChat;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the inflated root rather than the parent; the parent, when given,
    // still resolves the root's layout params.
    View root = inflater.inflate(R.layout.dialog_select_pay_type, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPayTypeBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends up in the exception below.
    int id;
    // On any failed lookup, id holds that lookup's id. For example, if tv_couponTitle is missing,
    // the first six views resolve, id is R.id.tv_couponTitle, and the thrown message names it.
    missingId: {
      id = R.id.fl_coupon;
      RelativeLayout coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tv_aliPay;
      TextView aliPay = ViewBindings.findChildViewById(rootView, id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.tv_channelPay;
      TextView channelPay = ViewBindings.findChildViewById(rootView, id);
      if (channelPay == null) {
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

      id = R.id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_vipType;
      TextView vipType = ViewBindings.findChildViewById(rootView, id);
      if (vipType == null) {
        break missingId;
      }

      id = R.id.tv_weChat;
      TextView weChat = ViewBindings.findChildViewById(rootView, id);
      if (weChat == null) {
        break missingId;
      }

      id = R.id.v_div;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root class throws a ClassCastException.
      return new DialogSelectPayTypeBinding((ConstraintLayout) rootView, coupon, close, aliPay,
          channelPay, couponPrice, couponRecommend, couponTitle, price, title, vipType, weChat,
          divider);
    }
    // Converts the missing integer id into its package:id/name string so the message points at the
    // exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
