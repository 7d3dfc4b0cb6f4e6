/*
 * Wraps an item_live_speech_detail_tiktok view tree and exposes its cover image and title text as
 * typed fields. Each inflate overload builds the tree and hands it to bind. bind looks up each
 * required child by ID and throws on the first one absent, so a returned binding always has every
 * field set and non-null.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_liveproxy.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemLiveSpeechDetailTiktokBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the child with ID iv_cover.
   */
  @NonNull
  public final OutlineClipImageView cover;

  @NonNull
  public final TextView title;

  private ItemLiveSpeechDetailTiktokBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView cover, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveSpeechDetailTiktokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveSpeechDetailTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so parent only
    // supplies layout params and attaching happens separately below. With attachToParent true and
    // a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_live_speech_detail_tiktok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveSpeechDetailTiktokBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID last tried, so a null lookup breaks out carrying the exact missing ID to the
    // error below; e.g. if iv_cover is found but tv_title is not, the message names tv_title.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemLiveSpeechDetailTiktokBinding((ConstraintLayout) rootView, cover, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
