/*
 * Holds direct references to the views of the summary dialog layout, so callers use fields instead
 * of repeated lookups. The inflate methods build the view tree from the layout resource and pass
 * its root to bind. bind looks up each required child by id in a fixed order and calls the private
 * constructor only after all of them are found. It throws before any instance exists if the root
 * is not a RelativeLayout or any listed child is absent.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_live.R;

public final class DialogLiveSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout designBottomSheet;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final ImageView ivSummary;

  @NonNull
  public final NestedScrollView scContent;

  @NonNull
  public final View touchOutside;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances only come from bind, after every child lookup has returned non-null.
   */
  private DialogLiveSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull FrameLayout designBottomSheet, @NonNull ImageView ivCancel,
      @NonNull RoundedImageView ivHeader, @NonNull ImageView ivSummary,
      @NonNull NestedScrollView scContent, @NonNull View touchOutside,
      @NonNull TextView tvSummary, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.coordinator = coordinator;
    this.designBottomSheet = designBottomSheet;
    this.ivCancel = ivCancel;
    this.ivHeader = ivHeader;
    this.ivSummary = ivSummary;
    this.scContent = scContent;
    this.touchOutside = touchOutside;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout root and not
    // parent; a given parent only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_live_summary, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveSummaryBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // instead of the missing-view error.
    RelativeLayout rootLayout = (RelativeLayout) rootView;

    int id;
    // id always holds the id being searched, so a break leaves it at the first child not found;
    // with both iv_cancel and tv_title absent, the message names iv_cancel because it is checked
    // first.
    missingId: {
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.design_bottom_sheet;
      FrameLayout designBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (designBottomSheet == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_header;
      RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_summary;
      ImageView ivSummary = ViewBindings.findChildViewById(rootView, id);
      if (ivSummary == null) {
        break missingId;
      }

      id = R.id.sc_content;
      NestedScrollView scContent = ViewBindings.findChildViewById(rootView, id);
      if (scContent == null) {
        break missingId;
      }

      id = R.id.touch_outside;
      View touchOutside = ViewBindings.findChildViewById(rootView, id);
      if (touchOutside == null) {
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

      return new DialogLiveSummaryBinding((RelativeLayout) rootView, rootLayout, coordinator,
          designBottomSheet, ivCancel, ivHeader, ivSummary, scContent, touchOutside, tvSummary,
          tvTitle);
    }
    // Reached only by a break out of the labeled block; the resource name of that id makes the
    // error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
