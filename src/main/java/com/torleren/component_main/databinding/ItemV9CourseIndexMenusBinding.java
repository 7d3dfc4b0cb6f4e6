/*
 * Wraps a LinearLayout row of five included menu items and exposes each one as an
 * ItemV9CourseIndexMenusItemBinding, so callers reach every item's TextView without lookups of
 * their own. Both inflate overloads end in bind, which finds include_item0 through include_item4
 * in order and wraps each with ItemV9CourseIndexMenusItemBinding.bind. An instance is built only
 * when all five children are found, so every field is non-null once it exists.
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

public final class ItemV9CourseIndexMenusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemV9CourseIndexMenusItemBinding includeItem0;

  @NonNull
  public final ItemV9CourseIndexMenusItemBinding includeItem1;

  @NonNull
  public final ItemV9CourseIndexMenusItemBinding includeItem2;

  @NonNull
  public final ItemV9CourseIndexMenusItemBinding includeItem3;

  @NonNull
  public final ItemV9CourseIndexMenusItemBinding includeItem4;

  private ItemV9CourseIndexMenusBinding(@NonNull LinearLayout rootView,
      @NonNull ItemV9CourseIndexMenusItemBinding includeItem0,
      @NonNull ItemV9CourseIndexMenusItemBinding includeItem1,
      @NonNull ItemV9CourseIndexMenusItemBinding includeItem2,
      @NonNull ItemV9CourseIndexMenusItemBinding includeItem3,
      @NonNull ItemV9CourseIndexMenusItemBinding includeItem4) {
    this.rootView = rootView;
    this.includeItem0 = includeItem0;
    this.includeItem1 = includeItem1;
    this.includeItem2 = includeItem2;
    this.includeItem3 = includeItem3;
    this.includeItem4 = includeItem4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemV9CourseIndexMenusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemV9CourseIndexMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // while still returning the inflated root. Attaching, when asked, happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_v9_course_index_menus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemV9CourseIndexMenusBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      // The first missing child stops the lookups. For example, with include_item2 absent, items 0
      // and 1 are bound and then dropped, id holds R.id.include_item2, and the error names that
      // resource.
      id = R.id.include_item0;
      View includeItem0 = ViewBindings.findChildViewById(rootView, id);
      if (includeItem0 == null) {
        break missingId;
      }
      // Wrapping casts the found child to TextView, so an item whose root is not a TextView fails
      // here before any later id is checked.
      ItemV9CourseIndexMenusItemBinding binding_includeItem0 = ItemV9CourseIndexMenusItemBinding.bind(includeItem0);

      id = R.id.include_item1;
      View includeItem1 = ViewBindings.findChildViewById(rootView, id);
      if (includeItem1 == null) {
        break missingId;
      }
      ItemV9CourseIndexMenusItemBinding binding_includeItem1 = ItemV9CourseIndexMenusItemBinding.bind(includeItem1);

      id = R.id.include_item2;
      View includeItem2 = ViewBindings.findChildViewById(rootView, id);
      if (includeItem2 == null) {
        break missingId;
      }
      ItemV9CourseIndexMenusItemBinding binding_includeItem2 = ItemV9CourseIndexMenusItemBinding.bind(includeItem2);

      id = R.id.include_item3;
      View includeItem3 = ViewBindings.findChildViewById(rootView, id);
      if (includeItem3 == null) {
        break missingId;
      }
      ItemV9CourseIndexMenusItemBinding binding_includeItem3 = ItemV9CourseIndexMenusItemBinding.bind(includeItem3);

      id = R.id.include_item4;
      View includeItem4 = ViewBindings.findChildViewById(rootView, id);
      if (includeItem4 == null) {
        break missingId;
      }
      ItemV9CourseIndexMenusItemBinding binding_includeItem4 = ItemV9CourseIndexMenusItemBinding.bind(includeItem4);

      return new ItemV9CourseIndexMenusBinding((LinearLayout) rootView, binding_includeItem0,
          binding_includeItem1, binding_includeItem2, binding_includeItem3, binding_includeItem4);
    }
    // Turns the id of the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
