/*
 * Binds the subscribe row, a ConstraintLayout holding a checkbox, a cover image, title and summary
 * text, a spacer and an included sub-row, to typed fields. The inflate overloads create the view
 * tree and hand it to bind, which looks up each required child by id below the root and stops at
 * the first absent one with a NullPointerException naming it. The included sub-row is bound
 * through ItemMainTabMainSubscribeItemBinding.bind, so its own children are checked in the same
 * pass. All fields are final and set once, so a binding either holds every view or is never
 * created.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMainTabMainSubscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSubscribe;

  /**
   * Holds a nested binding rather than a raw view, so the include's children are reached as
   * includeVideo.ivCover, includeVideo.tvDuration and includeVideo.tvTitle.
   */
  @NonNull
  public final ItemMainTabMainSubscribeItemBinding includeVideo;

  @NonNull
  public final OutlineClipImageView ivCover;

  /**
   * Looked up under the id v_guide, not an id matching the field name.
   */
  @NonNull
  public final Space guideSpace;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes guideSpace as its last argument although the field is declared fourth; callers must keep
   * this argument order.
   */
  private ItemMainTabMainSubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSubscribe, @NonNull ItemMainTabMainSubscribeItemBinding includeVideo,
      @NonNull OutlineClipImageView ivCover, @NonNull TextView tvSummary,
      @NonNull TextView tvTitle, @NonNull Space guideSpace) {
    this.rootView = rootView;
    this.cbSubscribe = cbSubscribe;
    this.includeVideo = includeVideo;
    this.ivCover = ivCover;
    this.guideSpace = guideSpace;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTabMainSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTabMainSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size layout params for it without adding
    // the view; the explicit addView then attaches it.
    View root = inflater.inflate(R.layout.item_main_tab_main_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTabMainSubscribeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step sets id before searching, so a break leaves id holding the failing view's id; with
    // several missing, only the first in the order cb_subscribe, include_video, iv_cover,
    // tv_summary, tv_title, v_guide is reported.
    missingId: {
      id = R.id.cb_subscribe;
      CheckBox cbSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (cbSubscribe == null) {
        break missingId;
      }

      id = R.id.include_video;
      View includeVideo = ViewBindings.findChildViewById(rootView, id);
      if (includeVideo == null) {
        break missingId;
      }
      // A missing child inside the include throws from the nested bind, naming that inner id,
      // before the lookups below run.
      ItemMainTabMainSubscribeItemBinding binding_includeVideo = ItemMainTabMainSubscribeItemBinding.bind(includeVideo);

      id = R.id.iv_cover;
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.v_guide;
      Space guideSpace = ViewBindings.findChildViewById(rootView, id);
      if (guideSpace == null) {
        break missingId;
      }

      // The cast means a root that is not a ConstraintLayout fails with ClassCastException rather
      // than the missing-view error.
      return new ItemMainTabMainSubscribeBinding((ConstraintLayout) rootView, cbSubscribe,
          binding_includeVideo, ivCover, tvSummary, tvTitle, guideSpace);
    }
    // getResourceName returns the full package:type/entry name, such as one ending in id/tv_title,
    // so the message points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
