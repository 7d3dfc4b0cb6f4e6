/*
 * Binds item_special_video: a ConstraintLayout root with a cover image and two text views for
 * duration and title. bind resolves the children in the order cover, duration, title. Each view it
 * finds goes into a final field, and the first absent one ends binding with a NullPointerException
 * naming its id.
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

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemSpecialVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView cover;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView title;

  private ItemSpecialVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView cover, @NonNull TextView duration, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.duration = duration;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_special_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Other bindings also use ids such as iv_cover and tv_title. That causes no clash, because
      // each lookup searches only under the given rootView.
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

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all three children were found, so a root of another type
      // raises ClassCastException, not the missing-view error.
      return new ItemSpecialVideoBinding((ConstraintLayout) rootView, cover, duration, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
