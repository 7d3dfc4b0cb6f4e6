/*
 * Wraps the item_v9_all_category_sub_category layout, whose root is itself a CommonShapeTextView
 * with no child views to look up.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_main.R;

public final class ItemV9AllCategorySubCategoryBinding implements ViewBinding {
  @NonNull
  private final CommonShapeTextView root;

  private ItemV9AllCategorySubCategoryBinding(@NonNull CommonShapeTextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public CommonShapeTextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemV9AllCategorySubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemV9AllCategorySubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends LayoutParams; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_v9_all_category_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemV9AllCategorySubCategoryBinding bind(@NonNull View rootView) {
    // With no children to find, the only checks are this explicit null test and the cast below,
    // which throws ClassCastException if the root is some other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemV9AllCategorySubCategoryBinding((CommonShapeTextView) rootView);
  }
}
