/*
 * Wraps the item_main_v9_tile_talkers_page_item layout, whose root is itself the image. bind
 * therefore does no child lookup: it takes the root view as an ImageView and stores that same
 * object in both rootView and image.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_main.R;

public final class ItemMainV9TileTalkersPageItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  private ItemMainV9TileTalkersPageItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9TileTalkersPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9TileTalkersPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_v9_tile_talkers_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9TileTalkersPageItemBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException with the message rootView, before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not an ImageView. The page binding relies
    // on this cast when it wraps each of its nine items.
    ImageView image = (ImageView) rootView;

    return new ItemMainV9TileTalkersPageItemBinding((ImageView) rootView, image);
  }
}
