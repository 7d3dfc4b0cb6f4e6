/*
 * Binds the item_main_v9_h5_big layout, a ConstraintLayout root, to an OutlineClipImageView cover
 * and a title TextView. inflate builds the tree and passes it to bind, which looks up iv_cover and
 * then tv_title. bind returns a binding holding both, or throws naming the first one missing.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMainV9H5BigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final OutlineClipImageView ivCover;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so each instance comes from bind after both lookups succeed.
   */
  private ItemMainV9H5BigBinding(@NonNull ConstraintLayout root,
      @NonNull OutlineClipImageView ivCover, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMainV9H5BigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9H5BigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root container-fitting layout params and returns
    // it. The manual addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_v9_h5_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9H5BigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // iv_cover is checked first, so if both views are missing the message names iv_cover.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ItemMainV9H5BigBinding((ConstraintLayout) rootView, ivCover, tvTitle);
    }
    // getResourceName yields the package-qualified name of whichever id the block broke on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
