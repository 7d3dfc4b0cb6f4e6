/*
 * Connects the item_main_v9_roadshow layout to code by finding a RoundedImageView and a
 * RecyclerView inside its ConstraintLayout root. inflate produces the view and passes it to bind;
 * bind can also be called directly on a view inflated elsewhere, as long as that view has the same
 * IDs and root type.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_main.R;

public final class ItemMainV9RoadshowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundedImageView ivCover;

  /**
   * rvContent is only looked up here; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvContent;

  private ItemMainV9RoadshowBinding(@NonNull ConstraintLayout root,
      @NonNull RoundedImageView ivCover, @NonNull RecyclerView rvContent) {
    this.root = root;
    this.ivCover = ivCover;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMainV9RoadshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9RoadshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_v9_roadshow, parent, false);
    // A caller that passes attachToParent true must also pass a parent, since addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9RoadshowBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The lookup of rv_content runs only after iv_cover was found, so a missing iv_cover is
      // reported even if rv_content is missing too.
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new ItemMainV9RoadshowBinding((ConstraintLayout) rootView, ivCover, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
