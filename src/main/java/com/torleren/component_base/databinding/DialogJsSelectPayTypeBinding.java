/*
 * Holds typed references to the close icon, title, two payment-option text views and divider of
 * the dialog_js_select_pay_type layout, so callers never look them up again. Both inflate
 * overloads end in bind, and a caller with an already inflated root can call bind directly. bind
 * resolves every child once, casts the root to ConstraintLayout and keeps all of them in final
 * fields for the life of the binding.
 */
package com.torleren.component_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_base.R;

public final class DialogJsSelectPayTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeChat;

  @NonNull
  public final View vDiv;

  private DialogJsSelectPayTypeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivClose, @NonNull TextView tvAliPay, @NonNull TextView tvTitle,
      @NonNull TextView tvWeChat, @NonNull View vDiv) {
    this.rootLayout = rootLayout;
    this.ivClose = ivClose;
    this.tvAliPay = tvAliPay;
    this.tvTitle = tvTitle;
    this.tvWeChat = tvWeChat;
    this.vDiv = vDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogJsSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJsSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // parent, which bind needs; parent still supplies layout params, and the view is added by hand
    // below. When attachToParent is true, parent must be non-null for addView to run.
    View root = inflater.inflate(R.layout.dialog_js_select_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJsSelectPayTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is declared before the block so it is still in scope after a break and holds the id that
    // failed. For example, if iv_close and tv_aliPay exist but tv_title does not, id is
    // R.id.tv_title when control reaches the throw.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_aliPay;
      TextView tvAliPay = ViewBindings.findChildViewById(rootView, id);
      if (tvAliPay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weChat;
      TextView tvWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChat == null) {
        break missingId;
      }

      id = R.id.v_div;
      View vDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDiv == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new DialogJsSelectPayTypeBinding((ConstraintLayout) rootView, ivClose, tvAliPay,
          tvTitle, tvWeChat, vDiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
