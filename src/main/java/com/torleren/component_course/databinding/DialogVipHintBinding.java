/*
 * Inflates the VIP hint dialog layout and returns a holder for its close icon and two shape text
 * buttons. The inflate overloads both end in bind. bind checks iv_close, then tv_buy, then tv_vip,
 * and stops at the first missing one, reporting its resource name in a NullPointerException.
 */
package com.torleren.component_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_course.R;

public final class DialogVipHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Bound from id tv_buy, not from a name matching the field. Keep the two in step when renaming
   * either one.
   */
  @NonNull
  public final CommonShapeTextView buyButton;

  @NonNull
  public final CommonShapeTextView vipButton;

  private DialogVipHintBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull CommonShapeTextView buyButton, @NonNull CommonShapeTextView vipButton) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.buyButton = buyButton;
    this.vipButton = vipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vip_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipHintBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Example: if the layout lacks tv_buy, control breaks out here with id still set to
      // R.id.tv_buy, and the tv_vip lookup never runs.
      id = R.id.tv_buy;
      CommonShapeTextView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      CommonShapeTextView vipButton = ViewBindings.findChildViewById(rootView, id);
      if (vipButton == null) {
        break missingId;
      }

      // The top element of the layout must be a ConstraintLayout, or this cast throws once all
      // three lookups have passed.
      return new DialogVipHintBinding((ConstraintLayout) rootView, ivClose, buyButton, vipButton);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
