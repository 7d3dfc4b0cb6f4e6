/*
 * Gives typed access to the two TextViews of item_main_v9_roadshow_date, under a LinearLayout
 * root. The view is produced detached by inflate, optionally attached, and then checked by bind,
 * which throws with the missing child's resource name instead of returning a partial binding.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;

public final class ItemMainV9RoadshowDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * tvDay and tvWeekday are public final, so holders read them directly but cannot replace them.
   */
  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvWeekday;

  private ItemMainV9RoadshowDateBinding(@NonNull LinearLayout root, @NonNull TextView tvDay,
      @NonNull TextView tvWeekday) {
    this.root = root;
    this.tvDay = tvDay;
    this.tvWeekday = tvWeekday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMainV9RoadshowDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9RoadshowDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; attaching happens via addView, so bind always
    // receives the new LinearLayout, never the parent.
    View root = inflater.inflate(R.layout.item_main_v9_roadshow_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9RoadshowDateBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_weekday;
      TextView tvWeekday = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekday == null) {
        break missingId;
      }

      return new ItemMainV9RoadshowDateBinding((LinearLayout) rootView, tvDay, tvWeekday);
    }
    // For example, a layout lacking tv_weekday yields a message ending in id/tv_weekday.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
