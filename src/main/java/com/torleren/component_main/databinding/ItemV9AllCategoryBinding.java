/*
 * Binds the item_v9_all_category layout, whose ConstraintLayout root holds four included category
 * blocks. bind finds each include by ID and passes it to ItemV9AllCategoryCategoryBinding.bind.
 * One call therefore builds a tree of holders: this one, four category holders and, through them,
 * their sub-category holders. A missing view at this level or a nested one stops the whole bind
 * with a NullPointerException.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;

public final class ItemV9AllCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * category0 to category3 match include_category_0 to include_category_3 in order.
   */
  @NonNull
  public final ItemV9AllCategoryCategoryBinding category0;

  @NonNull
  public final ItemV9AllCategoryCategoryBinding category1;

  @NonNull
  public final ItemV9AllCategoryCategoryBinding category2;

  @NonNull
  public final ItemV9AllCategoryCategoryBinding category3;

  private ItemV9AllCategoryBinding(@NonNull ConstraintLayout root,
      @NonNull ItemV9AllCategoryCategoryBinding category0,
      @NonNull ItemV9AllCategoryCategoryBinding category1,
      @NonNull ItemV9AllCategoryCategoryBinding category2,
      @NonNull ItemV9AllCategoryCategoryBinding category3) {
    this.root = root;
    this.category0 = category0;
    this.category1 = category1;
    this.category2 = category2;
    this.category3 = category3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemV9AllCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemV9AllCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for LayoutParams and attaching separately keeps attaching optional;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_v9_all_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemV9AllCategoryBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the ID of the missing view.
    int id;
    missingId: {
      id = R.id.include_category_0;
      // Each include is bound as soon as it is found, so a missing view inside include_category_0
      // throws from the nested bind, naming the nested ID, before include_category_1 is looked up.
      View category0 = ViewBindings.findChildViewById(rootView, id);
      if (category0 == null) {
        break missingId;
      }
      // The nested bind casts the include's view to ConstraintLayout, so each included category
      // view must be that type.
      ItemV9AllCategoryCategoryBinding binding_category0 = ItemV9AllCategoryCategoryBinding.bind(category0);

      id = R.id.include_category_1;
      View category1 = ViewBindings.findChildViewById(rootView, id);
      if (category1 == null) {
        break missingId;
      }
      ItemV9AllCategoryCategoryBinding binding_category1 = ItemV9AllCategoryCategoryBinding.bind(category1);

      id = R.id.include_category_2;
      View category2 = ViewBindings.findChildViewById(rootView, id);
      if (category2 == null) {
        break missingId;
      }
      ItemV9AllCategoryCategoryBinding binding_category2 = ItemV9AllCategoryCategoryBinding.bind(category2);

      id = R.id.include_category_3;
      View category3 = ViewBindings.findChildViewById(rootView, id);
      if (category3 == null) {
        break missingId;
      }
      ItemV9AllCategoryCategoryBinding binding_category3 = ItemV9AllCategoryCategoryBinding.bind(category3);

      // Only the nested holders are kept; the include views themselves stay reachable through each
      // holder's getRoot.
      return new ItemV9AllCategoryBinding((ConstraintLayout) rootView, binding_category0,
          binding_category1, binding_category2, binding_category3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
