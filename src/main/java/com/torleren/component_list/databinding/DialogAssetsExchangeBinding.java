/*
 * Binds the dialog_assets_exchange layout, a LinearLayout root holding a LottieAnimationView and a
 * TextView. inflate creates the root and optionally attaches it, then bind looks up both children
 * and either returns the binding or throws, naming the first missing id.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torleren.component_list.R;

public final class DialogAssetsExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Bound from R.id.tv_width. The field name drops the tv_ prefix, so search the layout for
   * tv_width, not width.
   */
  @NonNull
  public final TextView width;

  private DialogAssetsExchangeBinding(@NonNull LinearLayout root,
      @NonNull LottieAnimationView animationView, @NonNull TextView width) {
    this.root = root;
    this.animationView = animationView;
    this.width = width;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogAssetsExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAssetsExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns this layout's root rather than parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_assets_exchange, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAssetsExchangeBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends up in the exception below.
    int id;
    // animation_view is looked up first, so if both ids are absent the error names animation_view.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.tv_width;
      TextView width = ViewBindings.findChildViewById(rootView, id);
      if (width == null) {
        break missingId;
      }

      return new DialogAssetsExchangeBinding((LinearLayout) rootView, animationView, width);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
