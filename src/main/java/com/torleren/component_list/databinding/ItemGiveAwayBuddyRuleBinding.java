/*
 * Binds the item_give_away_buddy_rule layout, a ConstraintLayout root with quantity and title
 * TextViews and a plain View named vertical. inflate builds the view tree, and bind resolves the
 * three children by id in a fixed order. bind throws NullPointerException on the first absent
 * child, so each field of a returned binding is non-null.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ItemGiveAwayBuddyRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so bind accepts any widget class under R.id.vertical.
   */
  @NonNull
  public final View vertical;

  private ItemGiveAwayBuddyRuleBinding(@NonNull ConstraintLayout root,
      @NonNull TextView quantity, @NonNull TextView title, @NonNull View vertical) {
    this.root = root;
    this.quantity = quantity;
    this.title = title;
    this.vertical = vertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGiveAwayBuddyRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiveAwayBuddyRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent only supplies layout params, and addView below is
    // reached only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_give_away_buddy_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiveAwayBuddyRuleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
      id = R.id.tv_quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Checked last, so if tv_title is also missing, the exception names tv_title rather than
      // vertical.
      id = R.id.vertical;
      View vertical = ViewBindings.findChildViewById(rootView, id);
      if (vertical == null) {
        break missingId;
      }

      return new ItemGiveAwayBuddyRuleBinding((ConstraintLayout) rootView, quantity, title,
          vertical);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
