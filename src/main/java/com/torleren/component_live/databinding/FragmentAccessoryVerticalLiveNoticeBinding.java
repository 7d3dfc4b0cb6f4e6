/*
 * Binds the vertical live notice layout, exposing its hide icon and a MarqueeTextView. Both
 * inflate overloads inflate without attaching, optionally add the root to the parent, then hand it
 * to bind. bind finds the two children in order and throws if either is absent.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_live.R;
import com.torleren.widget.MarqueeTextView;

public final class FragmentAccessoryVerticalLiveNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final MarqueeTextView tvNotify;

  private FragmentAccessoryVerticalLiveNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHide, @NonNull MarqueeTextView tvNotify) {
    this.rootView = rootView;
    this.ivHide = ivHide;
    this.tvNotify = tvNotify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryVerticalLiveNoticeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryVerticalLiveNoticeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true a null parent makes addView throw. With false, a given parent still
    // supplies layout parameters but does not receive the view.
    View root = inflater.inflate(R.layout.fragment_accessory_vertical_live_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryVerticalLiveNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_hide is checked before tv_notify, so when both are missing the error names iv_hide.
      id = R.id.iv_hide;
      ImageView ivHide = ViewBindings.findChildViewById(rootView, id);
      if (ivHide == null) {
        break missingId;
      }

      id = R.id.tv_notify;
      MarqueeTextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed, so a root of the
      // wrong type that also lacks a child reports the missing id instead of a ClassCastException.
      return new FragmentAccessoryVerticalLiveNoticeBinding((ConstraintLayout) rootView, ivHide,
          tvNotify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
