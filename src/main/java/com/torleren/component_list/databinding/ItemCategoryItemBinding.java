/*
 * Binds the item_category_item layout, whose entire view is a single RadioButton, so there are no
 * child fields and bind only checks for null and casts the root.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class ItemCategoryItemBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private ItemCategoryItemBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the RadioButton itself; passing true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.item_category_item, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryItemBinding bind(@NonNull View rootView) {
    // Rejects null explicitly with the message rootView, since there are no child lookups that
    // would otherwise fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RadioButton throws ClassCastException here.
    return new ItemCategoryItemBinding((RadioButton) rootView);
  }
}
