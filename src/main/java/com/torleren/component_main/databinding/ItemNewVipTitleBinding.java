/*
 * Binds the item_new_vip_title layout, whose root is itself a TextView. The binding needs no child
 * lookups: both rootView and title refer to the same view object, cast from the view given to
 * bind.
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

public final class ItemNewVipTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private ItemNewVipTitleBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewVipTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned TextView is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewVipTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. If attachToParent is true and parent is null,
    // addView throws.
    View root = inflater.inflate(R.layout.item_new_vip_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewVipTitleBinding bind(@NonNull View rootView) {
    // Nothing is looked up by id here, so this explicit check is the only failure for a null root.
    // The NonNull annotation does not stop a null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the title. A root that is not a TextView throws ClassCastException here.
    TextView title = (TextView) rootView;

    // Both arguments are the same object, so title and getRoot return the same view.
    return new ItemNewVipTitleBinding((TextView) rootView, title);
  }
}
