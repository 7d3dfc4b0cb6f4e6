/*
 * Binds the dialog_live_exchange_pay layout to a hide icon, a pay-type row and six text views
 * under a LinearLayout root; the texts show title, price, type and three payment options. Every
 * inflate call ends in bind, which walks eight ids in a fixed order and builds the instance only
 * when all of them resolve. The fields are final, so a binding stays tied to the one view tree it
 * was built from; a new inflate gives a new tree and a new binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_live.R;

public final class DialogLiveExchangePayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHide;

  /**
   * Has the same type as the root but is a separate child found by ll_payType; getRoot, not this
   * field, returns the top-level view.
   */
  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final TextView tvChannelPay;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPayTitle;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvWeChatPay;

  private DialogLiveExchangePayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHide,
      @NonNull LinearLayout llPayType, @NonNull TextView tvAliPay, @NonNull TextView tvChannelPay,
      @NonNull TextView tvPayPrice, @NonNull TextView tvPayTitle, @NonNull TextView tvPayType,
      @NonNull TextView tvWeChatPay) {
    this.rootView = rootView;
    this.ivHide = ivHide;
    this.llPayType = llPayType;
    this.tvAliPay = tvAliPay;
    this.tvChannelPay = tvChannelPay;
    this.tvPayPrice = tvPayPrice;
    this.tvPayTitle = tvPayTitle;
    this.tvPayType = tvPayType;
    this.tvWeChatPay = tvWeChatPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveExchangePayBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attachment. The root therefore gets
    // no layout params from a parent, and the caller must add it to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveExchangePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_exchange_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveExchangePayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups start at iv_hide and end at tv_weChatPay. The exception reports whichever of the
      // eight is first absent in this sequence, not every absent one.
      id = R.id.iv_hide;
      ImageView ivHide = ViewBindings.findChildViewById(rootView, id);
      if (ivHide == null) {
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

      id = R.id.tv_channelPay;
      TextView tvChannelPay = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelPay == null) {
        break missingId;
      }

      id = R.id.tv_payPrice;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_payTitle;
      TextView tvPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTitle == null) {
        break missingId;
      }

      id = R.id.tv_payType;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_weChatPay;
      TextView tvWeChatPay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChatPay == null) {
        break missingId;
      }

      // The constructor takes the root and then the eight children in lookup order. The root is
      // cast to LinearLayout only here, after every child is found.
      return new DialogLiveExchangePayBinding((LinearLayout) rootView, ivHide, llPayType, tvAliPay,
          tvChannelPay, tvPayPrice, tvPayTitle, tvPayType, tvWeChatPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
