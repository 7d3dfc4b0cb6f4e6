/*
 * Binds the item_main_v9_course layout, a ConstraintLayout root, to seven children: a cover
 * OutlineClipImageView and six TextViews for chapter, name, old price, people number, price and
 * title. inflate builds the tree and hands it to bind. bind finds each child by id in a fixed
 * order and stops at the first gap, then throws with that id's resource name. The public fields
 * are assigned once in the private constructor, so the binding can only be created through bind.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMainV9CourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final OutlineClipImageView ivCover;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPeopleNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that every instance comes from bind, which has already checked that each reference
   * is non-null.
   */
  private ItemMainV9CourseBinding(@NonNull ConstraintLayout root,
      @NonNull OutlineClipImageView ivCover, @NonNull TextView tvChapter, @NonNull TextView tvName,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPeopleNumber, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.ivCover = ivCover;
    this.tvChapter = tvChapter;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvPeopleNumber = tvPeopleNumber;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMainV9CourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9CourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get layout params for that
    // container. The root itself is then returned, or added by hand; that needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_v9_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9CourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups follow the order of the fields. For example, if tv_oldPrice and tv_title are both
    // missing, the block breaks at tv_oldPrice with id set to it. tv_title is never looked up.
    missingId: {
      id = R.id.iv_cover;
      // The cover must be an OutlineClipImageView in the layout, since the found view is returned
      // into that type.
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_chapter;
      TextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_oldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_peopleNumber;
      TextView tvPeopleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleNumber == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemMainV9CourseBinding((ConstraintLayout) rootView, ivCover, tvChapter, tvName,
          tvOldPrice, tvPeopleNumber, tvPrice, tvTitle);
    }
    // The message carries the package-qualified name, such as one ending in ":id/tv_peopleNumber"
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
