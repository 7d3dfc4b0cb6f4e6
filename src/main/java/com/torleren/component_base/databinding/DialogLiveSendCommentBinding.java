/*
 * Binds the dialog_live_send_comment layout: an input container, an emoji-capable text field, an
 * emoji panel, a checkable keyboard button, an image view and two text views. Either inflate
 * overload ends in bind. bind resolves each child by id in a fixed order and passes them, with the
 * root cast to ConstraintLayout, to the private constructor. Callers then read the public final
 * fields directly and use getRoot as the view to show or add to a hierarchy.
 */
package com.torleren.component_base.databinding;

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

import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiLayoutView;
import com.torleren.component_base.R;
import com.torleren.widget.CheckableImageButton;

public final class DialogLiveSendCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final EmojiEditText edInput;

  @NonNull
  public final EmojiLayoutView emojiLayout;

  @NonNull
  public final CheckableImageButton ivKeyboard;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvSend;

  private DialogLiveSendCommentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clInput, @NonNull EmojiEditText edInput,
      @NonNull EmojiLayoutView emojiLayout, @NonNull CheckableImageButton ivKeyboard,
      @NonNull ImageView ivVipLevel, @NonNull TextView tvLimit, @NonNull TextView tvSend) {
    this.rootLayout = rootLayout;
    this.clInput = clInput;
    this.edInput = edInput;
    this.emojiLayout = emojiLayout;
    this.ivKeyboard = ivKeyboard;
    this.ivVipLevel = ivVipLevel;
    this.tvLimit = tvLimit;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogLiveSendCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form gives the root no parent, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveSendCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately through addView, so bind always gets the inflated root and never parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_live_send_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveSendCommentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in the order below. When several children are missing, only the first one to
    // fail is reported, in the order cl_input, ed_input, emojiLayout, iv_keyboard, iv_vip_level,
    // tv_limit, tv_send.
    missingId: {
      id = R.id.cl_input;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.ed_input;
      EmojiEditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.emojiLayout;
      EmojiLayoutView emojiLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiLayout == null) {
        break missingId;
      }

      id = R.id.iv_keyboard;
      // findChildViewById is generic, so its result is cast to CheckableImageButton at this
      // assignment. A view with this id but of another type fails with ClassCastException here,
      // not with the missing-view exception.
      CheckableImageButton ivKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.iv_vip_level;
      ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new DialogLiveSendCommentBinding((ConstraintLayout) rootView, clInput, edInput,
          emojiLayout, ivKeyboard, ivVipLevel, tvLimit, tvSend);
    }
    // Reached only through a break. The message carries the resource name of the failed id in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
