/*
 * Binds item_super_master_course_item: a ConstraintLayout root with a rounded cover image and six
 * text views, courseCount, oldPrice, peopleNumber, price, talkerName and title. inflate creates
 * the tree and passes it to bind. bind resolves the seven children in a fixed order, each into a
 * final field, and stops at the first absent one with a NullPointerException naming its id. The
 * binding itself sets no text or styling on these views.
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

public final class ItemSuperMasterCourseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final TextView courseCount;

  /**
   * oldPrice and price are separate views with their own ids, tv_oldPrice and tv_price, and each
   * must be present for bind to succeed.
   */
  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView peopleNumber;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView talkerName;

  @NonNull
  public final TextView title;

  private ItemSuperMasterCourseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView cover, @NonNull TextView courseCount, @NonNull TextView oldPrice,
      @NonNull TextView peopleNumber, @NonNull TextView price, @NonNull TextView talkerName,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.courseCount = courseCount;
    this.oldPrice = oldPrice;
    this.peopleNumber = peopleNumber;
    this.price = price;
    this.talkerName = talkerName;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuperMasterCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the returned root has no container layout params until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuperMasterCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, this returns the layout root rather than the parent, which is
    // the view bind requires.
    View root = inflater.inflate(R.layout.item_super_master_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuperMasterCourseItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups follow the order cover, courseCount, oldPrice, peopleNumber, price, talkerName,
      // title. For example, if only tv_price and tv_title are missing, the message names tv_price.
      id = R.id.iv_cover;
      RoundedImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_courseCount;
      TextView courseCount = ViewBindings.findChildViewById(rootView, id);
      if (courseCount == null) {
        break missingId;
      }

      id = R.id.tv_oldPrice;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.tv_peopleNumber;
      TextView peopleNumber = ViewBindings.findChildViewById(rootView, id);
      if (peopleNumber == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_talkerName;
      TextView talkerName = ViewBindings.findChildViewById(rootView, id);
      if (talkerName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This line is reached only with all seven children non-null, so the root cast is the last
      // step that can fail.
      return new ItemSuperMasterCourseItemBinding((ConstraintLayout) rootView, cover, courseCount,
          oldPrice, peopleNumber, price, talkerName, title);
    }
    // getResourceName gives the full resource name, so the message ends with the package-qualified
    // form of the id, such as one ending in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
