/*
 * Binds item_subscribe_publisher_recommend_videos: a ConstraintLayout root holding a subscribe
 * CheckBox, a cover image, a RecyclerView held as content, summary and title text views, and a
 * Space held as guide. inflate builds the tree and passes it to bind. bind finds the six children
 * in a fixed order and stores them in final fields; the first missing one aborts with a
 * NullPointerException naming its id.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemSubscribePublisherRecommendVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Several fields are named after their ids without the prefix: subscribe comes from
   * cb_subscribe, content from rv_content and guide from v_guide.
   */
  @NonNull
  public final CheckBox subscribe;

  @NonNull
  public final OutlineClipImageView cover;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  /**
   * The Space is bound like the other children, so it must exist in the layout or bind fails, even
   * though a Space draws nothing.
   */
  @NonNull
  public final Space guide;

  private ItemSubscribePublisherRecommendVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox subscribe, @NonNull OutlineClipImageView cover,
      @NonNull RecyclerView content, @NonNull TextView summary, @NonNull TextView title,
      @NonNull Space guide) {
    this.rootView = rootView;
    this.subscribe = subscribe;
    this.cover = cover;
    this.content = content;
    this.summary = summary;
    this.title = title;
    this.guide = guide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribePublisherRecommendVideosBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribePublisherRecommendVideosBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and not the parent. That
    // matters because bind casts it to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_subscribe_publisher_recommend_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribePublisherRecommendVideosBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The order of these lookups, starting with cb_subscribe, decides which id the exception
      // names when more than one child is missing.
      id = R.id.cb_subscribe;
      CheckBox subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      OutlineClipImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.rv_content;
      // The RecyclerView is only located here; the binding sets no adapter or layout manager on
      // it.
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_guide;
      Space guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      // Every child is non-null at this point, so the root cast is the only step left that can
      // fail.
      return new ItemSubscribePublisherRecommendVideosBinding((ConstraintLayout) rootView, subscribe,
          cover, content, summary, title, guide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
