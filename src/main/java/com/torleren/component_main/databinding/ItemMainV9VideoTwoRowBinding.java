/*
 * Binds the item_main_v9_video_two_row layout to typed fields. These are a cover image, a tag
 * container and duration, live type tag and title text views, all found under a ConstraintLayout
 * root. The inflate overloads build the view tree and then pass it to bind. bind is the only place
 * the private constructor is called, and it either returns an instance with every field non-null
 * or throws.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMainV9VideoTwoRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView ivCover;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLiveTypeTag;

  @NonNull
  public final TextView tvTitle;

  private ItemMainV9VideoTwoRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView ivCover, @NonNull LinearLayout llTags,
      @NonNull TextView tvDuration, @NonNull TextView tvLiveTypeTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llTags = llTags;
    this.tvDuration = tvDuration;
    this.tvLiveTypeTag = tvLiveTypeTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9VideoTwoRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9VideoTwoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater; addView is called separately, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_v9_video_two_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9VideoTwoRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Breaking out of this labelled block is how a failed lookup jumps to the error path. id still
    // holds the id that was just searched for.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_liveTypeTag;
      TextView tvLiveTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTypeTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because it is the view handed in. A root of
      // another type causes ClassCastException here instead of a missing-view error.
      return new ItemMainV9VideoTwoRowBinding((ConstraintLayout) rootView, ivCover, llTags,
          tvDuration, tvLiveTypeTag, tvTitle);
    }
    // A missing tv_title, for example, reaches this line with id set to the tv_title id. The
    // resulting message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
