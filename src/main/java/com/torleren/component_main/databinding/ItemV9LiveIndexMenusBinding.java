/*
 * Binds the live index menu layout through its LinearLayout root alone. bind looks up no children,
 * so any views inside the layout are reached only through getRoot.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_main.R;

public final class ItemV9LiveIndexMenusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemV9LiveIndexMenusBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemV9LiveIndexMenusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemV9LiveIndexMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. When asked, addView attaches the view
    // afterwards, so the method still returns the inflated layout itself.
    View root = inflater.inflate(R.layout.item_v9_live_index_menus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemV9LiveIndexMenusBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemV9LiveIndexMenusBinding((LinearLayout) rootView);
  }
}
