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

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

/**
 * A view binding class for the layout {@code item_course_like_recommend_item.xml}.
 * <p>
 * Exposes references to the layout's root view and all views that
 * have an {@code android:id} attribute.
 */
public final class ItemCourseLikeRecommendItemBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's root tag must stay one.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Bound from iv_cover, and it must be an OutlineClipImageView in the layout, because the found
   * view is assigned to that type.
   */
  @NonNull
  public final OutlineClipImageView cover;

  @NonNull
  public final TextView courseCount;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView studyNum;

  @NonNull
  public final TextView title;

  private ItemCourseLikeRecommendItemBinding(@NonNull ConstraintLayout root,
      @NonNull OutlineClipImageView cover, @NonNull TextView courseCount, @NonNull TextView name,
      @NonNull TextView oldPrice, @NonNull TextView price, @NonNull TextView studyNum,
      @NonNull TextView title) {
    this.root = root;
    this.cover = cover;
    this.courseCount = courseCount;
    this.name = name;
    this.oldPrice = oldPrice;
    this.price = price;
    this.studyNum = studyNum;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates and binds a {@code ItemCourseLikeRecommendItemBinding} from a
   * {@link LayoutInflater}.
   *
   * @param inflater the {@code LayoutInflater} to use.
   */
  @NonNull
  public static ItemCourseLikeRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, binds and optionally attaches a {@code ItemCourseLikeRecommendItemBinding} from a
   * {@link LayoutInflater}.
   *
   * @param inflater the {@code LayoutInflater} whose {@link LayoutInflater#inflate(int,
   *     ViewGroup, boolean)} will be called to inflate the hierarchy.
   * @param parent the view that will be used as the parent when inflating the hierarchy.
   * @param attachToParent whether the inflated hierarchy should be attached to the provided
   *     {@code parent}. If {@code true}, {@code parent} must be non-null.
   */
  @NonNull
  public static ItemCourseLikeRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives correct layout params and still returns the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.item_course_like_recommend_item, parent, false);
    // With attachToParent true, a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views of the provided root view.
   *
   * @param rootView the root view of the layout to bind.
   */
  @NonNull
  public static ItemCourseLikeRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so the first null breaks out with that view's id.
    // Views are checked in the order cover, course count, name, old price, price, study count,
    // title.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // Field names drop the iv_ and tv_ prefixes of their ids, for example tv_courseCount becomes
      // courseCount.
      id = R.id.tv_courseCount;
      TextView courseCount = ViewBindings.findChildViewById(rootView, id);
      if (courseCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_oldPrice;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_studyNum;
      TextView studyNum = ViewBindings.findChildViewById(rootView, id);
      if (studyNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven views exist. Only then is the root cast checked, and a wrong
      // root type throws ClassCastException.
      return new ItemCourseLikeRecommendItemBinding((ConstraintLayout) rootView, cover,
          courseCount, name, oldPrice, price, studyNum, title);
    }
    // Names the missing view by its resource name instead of its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
