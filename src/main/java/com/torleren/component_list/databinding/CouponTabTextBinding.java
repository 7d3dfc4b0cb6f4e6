/*
 * Wraps the coupon_tab_text layout, a single TextView with no children, so bind does no id lookups
 * and only checks and casts the root.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class CouponTabTextBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  private CouponTabTextBinding(@NonNull TextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static CouponTabTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponTabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupon_tab_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponTabTextBinding bind(@NonNull View rootView) {
    // No child lookup runs here that would fail on null, so a null root is caught explicitly and
    // reported under the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The whole layout is one TextView; any other root class throws a ClassCastException.
    return new CouponTabTextBinding((TextView) rootView);
  }
}
