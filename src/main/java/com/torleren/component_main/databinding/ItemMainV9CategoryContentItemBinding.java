/*
 * Wraps the item_main_v9_category_content_item layout, whose root is a single TextView, so the
 * binding holds only that root.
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

public final class ItemMainV9CategoryContentItemBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  private ItemMainV9CategoryContentItemBinding(@NonNull TextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemMainV9CategoryContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9CategoryContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. The addView below does that
    // when asked, so the result is always the TextView root.
    View root = inflater.inflate(R.layout.item_main_v9_category_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9CategoryContentItemBinding bind(@NonNull View rootView) {
    // A null root is rejected here, before the TextView cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout whose root is not a TextView makes this cast throw ClassCastException.
    return new ItemMainV9CategoryContentItemBinding((TextView) rootView);
  }
}
