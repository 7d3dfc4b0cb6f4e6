/*
 * Binds item_main_v9_roadshow_weekly_calendar: a ConstraintLayout root with a LinearLayout
 * indicator container and a ViewPager2Banner pager. Both children come from one bind call, so the
 * container and pager held by a binding always belong to the same inflated tree.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;
import com.torleren.widget.ViewPager2Banner;

public final class ItemMainV9RoadshowWeeklyCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * llContentIndicator is a LinearLayout; this class adds no children to it.
   */
  @NonNull
  public final LinearLayout llContentIndicator;

  @NonNull
  public final ViewPager2Banner vpContent;

  private ItemMainV9RoadshowWeeklyCalendarBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout llContentIndicator, @NonNull ViewPager2Banner vpContent) {
    this.root = root;
    this.llContentIndicator = llContentIndicator;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMainV9RoadshowWeeklyCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9RoadshowWeeklyCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_v9_roadshow_weekly_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9RoadshowWeeklyCalendarBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ll_contentIndicator;
      // ll_contentIndicator is checked before vp_content, so when both are missing the message
      // names ll_contentIndicator.
      LinearLayout llContentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llContentIndicator == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2Banner vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Only reached with both children non-null; the root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemMainV9RoadshowWeeklyCalendarBinding((ConstraintLayout) rootView,
          llContentIndicator, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
