/*
 * Binds a message comment row, a ConstraintLayout with ten required children: a delete checkbox,
 * an icon, a reference LinearLayout with a cover image and title, content, time, reply and name
 * text, and a plain background View. inflate builds the tree from item_msg_comment and passes it
 * to bind, which checks the children in field order and throws a NullPointerException naming the
 * first one absent. Every field is final and set once in the private constructor, so a binding
 * either holds all ten views or is never created.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ItemMsgCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbDelete;

  @NonNull
  public final OutlineClipImageView ivIcon;

  /**
   * A plain ImageView, unlike ivIcon which must be an OutlineClipImageView.
   */
  @NonNull
  public final ImageView ivMsgNotifyRefCover;

  /**
   * Found by a search from the root, so the reference cover and title are reachable directly
   * whether or not they sit inside this LinearLayout.
   */
  @NonNull
  public final LinearLayout llReference;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTimeValue;

  @NonNull
  public final TextView tvMsgNotifyRefTitle;

  @NonNull
  public final TextView tvMsgNotifyReply;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as plain View, so any view under v_bg satisfies it.
   */
  @NonNull
  public final View vBg;

  /**
   * The argument order matches both the field order and the lookup order in bind.
   */
  private ItemMsgCommentBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbDelete,
      @NonNull OutlineClipImageView ivIcon, @NonNull ImageView ivMsgNotifyRefCover,
      @NonNull LinearLayout llReference, @NonNull TextView tvContent,
      @NonNull TextView tvCreateTimeValue, @NonNull TextView tvMsgNotifyRefTitle,
      @NonNull TextView tvMsgNotifyReply, @NonNull TextView tvName, @NonNull View vBg) {
    this.rootView = rootView;
    this.cbDelete = cbDelete;
    this.ivIcon = ivIcon;
    this.ivMsgNotifyRefCover = ivMsgNotifyRefCover;
    this.llReference = llReference;
    this.tvContent = tvContent;
    this.tvCreateTimeValue = tvCreateTimeValue;
    this.tvMsgNotifyRefTitle = tvMsgNotifyRefTitle;
    this.tvMsgNotifyReply = tvMsgNotifyReply;
    this.tvName = tvName;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params without attaching; addView below attaches, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_msg_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // With ten lookups, only the first missing id in this order is reported; for example, if
    // tv_content and v_bg are both absent, the error names tv_content.
    missingId: {
      id = R.id.cb_delete;
      CheckBox cbDelete = ViewBindings.findChildViewById(rootView, id);
      if (cbDelete == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // findChildViewById returns the type the variable asks for, so a view under iv_icon of
      // another class throws ClassCastException here instead of the missing-view error.
      OutlineClipImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The id mixes underscores and camel case, iv_msgNotify_refCover, while the field is
      // ivMsgNotifyRefCover.
      id = R.id.iv_msgNotify_refCover;
      ImageView ivMsgNotifyRefCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgNotifyRefCover == null) {
        break missingId;
      }

      id = R.id.ll_reference;
      LinearLayout llReference = ViewBindings.findChildViewById(rootView, id);
      if (llReference == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_createTimeValue;
      TextView tvCreateTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_msgNotify_refTitle;
      TextView tvMsgNotifyRefTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNotifyRefTitle == null) {
        break missingId;
      }

      id = R.id.tv_msgNotify_reply;
      TextView tvMsgNotifyReply = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNotifyReply == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // With a plain View target, this step fails only when v_bg is absent, never because of the
      // view's class.
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new ItemMsgCommentBinding((ConstraintLayout) rootView, cbDelete, ivIcon,
          ivMsgNotifyRefCover, llReference, tvContent, tvCreateTimeValue, tvMsgNotifyRefTitle,
          tvMsgNotifyReply, tvName, vBg);
    }
    // The failing id becomes its full package:type/entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
