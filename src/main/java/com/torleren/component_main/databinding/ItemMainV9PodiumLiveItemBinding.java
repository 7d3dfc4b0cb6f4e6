/*
 * Holds four child views of the item_main_v9_podium_live_item layout under a ConstraintLayout
 * root. Callers reach it through inflate, which defers to bind; bind checks the children in
 * declaration order and stops at the first absent one. Fields are final and set once in the
 * private constructor, so each instance matches one inflated view tree.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMainV9PodiumLiveItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final ImageView foreground;

  @NonNull
  public final OutlineClipImageView ivCover;

  @NonNull
  public final TextView tvTalkerName;

  private ItemMainV9PodiumLiveItemBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout flCover, @NonNull ImageView foreground,
      @NonNull OutlineClipImageView ivCover, @NonNull TextView tvTalkerName) {
    this.root = root;
    this.flCover = flCover;
    this.foreground = foreground;
    this.ivCover = ivCover;
    this.tvTalkerName = tvTalkerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMainV9PodiumLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9PodiumLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the new root rather than the parent;
    // adding it to parent is a separate step below.
    View root = inflater.inflate(R.layout.item_main_v9_podium_live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9PodiumLiveItemBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; the first missing one is reported by its ID.
    int id;
    // If fl_cover is found but foreground is not, the break leaves id equal to R.id.foreground and
    // iv_cover and tv_talkerName are never searched.
    missingId: {
      id = R.id.fl_cover;
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.foreground;
      ImageView foreground = ViewBindings.findChildViewById(rootView, id);
      if (foreground == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_talkerName;
      TextView tvTalkerName = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkerName == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new ItemMainV9PodiumLiveItemBinding((ConstraintLayout) rootView, flCover, foreground,
          ivCover, tvTalkerName);
    }
    // getResourceName turns the int ID back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
