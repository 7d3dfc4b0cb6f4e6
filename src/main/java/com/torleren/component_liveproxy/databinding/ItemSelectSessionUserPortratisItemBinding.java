/*
 * Binds the item_select_session_user_portratis_item layout, whose root is itself an
 * OutlineClipImageView with no looked-up children, so the binding holds only that root.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_liveproxy.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemSelectSessionUserPortratisItemBinding implements ViewBinding {
  @NonNull
  private final OutlineClipImageView rootView;

  private ItemSelectSessionUserPortratisItemBinding(@NonNull OutlineClipImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public OutlineClipImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSessionUserPortratisItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSessionUserPortratisItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is the whole item; attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.item_select_session_user_portratis_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSessionUserPortratisItemBinding bind(@NonNull View rootView) {
    // Needed because no child lookup touches rootView here; without it a null argument would pass
    // through the cast and yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSelectSessionUserPortratisItemBinding((OutlineClipImageView) rootView);
  }
}
