/*
 * Binds one category block of the item_v9_all_category_category layout: an icon, a title and four
 * included sub-category views under a ConstraintLayout root. bind finds the four includes first,
 * wrapping each in an ItemV9AllCategorySubCategoryBinding straight away. It then finds the icon
 * and title and returns the holder only if all six lookups succeed. The same bind serves this
 * layout's own inflate methods and ItemV9AllCategoryBinding, which calls it on each included
 * category view.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;

public final class ItemV9AllCategoryCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * subCategory0 to subCategory3 follow include_subCategory_0 to include_subCategory_3; each
   * holder's getRoot gives the sub-category view itself.
   */
  @NonNull
  public final ItemV9AllCategorySubCategoryBinding subCategory0;

  @NonNull
  public final ItemV9AllCategorySubCategoryBinding subCategory1;

  @NonNull
  public final ItemV9AllCategorySubCategoryBinding subCategory2;

  @NonNull
  public final ItemV9AllCategorySubCategoryBinding subCategory3;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Private; instances come only from bind.
   */
  private ItemV9AllCategoryCategoryBinding(@NonNull ConstraintLayout root,
      @NonNull ItemV9AllCategorySubCategoryBinding subCategory0,
      @NonNull ItemV9AllCategorySubCategoryBinding subCategory1,
      @NonNull ItemV9AllCategorySubCategoryBinding subCategory2,
      @NonNull ItemV9AllCategorySubCategoryBinding subCategory3, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.root = root;
    this.subCategory0 = subCategory0;
    this.subCategory1 = subCategory1;
    this.subCategory2 = subCategory2;
    this.subCategory3 = subCategory3;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemV9AllCategoryCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemV9AllCategoryCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; the addView below does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_v9_all_category_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemV9AllCategoryCategoryBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the ID of the missing view.
    int id;
    missingId: {
      id = R.id.include_subCategory_0;
      // If this include is missing the exception names include_subCategory_0; the sub-category
      // bind only checks for null and casts, so it adds no ID lookup of its own.
      View subCategory0 = ViewBindings.findChildViewById(rootView, id);
      if (subCategory0 == null) {
        break missingId;
      }
      ItemV9AllCategorySubCategoryBinding binding_subCategory0 = ItemV9AllCategorySubCategoryBinding.bind(subCategory0);

      id = R.id.include_subCategory_1;
      View subCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (subCategory1 == null) {
        break missingId;
      }
      ItemV9AllCategorySubCategoryBinding binding_subCategory1 = ItemV9AllCategorySubCategoryBinding.bind(subCategory1);

      id = R.id.include_subCategory_2;
      View subCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (subCategory2 == null) {
        break missingId;
      }
      ItemV9AllCategorySubCategoryBinding binding_subCategory2 = ItemV9AllCategorySubCategoryBinding.bind(subCategory2);

      id = R.id.include_subCategory_3;
      View subCategory3 = ViewBindings.findChildViewById(rootView, id);
      if (subCategory3 == null) {
        break missingId;
      }
      ItemV9AllCategorySubCategoryBinding binding_subCategory3 = ItemV9AllCategorySubCategoryBinding.bind(subCategory3);

      // The icon and title are checked only after all four includes, so with both an include and
      // tv_title missing the include's ID is reported.
      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout means a category view whose top view is another type
      // fails here with ClassCastException, not with the missing-view message.
      return new ItemV9AllCategoryCategoryBinding((ConstraintLayout) rootView, binding_subCategory0,
          binding_subCategory1, binding_subCategory2, binding_subCategory3, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
