/*
 * Wraps a layout whose root is itself an ImageView, giving typed access to that one view after
 * inflating it or binding an existing tree.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class ItemMainTabMainRecommendLogoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemMainTabMainRecommendLogoBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTabMainRecommendLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTabMainRecommendLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it; attaching
    // happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_tab_main_recommend_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTabMainRecommendLogoBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and leave the binding holding null; here
    // it fails at once with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the only view held; a root of another class
    // throws ClassCastException.
    return new ItemMainTabMainRecommendLogoBinding((ImageView) rootView);
  }
}
