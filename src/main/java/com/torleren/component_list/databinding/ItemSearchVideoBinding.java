/*
 * Binds the item_search_video layout: a ConstraintLayout root holding a cover image, a vipBadge
 * shape text view and four text views for duration, playCount, talkerName and title. inflate
 * builds the view tree and hands it to bind, which looks up each child by id in a fixed order and
 * fills the final public fields, so callers use the views without further lookups. A missing child
 * stops binding with a NullPointerException naming that id.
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
import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemSearchVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView cover;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final TextView talkerName;

  @NonNull
  public final TextView title;

  @NonNull
  public final CommonShapeTextView vipBadge;

  private ItemSearchVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView cover, @NonNull TextView duration,
      @NonNull TextView playCount, @NonNull TextView talkerName, @NonNull TextView title,
      @NonNull CommonShapeTextView vipBadge) {
    this.rootView = rootView;
    this.cover = cover;
    this.duration = duration;
    this.playCount = playCount;
    this.talkerName = talkerName;
    this.title = title;
    this.vipBadge = vipBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself rather than the parent,
    // and that root is the view bind expects.
    View root = inflater.inflate(R.layout.item_search_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is set before each lookup so the code after the block reports the right view. For
      // example, if tv_duration is missing, id still holds R.id.tv_duration when the break lands.
      id = R.id.iv_cover;
      OutlineClipImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.tv_playCount;
      TextView playCount = ViewBindings.findChildViewById(rootView, id);
      if (playCount == null) {
        break missingId;
      }

      id = R.id.tv_talkerName;
      TextView talkerName = ViewBindings.findChildViewById(rootView, id);
      if (talkerName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_vipBadge;
      CommonShapeTextView vipBadge = ViewBindings.findChildViewById(rootView, id);
      if (vipBadge == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view message.
      return new ItemSearchVideoBinding((ConstraintLayout) rootView, cover, duration, playCount,
          talkerName, title, vipBadge);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
