/*
 * Wraps a layout whose root is a single TextView, giving typed access to it after inflating or
 * binding.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class ItemMainTabMainTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemMainTabMainTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTabMainTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTabMainTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only and the view is added below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_tab_main_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTabMainTitleBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and the binding would hold null; it fails
    // here instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a TextView throws ClassCastException.
    return new ItemMainTabMainTitleBinding((TextView) rootView);
  }
}
