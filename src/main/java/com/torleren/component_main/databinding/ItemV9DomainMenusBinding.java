/*
 * Wraps a LinearLayout row of four included menu items and exposes each one as an
 * ItemV9DomainMenusItemBinding. Both inflate overloads funnel into bind, which finds include_item0
 * through include_item3 in order and wraps each. An instance exists only when all four children
 * are present, so every field is non-null.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;

public final class ItemV9DomainMenusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemV9DomainMenusItemBinding includeItem0;

  @NonNull
  public final ItemV9DomainMenusItemBinding includeItem1;

  @NonNull
  public final ItemV9DomainMenusItemBinding includeItem2;

  @NonNull
  public final ItemV9DomainMenusItemBinding includeItem3;

  private ItemV9DomainMenusBinding(@NonNull LinearLayout rootView,
      @NonNull ItemV9DomainMenusItemBinding includeItem0,
      @NonNull ItemV9DomainMenusItemBinding includeItem1,
      @NonNull ItemV9DomainMenusItemBinding includeItem2,
      @NonNull ItemV9DomainMenusItemBinding includeItem3) {
    this.rootView = rootView;
    this.includeItem0 = includeItem0;
    this.includeItem1 = includeItem1;
    this.includeItem2 = includeItem2;
    this.includeItem3 = includeItem3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemV9DomainMenusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemV9DomainMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent.
    // The addView below attaches it only when asked, and the method returns the inflated root, not
    // parent.
    View root = inflater.inflate(R.layout.item_v9_domain_menus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemV9DomainMenusBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      // The first missing id ends the search. For example, with include_item3 absent, three items
      // are bound and then dropped, id holds R.id.include_item3, and the error message names it.
      id = R.id.include_item0;
      View includeItem0 = ViewBindings.findChildViewById(rootView, id);
      if (includeItem0 == null) {
        break missingId;
      }
      // Wrapping casts the found view to TextView, so an item whose root is not a TextView fails
      // here before any later id is checked.
      ItemV9DomainMenusItemBinding binding_includeItem0 = ItemV9DomainMenusItemBinding.bind(includeItem0);

      id = R.id.include_item1;
      View includeItem1 = ViewBindings.findChildViewById(rootView, id);
      if (includeItem1 == null) {
        break missingId;
      }
      ItemV9DomainMenusItemBinding binding_includeItem1 = ItemV9DomainMenusItemBinding.bind(includeItem1);

      id = R.id.include_item2;
      View includeItem2 = ViewBindings.findChildViewById(rootView, id);
      if (includeItem2 == null) {
        break missingId;
      }
      ItemV9DomainMenusItemBinding binding_includeItem2 = ItemV9DomainMenusItemBinding.bind(includeItem2);

      id = R.id.include_item3;
      View includeItem3 = ViewBindings.findChildViewById(rootView, id);
      if (includeItem3 == null) {
        break missingId;
      }
      ItemV9DomainMenusItemBinding binding_includeItem3 = ItemV9DomainMenusItemBinding.bind(includeItem3);

      return new ItemV9DomainMenusBinding((LinearLayout) rootView, binding_includeItem0,
          binding_includeItem1, binding_includeItem2, binding_includeItem3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
