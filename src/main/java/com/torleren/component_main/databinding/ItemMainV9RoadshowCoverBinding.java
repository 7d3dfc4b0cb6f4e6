/*
 * Binds item_main_v9_roadshow_cover, whose root is a FrameLayout rather than a ConstraintLayout,
 * exposing an ImageView and a CommonShapeTextView. The same inflate-then-bind chain applies, and
 * getRoot returns the FrameLayout type so callers need no cast.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_main.R;

public final class ItemMainV9RoadshowCoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final CommonShapeTextView tvDate;

  private ItemMainV9RoadshowCoverBinding(@NonNull FrameLayout root, @NonNull ImageView ivCover,
      @NonNull CommonShapeTextView tvDate) {
    this.root = root;
    this.ivCover = ivCover;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMainV9RoadshowCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflater ignores the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9RoadshowCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_v9_roadshow_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9RoadshowCoverBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_date;
      // A view with this ID that is not a CommonShapeTextView fails the generic assignment with
      // ClassCastException rather than returning null.
      CommonShapeTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // A FrameLayout root is required; the cast throws ClassCastException if the layout's root is
      // of another type.
      return new ItemMainV9RoadshowCoverBinding((FrameLayout) rootView, ivCover, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
