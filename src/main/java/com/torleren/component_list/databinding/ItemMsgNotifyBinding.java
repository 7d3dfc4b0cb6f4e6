/*
 * Wraps the item_msg_notify layout so callers get typed references to its ten id-bearing child
 * views and its ConstraintLayout root. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each child by id in a fixed order and either returns a fully populated
 * instance or throws, naming the first id it could not find. An instance holds only these final
 * references, so it stays tied to the one view tree it was bound to.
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

public final class ItemMsgNotifyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbDelete;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMsgNotifyRefCover;

  @NonNull
  public final LinearLayout llReference;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTimeValue;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMsgNotifyRefTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  private ItemMsgNotifyBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbDelete,
      @NonNull ImageView ivIcon, @NonNull ImageView ivMsgNotifyRefCover,
      @NonNull LinearLayout llReference, @NonNull TextView tvContent,
      @NonNull TextView tvCreateTimeValue, @NonNull TextView tvMore,
      @NonNull TextView tvMsgNotifyRefTitle, @NonNull TextView tvTitle, @NonNull View vBg) {
    this.rootView = rootView;
    this.cbDelete = cbDelete;
    this.ivIcon = ivIcon;
    this.ivMsgNotifyRefCover = ivMsgNotifyRefCover;
    this.llReference = llReference;
    this.tvContent = tvContent;
    this.tvCreateTimeValue = tvCreateTimeValue;
    this.tvMore = tvMore;
    this.tvMsgNotifyRefTitle = tvMsgNotifyRefTitle;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes from the XML are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent only supplies matching layout params, and attaching
    // separately keeps the returned value the layout root, since inflating with attach true would
    // return the parent instead.
    View root = inflater.inflate(R.layout.item_msg_notify, parent, false);
    // If attachToParent is true the parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgNotifyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: with both iv_icon and tv_title
      // absent, id still holds iv_icon when the block is left.
      id = R.id.cb_delete;
      CheckBox cbDelete = ViewBindings.findChildViewById(rootView, id);
      if (cbDelete == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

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

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_msgNotify_refTitle;
      TextView tvMsgNotifyRefTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNotifyRefTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type fails here
      // with ClassCastException even after every child was found.
      return new ItemMsgNotifyBinding((ConstraintLayout) rootView, cbDelete, ivIcon,
          ivMsgNotifyRefCover, llReference, tvContent, tvCreateTimeValue, tvMore,
          tvMsgNotifyRefTitle, tvTitle, vBg);
    }
    // Only reached through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
