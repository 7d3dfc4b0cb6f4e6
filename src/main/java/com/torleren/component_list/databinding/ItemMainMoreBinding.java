/*
 * Binds the item_main_more layout: a CommonShapeTextView with ID tv_title and a plain TextView
 * with ID v_space, both under a ConstraintLayout root. inflate produces the tree and passes it to
 * bind. bind checks both IDs in that order and returns the holder only if both resolve.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_list.R;

public final class ItemMainMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonShapeTextView tvTitle;

  @NonNull
  public final TextView vSpace;

  private ItemMainMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonShapeTextView tvTitle, @NonNull TextView vSpace) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the root is attached below, and only when
    // requested.
    View root = inflater.inflate(R.layout.item_main_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched first, so a layout missing both views reports tv_title.
      id = R.id.tv_title;
      CommonShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_space;
      // findChildViewById's generic result is cast to the variable's type on assignment, so
      // v_space must be a TextView or subclass, or a ClassCastException is thrown.
      TextView vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      return new ItemMainMoreBinding((ConstraintLayout) rootView, tvTitle, vSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
