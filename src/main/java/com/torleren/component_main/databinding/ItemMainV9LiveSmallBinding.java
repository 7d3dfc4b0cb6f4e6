/*
 * Wraps one inflated item_main_v9_live_small layout and holds typed references to its seven
 * required child views, so callers reach them without repeated lookups. Both inflate overloads
 * read the layout and pass its root to bind. bind finds each child by ID and only then calls the
 * private constructor. A caller that already has the view tree can call bind directly. Each
 * reference is resolved once and then fixed, so a binding never exists with a missing child.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMainV9LiveSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView ivCover;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final LinearLayout llLiveTag;

  @NonNull
  public final TextView tvLiveTag;

  @NonNull
  public final TextView tvLiveTypeTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemMainV9LiveSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView ivCover, @NonNull ImageView ivLive,
      @NonNull LinearLayout llLiveTag, @NonNull TextView tvLiveTag,
      @NonNull TextView tvLiveTypeTag, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivLive = ivLive;
    this.llLiveTag = llLiveTag;
    this.tvLiveTag = tvLiveTag;
    this.tvLiveTypeTag = tvLiveTypeTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9LiveSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no container to build params from, so
    // use the three-argument overload when the item will sit in a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9LiveSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attaching: inflate with true would return the parent instead of
    // the item root, and bind must receive the root; the parent still supplies matching layout
    // params.
    View root = inflater.inflate(R.layout.item_main_v9_live_small, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9LiveSmallBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // A break leaves the block with id still holding the ID that failed, e.g. if tv_live_tag is
    // absent, iv_cover, iv_live and ll_live_tag resolve and the error names tv_live_tag.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_live;
      ImageView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.ll_live_tag;
      LinearLayout llLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (llLiveTag == null) {
        break missingId;
      }

      id = R.id.tv_live_tag;
      TextView tvLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTag == null) {
        break missingId;
      }

      id = R.id.tv_liveTypeTag;
      TextView tvLiveTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTypeTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and is reached only after all seven
      // children are found.
      return new ItemMainV9LiveSmallBinding((ConstraintLayout) rootView, ivCover, ivLive,
          llLiveTag, tvLiveTag, tvLiveTypeTag, tvTime, tvTitle);
    }
    // getResourceName turns the int ID into a package:type/entry name such as
    // "<package>:id/tv_live_tag" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
