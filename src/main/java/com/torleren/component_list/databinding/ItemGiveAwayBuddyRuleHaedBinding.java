/*
 * Binds the item_give_away_buddy_rule_haed layout, which carries the same three child ids as the
 * buddy-rule row (tv_quantity, tv_title, vertical) under a LinearLayout root. bind looks them up
 * in that order and throws on the first one missing. inflate only creates the tree and delegates
 * to bind.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ItemGiveAwayBuddyRuleHaedBinding implements ViewBinding {
  /**
   * Named rootView rather than root, but holds the same thing: the view bind was given, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView title;

  @NonNull
  public final View vertical;

  private ItemGiveAwayBuddyRuleHaedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView quantity, @NonNull TextView title, @NonNull View vertical) {
    this.rootView = rootView;
    this.quantity = quantity;
    this.title = title;
    this.vertical = vertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiveAwayBuddyRuleHaedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiveAwayBuddyRuleHaedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the new root is returned rather than parent; attachment, when
    // asked for, is done by addView.
    View root = inflater.inflate(R.layout.item_give_away_buddy_rule_haed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiveAwayBuddyRuleHaedBinding bind(@NonNull View rootView) {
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

      id = R.id.vertical;
      View vertical = ViewBindings.findChildViewById(rootView, id);
      if (vertical == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; the same ids inside a ConstraintLayout
      // root would pass every lookup and then fail here.
      return new ItemGiveAwayBuddyRuleHaedBinding((LinearLayout) rootView, quantity, title,
          vertical);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
