/*
 * Binds the fragment_items_assets_preferential layout, whose FrameLayout root also serves as the
 * container field. The inflate overloads hand the inflated root to bind. bind casts the root and
 * then needs just one child, tv_change. If that child is missing, bind throws with its id name
 * instead of returning a binding.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class FragmentItemsAssetsPreferentialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the root itself, not a child; it is the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvChange;

  /**
   * The constructor is private; bind is the only caller.
   */
  private FragmentItemsAssetsPreferentialBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView tvChange) {
    this.rootView = rootView;
    this.container = container;
    this.tvChange = tvChange;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemsAssetsPreferentialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemsAssetsPreferentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params, and addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.fragment_items_assets_preferential, parent, false);
    if (attachToParent) {
      // A null parent fails here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemsAssetsPreferentialBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    FrameLayout container = (FrameLayout) rootView;

    // The root is cast before this block, so a non-FrameLayout root throws ClassCastException
    // before tv_change is checked.
    int id;
    missingId: {
      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      return new FragmentItemsAssetsPreferentialBinding((FrameLayout) rootView, container,
          tvChange);
    }
    // tv_change is the only id checked, so it is the only name this message can carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
