/*
 * Binds the item_main_v9_course_two_row layout to a ConstraintLayout root and seven children.
 * These are one OutlineClipImageView cover and TextViews for chapter, name, old price, people
 * number, price and title: the same ids, types and order as ItemMainV9CourseBinding. inflate
 * creates the tree and calls bind, which resolves each id in turn. bind returns a binding only if
 * all seven are found, and otherwise throws naming the first missing one.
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

public final class ItemMainV9CourseTwoRowBinding implements ViewBinding {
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
   * Private, so each instance comes from bind with all seven references already found.
   */
  private ItemMainV9CourseTwoRowBinding(@NonNull ConstraintLayout root,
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
  public static ItemMainV9CourseTwoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9CourseTwoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attach stays false, so the root view is what gets
    // returned or added. Adding it with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_v9_course_two_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9CourseTwoRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Order sets which id is reported. If iv_cover is present but tv_chapter and tv_price are
    // missing, the break comes at tv_chapter, and tv_price is never checked.
    missingId: {
      id = R.id.iv_cover;
      // The view under iv_cover must be an OutlineClipImageView to match the field type.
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

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemMainV9CourseTwoRowBinding((ConstraintLayout) rootView, ivCover, tvChapter,
          tvName, tvOldPrice, tvPeopleNumber, tvPrice, tvTitle);
    }
    // id holds the last id tried, which is the missing one, and getResourceName turns it into a
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
