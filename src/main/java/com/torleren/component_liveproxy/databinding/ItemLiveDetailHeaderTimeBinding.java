/*
 * Binds item_live_detail_header_time, a ConstraintLayout containing a ScoreView and a TextView.
 * inflate builds the views and passes the root to bind, which resolves tv_days and tv_unit in that
 * order. A missing child ends in a NullPointerException that names its ID.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_liveproxy.R;
import com.torleren.view.scoreview.ScoreView;

public final class ItemLiveDetailHeaderTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScoreView days;

  @NonNull
  public final TextView unit;

  private ItemLiveDetailHeaderTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScoreView days, @NonNull TextView unit) {
    this.rootView = rootView;
    this.days = days;
    this.unit = unit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveDetailHeaderTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveDetailHeaderTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since attaching is done afterwards by
    // addView.
    View root = inflater.inflate(R.layout.item_live_detail_header_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveDetailHeaderTimeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_days;
      // findChildViewById is generic, so the view type is checked only by the cast Java inserts at
      // this assignment. A tv_days view that is not a ScoreView throws ClassCastException instead
      // of breaking to missingId.
      ScoreView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      // If tv_days is found but tv_unit is not, id is R.id.tv_unit when control leaves the block.
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // Both children are present here; the root must be a ConstraintLayout for the cast.
      return new ItemLiveDetailHeaderTimeBinding((ConstraintLayout) rootView, days, unit);
    }
    // This runs only after a break, so the message names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
