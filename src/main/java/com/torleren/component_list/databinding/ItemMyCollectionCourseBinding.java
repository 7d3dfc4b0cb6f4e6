/*
 * Gives typed access to the views of the item_my_collection_course layout: a ConstraintLayout root
 * and eight children found by id. The inflate overloads create the tree and delegate to bind,
 * which checks the children in declaration order. bind builds the binding only when all of them
 * are present; otherwise it throws with the resource name of the first one missing. Callers that
 * already hold an inflated row can call bind directly and skip inflation.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMyCollectionCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAudio;

  /**
   * Typed as OutlineClipImageView, so the view with id iv_cover in this layout must be that class
   * or a subclass. The generic lookup in bind assigns it without a check, and a different type
   * fails there with ClassCastException.
   */
  @NonNull
  public final OutlineClipImageView ivCover;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTalkerName;

  @NonNull
  public final TextView tvTitle;

  private ItemMyCollectionCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAudio, @NonNull OutlineClipImageView ivCover,
      @NonNull ImageView ivVideo, @NonNull TextView tvCourseCount, @NonNull TextView tvOldPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvTalkerName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAudio = ivAudio;
    this.ivCover = ivCover;
    this.ivVideo = ivVideo;
    this.tvCourseCount = tvCourseCount;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvTalkerName = tvTalkerName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCollectionCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to add getRoot to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCollectionCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root. Attaching through
    // addView afterwards gives the same placement without losing that root, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_my_collection_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCollectionCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // A null from any lookup breaks out with id still naming that view, so later views are never
      // checked; for example, if iv_audio is absent, iv_cover is not searched at all.
      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_courseCount;
      TextView tvCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_oldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_talkerName;
      TextView tvTalkerName = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkerName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast expects a ConstraintLayout at the
      // layout root.
      return new ItemMyCollectionCourseBinding((ConstraintLayout) rootView, ivAudio, ivCover,
          ivVideo, tvCourseCount, tvOldPrice, tvPrice, tvTalkerName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
