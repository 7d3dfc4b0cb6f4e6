/*
 * Binds a place_holder_add_comment_emoji tree: a ConstraintLayout root holding a nested
 * ConstraintLayout, an input text view, two images and a send text view. inflate creates the tree
 * and may attach it, then hands the root to bind. bind resolves all five children in a fixed order
 * and throws, naming the first absent ID, so every public field is non-null.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_live.R;

public final class PlaceHolderAddCommentEmojiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain TextView, so only TextView methods are available through this field.
   */
  @NonNull
  public final TextView edInput;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final ImageView ivVipLevel;

  /**
   * Unlike the root, this is a separate child ConstraintLayout found by its own ID, not the root
   * cast to a new type.
   */
  @NonNull
  public final ConstraintLayout llInput;

  @NonNull
  public final TextView tvSend;

  private PlaceHolderAddCommentEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView edInput, @NonNull ImageView ivKeyboard, @NonNull ImageView ivVipLevel,
      @NonNull ConstraintLayout llInput, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.edInput = edInput;
    this.ivKeyboard = ivKeyboard;
    this.ivVipLevel = ivVipLevel;
    this.llInput = llInput;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceHolderAddCommentEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceHolderAddCommentEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives the root proper layout params but
    // leaves attachment to the next step.
    View root = inflater.inflate(R.layout.place_holder_add_comment_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceHolderAddCommentEmojiBinding bind(@NonNull View rootView) {
    int id;
    // Search order is ed_input, iv_keyboard, iv_vip_level, ll_input, tv_send. Because id is set
    // before each search, breaking out leaves it on the first view not found; for example, if both
    // images are missing, the error names iv_keyboard.
    missingId: {
      id = R.id.ed_input;
      TextView edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.iv_keyboard;
      ImageView ivKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.iv_vip_level;
      ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = R.id.ll_input;
      ConstraintLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of the wrong type fails with
      // ClassCastException.
      return new PlaceHolderAddCommentEmojiBinding((ConstraintLayout) rootView, edInput, ivKeyboard,
          ivVipLevel, llInput, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
