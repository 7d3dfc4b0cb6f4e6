/*
 * Binds item_subscribe_header: a ConstraintLayout root with a rounded cover image, a LinearLayout
 * held as totalLayout, and the month and total text views. inflate builds the tree and hands it to
 * bind. bind finds the four children in order and keeps them in final fields, so callers use the
 * views without repeating the lookups.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_list.R;

public final class ItemSubscribeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView cover;

  /**
   * The field name differs from its id: this view is bound from R.id.ll_total.
   */
  @NonNull
  public final LinearLayout totalLayout;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView total;

  private ItemSubscribeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView cover, @NonNull LinearLayout totalLayout, @NonNull TextView month,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.cover = cover;
    this.totalLayout = totalLayout;
    this.month = month;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the item root its layout params. parent
    // must be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_subscribe_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_cover;
      RoundedImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // This is checked second, after iv_cover. If both the cover and ll_total are absent, the
      // message names only iv_cover.
      id = R.id.ll_total;
      LinearLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The root is cast only once all four children exist, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ItemSubscribeHeaderBinding((ConstraintLayout) rootView, cover, totalLayout, month,
          total);
    }
    // id still holds the child whose lookup returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
