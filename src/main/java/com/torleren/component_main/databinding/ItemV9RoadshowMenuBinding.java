/*
 * Binds a ConstraintLayout menu that holds three TextViews, tv_menu0 to tv_menu2, exposed as
 * direct fields rather than nested bindings. Both inflate overloads end in bind, which looks up
 * the three views in order and builds the instance only when all are found.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;

public final class ItemV9RoadshowMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMenu0;

  @NonNull
  public final TextView tvMenu1;

  @NonNull
  public final TextView tvMenu2;

  private ItemV9RoadshowMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMenu0, @NonNull TextView tvMenu1, @NonNull TextView tvMenu2) {
    this.rootView = rootView;
    this.tvMenu0 = tvMenu0;
    this.tvMenu1 = tvMenu1;
    this.tvMenu2 = tvMenu2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemV9RoadshowMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemV9RoadshowMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens in the addView branch, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_v9_roadshow_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemV9RoadshowMenuBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.tv_menu0;
      // findChildViewById is generic, so its result is typed TextView here. A child with this id
      // that is not a TextView fails with ClassCastException at this assignment.
      TextView tvMenu0 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu0 == null) {
        break missingId;
      }

      id = R.id.tv_menu1;
      TextView tvMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu1 == null) {
        break missingId;
      }

      id = R.id.tv_menu2;
      TextView tvMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu2 == null) {
        break missingId;
      }

      return new ItemV9RoadshowMenuBinding((ConstraintLayout) rootView, tvMenu0, tvMenu1, tvMenu2);
    }
    // This line is reached only through a break, so id holds the first missing id of the three.
    // For example, with only tv_menu1 absent, the message names tv_menu1 and tv_menu2 is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
