/*
 * Binds the item_nomore layout, which consists of a single ImageView root with no named children,
 * so the binding carries only that root.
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

public final class ItemNomoreBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemNomoreBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNomoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNomoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the returned view is the ImageView itself, which bind can cast; attaching
    // then happens through addView.
    View root = inflater.inflate(R.layout.item_nomore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNomoreBinding bind(@NonNull View rootView) {
    // An explicit check, because @NonNull is only an annotation; the cast below then requires the
    // root to be an ImageView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemNomoreBinding((ImageView) rootView);
  }
}
