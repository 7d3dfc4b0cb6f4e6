/*
 * Holds the views of the item_live_album layout: a RoundedImageView cover, title and summary
 * texts, and a CommonShapeTextView for tv_videoCount. inflate creates the tree from the layout and
 * passes its root to bind. bind finds the four children by ID in a fixed order and builds the
 * holder only if every one is present. The fields are set once in the private constructor, so a
 * binding stays tied to the root it was built from.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_list.R;

public final class ItemLiveAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CommonShapeTextView tvVideoCount;

  private ItemLiveAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull TextView tvSummary, @NonNull TextView tvTitle,
      @NonNull CommonShapeTextView tvVideoCount) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
    this.tvVideoCount = tvVideoCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes in XML are not applied until it is added somewhere.
   */
  @NonNull
  public static ItemLiveAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_album, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early means a lookup returned null. Control then reaches the throw below
    // with id still at the failing ID, for example tv_videoCount when only that view is missing.
    missingId: {
      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_videoCount;
      CommonShapeTextView tvVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCount == null) {
        break missingId;
      }

      return new ItemLiveAlbumBinding((ConstraintLayout) rootView, ivCover, tvSummary, tvTitle,
          tvVideoCount);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the exception names
    // the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
