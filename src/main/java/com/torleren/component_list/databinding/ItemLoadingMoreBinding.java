/*
 * Binds the item_loading_more layout, whose FrameLayout root has no child views referenced here.
 * inflate builds the tree and bind only wraps its root, so getRoot is the only view the binding
 * exposes.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class ItemLoadingMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemLoadingMoreBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_loading_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingMoreBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID case. The only checks are this null guard and
    // the FrameLayout cast below, which throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLoadingMoreBinding((FrameLayout) rootView);
  }
}
