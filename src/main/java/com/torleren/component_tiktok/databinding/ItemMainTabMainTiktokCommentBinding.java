/*
 * Gives typed access to the five child views of the item_main_tab_main_tiktok_comment layout plus
 * its ConstraintLayout root. inflate creates the tree and passes it to bind. bind looks up the
 * header image and the four text views by id in order and hands them to the private constructor.
 * Since the constructor is private, every instance comes from bind, and only after all five views
 * were found.
 */
package com.torleren.component_tiktok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_tiktok.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMainTabMainTiktokCommentBinding implements ViewBinding {
  /**
   * Exposed only via getRoot, which returns the ConstraintLayout root typed as such.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final OutlineClipImageView header;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView vipLevel;

  private ItemMainTabMainTiktokCommentBinding(@NonNull ConstraintLayout root,
      @NonNull OutlineClipImageView header, @NonNull TextView comment,
      @NonNull TextView createTime, @NonNull TextView name, @NonNull TextView vipLevel) {
    this.root = root;
    this.header = header;
    this.comment = comment;
    this.createTime = createTime;
    this.name = name;
    this.vipLevel = vipLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMainTabMainTiktokCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout attributes unapplied, since there is no parent to
    // build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTabMainTiktokCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the parent only supplies layout parameters. Attaching happens separately
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_tab_main_tiktok_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTabMainTiktokCommentBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // id is set before every lookup, so a break carries the id of the view that was not found.
    missingId: {
      id = R.id.iv_header;
      OutlineClipImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.tv_createTime;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_vipLevel;
      TextView vipLevel = ViewBindings.findChildViewById(rootView, id);
      if (vipLevel == null) {
        break missingId;
      }

      // Casting assumes the root of this layout is a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new ItemMainTabMainTiktokCommentBinding((ConstraintLayout) rootView, header, comment,
          createTime, name, vipLevel);
    }
    // The missing id is turned into its resource name, for example ending in id/tv_vipLevel, which
    // makes the thrown message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
