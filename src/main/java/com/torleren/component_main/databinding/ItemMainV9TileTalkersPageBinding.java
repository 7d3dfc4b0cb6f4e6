/*
 * Binds the item_main_v9_tile_talkers_page layout, which holds nine page items: one at the center
 * and four on each side, named left0 to left3 and right0 to right3. bind finds each item by id
 * under the root and wraps it right away in its own ItemMainV9TileTalkersPageItemBinding, so the
 * page exposes nine nested bindings instead of raw views. The items are checked one at a time in a
 * fixed order, center first. The first missing one ends the whole bind with an exception that
 * names it.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;

public final class ItemMainV9TileTalkersPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of these fields is a nested binding, so its image is reached through it, as in
   * includeCenter.image.
   */
  @NonNull
  public final ItemMainV9TileTalkersPageItemBinding includeCenter;

  @NonNull
  public final ItemMainV9TileTalkersPageItemBinding includeLeft0;

  @NonNull
  public final ItemMainV9TileTalkersPageItemBinding includeLeft1;

  @NonNull
  public final ItemMainV9TileTalkersPageItemBinding includeLeft2;

  @NonNull
  public final ItemMainV9TileTalkersPageItemBinding includeLeft3;

  @NonNull
  public final ItemMainV9TileTalkersPageItemBinding includeRight0;

  @NonNull
  public final ItemMainV9TileTalkersPageItemBinding includeRight1;

  @NonNull
  public final ItemMainV9TileTalkersPageItemBinding includeRight2;

  @NonNull
  public final ItemMainV9TileTalkersPageItemBinding includeRight3;

  private ItemMainV9TileTalkersPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMainV9TileTalkersPageItemBinding includeCenter,
      @NonNull ItemMainV9TileTalkersPageItemBinding includeLeft0,
      @NonNull ItemMainV9TileTalkersPageItemBinding includeLeft1,
      @NonNull ItemMainV9TileTalkersPageItemBinding includeLeft2,
      @NonNull ItemMainV9TileTalkersPageItemBinding includeLeft3,
      @NonNull ItemMainV9TileTalkersPageItemBinding includeRight0,
      @NonNull ItemMainV9TileTalkersPageItemBinding includeRight1,
      @NonNull ItemMainV9TileTalkersPageItemBinding includeRight2,
      @NonNull ItemMainV9TileTalkersPageItemBinding includeRight3) {
    this.rootView = rootView;
    this.includeCenter = includeCenter;
    this.includeLeft0 = includeLeft0;
    this.includeLeft1 = includeLeft1;
    this.includeLeft2 = includeLeft2;
    this.includeLeft3 = includeLeft3;
    this.includeRight0 = includeRight0;
    this.includeRight1 = includeRight1;
    this.includeRight2 = includeRight2;
    this.includeRight3 = includeRight3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9TileTalkersPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9TileTalkersPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this one layout is inflated; bind then wraps child views that already exist in it,
    // without inflating anything further.
    View root = inflater.inflate(R.layout.item_main_v9_tile_talkers_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9TileTalkersPageBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    missingId: {
      // If no child carries include_center, bind stops here before any nested binding has been
      // created.
      id = R.id.include_center;
      View includeCenter = ViewBindings.findChildViewById(rootView, id);
      if (includeCenter == null) {
        break missingId;
      }
      // The nested bind casts the found view to ImageView, so each included root must be an
      // ImageView. A view of another type throws ClassCastException here rather than the
      // missing-view NullPointerException.
      ItemMainV9TileTalkersPageItemBinding bindingIncludeCenter = ItemMainV9TileTalkersPageItemBinding.bind(includeCenter);

      // Each later item follows the same find-then-wrap steps. A nested binding made for an
      // earlier item is dropped if a later one is missing.
      id = R.id.include_left0;
      View includeLeft0 = ViewBindings.findChildViewById(rootView, id);
      if (includeLeft0 == null) {
        break missingId;
      }
      ItemMainV9TileTalkersPageItemBinding bindingIncludeLeft0 = ItemMainV9TileTalkersPageItemBinding.bind(includeLeft0);

      id = R.id.include_left1;
      View includeLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (includeLeft1 == null) {
        break missingId;
      }
      ItemMainV9TileTalkersPageItemBinding bindingIncludeLeft1 = ItemMainV9TileTalkersPageItemBinding.bind(includeLeft1);

      id = R.id.include_left2;
      View includeLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (includeLeft2 == null) {
        break missingId;
      }
      ItemMainV9TileTalkersPageItemBinding bindingIncludeLeft2 = ItemMainV9TileTalkersPageItemBinding.bind(includeLeft2);

      id = R.id.include_left3;
      View includeLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (includeLeft3 == null) {
        break missingId;
      }
      ItemMainV9TileTalkersPageItemBinding bindingIncludeLeft3 = ItemMainV9TileTalkersPageItemBinding.bind(includeLeft3);

      id = R.id.include_right0;
      View includeRight0 = ViewBindings.findChildViewById(rootView, id);
      if (includeRight0 == null) {
        break missingId;
      }
      ItemMainV9TileTalkersPageItemBinding bindingIncludeRight0 = ItemMainV9TileTalkersPageItemBinding.bind(includeRight0);

      id = R.id.include_right1;
      View includeRight1 = ViewBindings.findChildViewById(rootView, id);
      if (includeRight1 == null) {
        break missingId;
      }
      ItemMainV9TileTalkersPageItemBinding bindingIncludeRight1 = ItemMainV9TileTalkersPageItemBinding.bind(includeRight1);

      id = R.id.include_right2;
      View includeRight2 = ViewBindings.findChildViewById(rootView, id);
      if (includeRight2 == null) {
        break missingId;
      }
      ItemMainV9TileTalkersPageItemBinding bindingIncludeRight2 = ItemMainV9TileTalkersPageItemBinding.bind(includeRight2);

      // include_right3 is checked last, so it is reported only when all eight other items were
      // found.
      id = R.id.include_right3;
      View includeRight3 = ViewBindings.findChildViewById(rootView, id);
      if (includeRight3 == null) {
        break missingId;
      }
      ItemMainV9TileTalkersPageItemBinding bindingIncludeRight3 = ItemMainV9TileTalkersPageItemBinding.bind(includeRight3);

      // The nine bindings go to the constructor in the order of its parameters: center, left0 to
      // left3, then right0 to right3. All share one type, so swapping two would bind the wrong
      // slot without any error.
      return new ItemMainV9TileTalkersPageBinding((ConstraintLayout) rootView,
          bindingIncludeCenter, bindingIncludeLeft0, bindingIncludeLeft1, bindingIncludeLeft2,
          bindingIncludeLeft3, bindingIncludeRight0, bindingIncludeRight1, bindingIncludeRight2,
          bindingIncludeRight3);
    }
    // id names the first item that was not found. For example, if include_left2 is missing, the
    // bindings for center, left0 and left1 were already made and are discarded, and the message
    // names include_left2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
