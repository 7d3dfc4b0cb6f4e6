/*
 * Wraps item_subscribe_category, whose root is a FlexboxLayout with no id-bound children. The
 * binding therefore holds only that root, and getRoot returns it typed as FlexboxLayout.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.torleren.component_list.R;

public final class ItemSubscribeCategoryBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  private ItemSubscribeCategoryBinding(@NonNull FlexboxLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_subscribe_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeCategoryBinding bind(@NonNull View rootView) {
    // bind does no child lookups. It rejects a null view with a NullPointerException and casts, so
    // a root of another type raises ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemSubscribeCategoryBinding((FlexboxLayout) rootView);
  }
}
