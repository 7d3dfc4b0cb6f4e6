/*
 * Binds the domain menu item layout, whose root is a TextView with no looked-up children.
 * ItemV9DomainMenusBinding wraps four of these, one for each included item, through bind.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_main.R;

public final class ItemV9DomainMenusItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemV9DomainMenusItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemV9DomainMenusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemV9DomainMenusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only to build layout params. When attachToParent is true, addView
    // attaches the view separately, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_v9_domain_menus_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemV9DomainMenusItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new ItemV9DomainMenusItemBinding((TextView) rootView);
  }
}
