/*
 * Holds typed references for the item_my_comment layout: its ConstraintLayout root and seven
 * children, among them a LinearLayout container, an OutlineClipImageView and several text views.
 * Creation runs inflate, then bind. bind either returns a complete binding or throws a
 * NullPointerException naming the first child id it failed to find, so a returned instance never
 * has an absent field.
 */
package com.torleren.component_list.databinding;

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

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMyCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCommentCover;

  @NonNull
  public final OutlineClipImageView ivIcon;

  @NonNull
  public final LinearLayout llReference;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, which has already confirmed every argument is
   * non-null.
   */
  private ItemMyCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCommentCover, @NonNull OutlineClipImageView ivIcon,
      @NonNull LinearLayout llReference, @NonNull TextView tvCommentTitle,
      @NonNull TextView tvContent, @NonNull TextView tvCreateTime, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCommentCover = ivCommentCover;
    this.ivIcon = ivIcon;
    this.llReference = llReference;
    this.tvCommentTitle = tvCommentTitle;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root; inflating with attach true would
    // return the parent, which is not this layout's root.
    View root = inflater.inflate(R.layout.item_my_comment, parent, false);
    // addView is called on the parent directly, so attachToParent true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Order matters for diagnostics: if iv_commentCover and tv_name are both absent, the
      // exception reports iv_commentCover because the block is left at the first null.
      id = R.id.iv_commentCover;
      ImageView ivCommentCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentCover == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      OutlineClipImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_reference;
      LinearLayout llReference = ViewBindings.findChildViewById(rootView, id);
      if (llReference == null) {
        break missingId;
      }

      id = R.id.tv_commnetTitle;
      TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_createTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast succeeds only for a ConstraintLayout root; the remaining arguments are the
      // locals that just passed their null checks.
      return new ItemMyCommentBinding((ConstraintLayout) rootView, ivCommentCover, ivIcon,
          llReference, tvCommentTitle, tvContent, tvCreateTime, tvName);
    }
    // Runs only after a break, so id holds the first missing view; getResourceName gives its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
