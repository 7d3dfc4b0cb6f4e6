/*
 * Wraps an inflated item_main_v9_live_timeline layout and exposes its nine required children: a
 * RoundedImageView cover, two ImageViews, a plain View, a LinearLayout and four TextViews. inflate
 * reads the layout, attaches it only on request, and hands the root to bind. bind checks each ID
 * in a fixed order and builds the binding only when all nine are found. Otherwise it throws at the
 * first gap, so callers can use the public fields without null checks.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_main.R;

public final class ItemMainV9LiveTimelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final ImageView ivRing;

  /**
   * Typed as plain View, so any view class in the layout satisfies the line ID; callers needing a
   * specific type must cast it themselves.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llLiveTag;

  @NonNull
  public final TextView tvLiveTag;

  @NonNull
  public final TextView tvTimelineText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewCount;

  /**
   * Private; only bind calls it, after confirming each of the nine views exists.
   */
  private ItemMainV9LiveTimelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull ImageView ivLive, @NonNull ImageView ivRing,
      @NonNull View line, @NonNull LinearLayout llLiveTag, @NonNull TextView tvLiveTag,
      @NonNull TextView tvTimelineText, @NonNull TextView tvTitle, @NonNull TextView tvViewCount) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivLive = ivLive;
    this.ivRing = ivRing;
    this.line = line;
    this.llLiveTag = llLiveTag;
    this.tvLiveTag = tvLiveTag;
    this.tvTimelineText = tvTimelineText;
    this.tvTitle = tvTitle;
    this.tvViewCount = tvViewCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9LiveTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9LiveTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the item root; an attach of true would return the
    // parent, which bind would then search wrongly.
    View root = inflater.inflate(R.layout.item_main_v9_live_timeline, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9LiveTimelineBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // IDs are tried in this order and the first miss wins, e.g. if tv_timelineText is absent, the
    // six lookups before it succeed and tv_title and tv_viewCount are never tried.
    missingId: {
      id = R.id.iv_cover;
      // findChildViewById returns the found view as the assigned type, so a view under this ID
      // that is not a RoundedImageView fails with a cast error, not the missing-ID error.
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_live;
      ImageView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.iv_ring;
      ImageView ivRing = ViewBindings.findChildViewById(rootView, id);
      if (ivRing == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.tv_timelineText;
      TextView tvTimelineText = ViewBindings.findChildViewById(rootView, id);
      if (tvTimelineText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_viewCount;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast needs the layout root to be a
      // ConstraintLayout.
      return new ItemMainV9LiveTimelineBinding((ConstraintLayout) rootView, ivCover, ivLive, ivRing,
          line, llLiveTag, tvLiveTag, tvTimelineText, tvTitle, tvViewCount);
    }
    // id still holds the failed ID; getResourceName gives a readable "<package>:id/name" for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
