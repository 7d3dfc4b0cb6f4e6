/*
 * Binds the item_my_collection_video layout to typed fields: a ConstraintLayout root, two image
 * views of library or app-specific classes, three text views and a plain View. The one-argument
 * inflate forwards to the three-argument one, which inflates the layout and calls bind. bind
 * resolves each child by id and fails fast, reporting the resource name of the first absent view.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMyCollectionVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the library class RoundedImageView, while ivTalker uses OutlineClipImageView. Each
   * lookup in bind is assigned to its declared type, so a view of another class under either id
   * throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final OutlineClipImageView ivTalker;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTalkerName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so any widget under the v_talker id is accepted.
   */
  @NonNull
  public final View vTalker;

  private ItemMyCollectionVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull OutlineClipImageView ivTalker,
      @NonNull TextView tvDuration, @NonNull TextView tvTalkerName, @NonNull TextView tvTitle,
      @NonNull View vTalker) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivTalker = ivTalker;
    this.tvDuration = tvDuration;
    this.tvTalkerName = tvTalkerName;
    this.tvTitle = tvTitle;
    this.vTalker = vTalker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCollectionVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCollectionVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_collection_video, parent, false);
    // Requires a non-null parent when true. Inflation above never attaches, so the parent only
    // shapes layout params and the returned root stays the layout's own view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCollectionVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Checked first, so if the layout lacks both iv_cover and v_talker the message names
      // iv_cover.
      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_talker;
      OutlineClipImageView ivTalker = ViewBindings.findChildViewById(rootView, id);
      if (ivTalker == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_talkerName;
      TextView tvTalkerName = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkerName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_talker;
      View vTalker = ViewBindings.findChildViewById(rootView, id);
      if (vTalker == null) {
        break missingId;
      }

      return new ItemMyCollectionVideoBinding((ConstraintLayout) rootView, ivCover, ivTalker,
          tvDuration, tvTalkerName, tvTitle, vTalker);
    }
    // Converts the int id saved before the break into its readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
