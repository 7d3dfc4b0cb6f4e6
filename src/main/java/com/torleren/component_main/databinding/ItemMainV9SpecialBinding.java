/*
 * Binds item_main_v9_special, exposing a RoundedImageView and two TextViews held in a
 * ConstraintLayout. inflate creates the tree and passes it to bind, which tries iv_cover, tv_title
 * and tv_viewCount in that order and either returns a holder with all three or throws naming the
 * first absent ID.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_main.R;

public final class ItemMainV9SpecialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundedImageView ivCover;

  /**
   * tvTitle and tvViewCount are both plain TextViews, told apart only by their IDs.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewCount;

  private ItemMainV9SpecialBinding(@NonNull ConstraintLayout root,
      @NonNull RoundedImageView ivCover, @NonNull TextView tvTitle, @NonNull TextView tvViewCount) {
    this.root = root;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
    this.tvViewCount = tvViewCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMainV9SpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9SpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root, but the view is added to it
    // only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_v9_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9SpecialBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // If iv_cover and tv_title were found but tv_viewCount was not, id is R.id.tv_viewCount at
      // the break and it is the one named.
      id = R.id.tv_viewCount;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      return new ItemMainV9SpecialBinding((ConstraintLayout) rootView, ivCover, tvTitle,
          tvViewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
