/*
 * Binds the layout_share layout: a top guideline, a QR code image, a quotes image, a cover image,
 * a summary and a title under a ConstraintLayout root. Both inflate overloads end in bind. bind
 * requires every one of these six views to be present, and after that callers reach them only
 * through the final fields.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_base.R;

public final class LayoutShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final ImageView imgQuotesLeft;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  private LayoutShareBinding(@NonNull ConstraintLayout rootLayout, @NonNull Guideline guideTop,
      @NonNull ImageView imgQrcode, @NonNull ImageView imgQuotesLeft, @NonNull ImageView ivCover,
      @NonNull TextView tvSummary, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.guideTop = guideTop;
    this.imgQrcode = imgQrcode;
    this.imgQuotesLeft = imgQuotesLeft;
    this.ivCover = ivCover;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's root view rather than parent; the optional addView
    // below attaches it. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups follow the order guide_top, img_qrcode, img_quotes_left, iv_cover, tv_summary,
    // tv_title. With several missing, only the earliest in that order is named.
    missingId: {
      id = R.id.guide_top;
      // A Guideline is an invisible ConstraintLayout helper that only positions other views. It is
      // still required here: if it is missing, bind throws like it does for any other child.
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.img_qrcode;
      ImageView imgQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrcode == null) {
        break missingId;
      }

      id = R.id.img_quotes_left;
      ImageView imgQuotesLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgQuotesLeft == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all six children are found. A root of another type throws
      // ClassCastException here.
      return new LayoutShareBinding((ConstraintLayout) rootView, guideTop, imgQrcode, imgQuotesLeft,
          ivCover, tvSummary, tvTitle);
    }
    // The thrown message names the failed id as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
