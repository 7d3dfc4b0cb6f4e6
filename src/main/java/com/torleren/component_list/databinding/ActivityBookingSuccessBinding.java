/*
 * Binds the activity_booking_success layout, rooted at a ConstraintLayout, to three children found
 * by id. inflate produces the view tree and hands it to bind, which either returns a binding
 * holding all three or throws naming the id it failed to find.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ActivityBookingSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Found at ll_content; typed as LinearLayout, so changing that view's class in the layout breaks
   * bind.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView startTimeText;

  private ActivityBookingSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull LinearLayout contentLayout,
      @NonNull TextView startTimeText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.startTimeText = startTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater only borrows parent for layout params; attaching is
    // done by addView below.
    View root = inflater.inflate(R.layout.activity_booking_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookingSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Checks iv_close, ll_content and tv_startTime in that order; if both iv_close and
    // tv_startTime are missing, the break at the first check reports iv_close only.
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_startTime;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      return new ActivityBookingSuccessBinding((ConstraintLayout) rootView, closeIcon,
          contentLayout, startTimeText);
    }
    // id still holds the failed lookup's id when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
