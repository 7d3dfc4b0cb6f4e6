package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

/** Binding for item_publisher_live_head_item. */
public final class ItemPublisherLiveHeadItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvLiveTypeTag;

  @NonNull
  public final TextView tvLiveTag;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final LinearLayout llLiveTag;

  private ItemPublisherLiveHeadItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover, @NonNull TextView tvTitle, @NonNull TextView tvTime, @NonNull TextView tvLiveTypeTag, @NonNull TextView tvLiveTag, @NonNull ImageView ivLive, @NonNull LinearLayout llLiveTag) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
    this.tvTime = tvTime;
    this.tvLiveTypeTag = tvLiveTypeTag;
    this.tvLiveTag = tvLiveTag;
    this.ivLive = ivLive;
    this.llLiveTag = llLiveTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublisherLiveHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublisherLiveHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_publisher_live_head_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublisherLiveHeadItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvLiveTypeTag;
      TextView tvLiveTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTypeTag == null) {
        break missingId;
      }

      id = R.id.tvLiveTag;
      TextView tvLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTag == null) {
        break missingId;
      }

      id = R.id.ivLive;
      ImageView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.llLiveTag;
      LinearLayout llLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (llLiveTag == null) {
        break missingId;
      }

      return new ItemPublisherLiveHeadItemBinding((LinearLayout) rootView, ivCover, tvTitle, tvTime, tvLiveTypeTag, tvLiveTag, ivLive, llLiveTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
