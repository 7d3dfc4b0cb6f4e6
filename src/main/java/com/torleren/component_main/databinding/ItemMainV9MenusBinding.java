/*
 * Binds an item_main_v9_menus layout: a ConstraintLayout holding eight included menu items, plus a
 * Space, an ImageView and a LinearLayout for a living badge. Each include is found by ID under the
 * root and then bound in turn by ItemMainV9MenuBinding.bind, so the public includeItem0 to
 * includeItem7 fields are child bindings, not raw views. Binding is all-or-nothing: a missing
 * include, a missing header or title inside one, or a missing badge view stops bind with an
 * exception before any object is built.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;

public final class ItemMainV9MenusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The includeItem fields are nested bindings; reach the included row's own root with getRoot and
   * its children with ivHeader and tvTitle.
   */
  @NonNull
  public final ItemMainV9MenuBinding includeItem0;

  @NonNull
  public final ItemMainV9MenuBinding includeItem1;

  @NonNull
  public final ItemMainV9MenuBinding includeItem2;

  @NonNull
  public final ItemMainV9MenuBinding includeItem3;

  @NonNull
  public final ItemMainV9MenuBinding includeItem4;

  @NonNull
  public final ItemMainV9MenuBinding includeItem5;

  @NonNull
  public final ItemMainV9MenuBinding includeItem6;

  @NonNull
  public final ItemMainV9MenuBinding includeItem7;

  /**
   * A Space, so it takes up layout room without drawing anything.
   */
  @NonNull
  public final Space indicatorLivingBadge;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final LinearLayout vLivingBadge;

  /**
   * Private; bind passes eight child bindings and three views, all already resolved.
   */
  private ItemMainV9MenusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMainV9MenuBinding includeItem0, @NonNull ItemMainV9MenuBinding includeItem1,
      @NonNull ItemMainV9MenuBinding includeItem2, @NonNull ItemMainV9MenuBinding includeItem3,
      @NonNull ItemMainV9MenuBinding includeItem4, @NonNull ItemMainV9MenuBinding includeItem5,
      @NonNull ItemMainV9MenuBinding includeItem6, @NonNull ItemMainV9MenuBinding includeItem7,
      @NonNull Space indicatorLivingBadge, @NonNull ImageView ivLive,
      @NonNull LinearLayout vLivingBadge) {
    this.rootView = rootView;
    this.includeItem0 = includeItem0;
    this.includeItem1 = includeItem1;
    this.includeItem2 = includeItem2;
    this.includeItem3 = includeItem3;
    this.includeItem4 = includeItem4;
    this.includeItem5 = includeItem5;
    this.includeItem6 = includeItem6;
    this.includeItem7 = includeItem7;
    this.indicatorLivingBadge = indicatorLivingBadge;
    this.ivLive = ivLive;
    this.vLivingBadge = vLivingBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9MenusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9MenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_main_v9_menus, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9MenusBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // Failures come from two places: a missing include ID breaks out here with id set, while a
    // missing header or title inside a found include throws from the nested bind with that ID's
    // name.
    missingId: {
      id = R.id.include_item0;
      View includeItem0 = ViewBindings.findChildViewById(rootView, id);
      if (includeItem0 == null) {
        break missingId;
      }
      // Binding each include right after finding it means a broken include 0 throws before
      // include_item1 or any later ID is even looked up.
      ItemMainV9MenuBinding binding_includeItem0 = ItemMainV9MenuBinding.bind(includeItem0);

      id = R.id.include_item1;
      View includeItem1 = ViewBindings.findChildViewById(rootView, id);
      if (includeItem1 == null) {
        break missingId;
      }
      ItemMainV9MenuBinding binding_includeItem1 = ItemMainV9MenuBinding.bind(includeItem1);

      id = R.id.include_item2;
      View includeItem2 = ViewBindings.findChildViewById(rootView, id);
      if (includeItem2 == null) {
        break missingId;
      }
      ItemMainV9MenuBinding binding_includeItem2 = ItemMainV9MenuBinding.bind(includeItem2);

      id = R.id.include_item3;
      View includeItem3 = ViewBindings.findChildViewById(rootView, id);
      if (includeItem3 == null) {
        break missingId;
      }
      ItemMainV9MenuBinding binding_includeItem3 = ItemMainV9MenuBinding.bind(includeItem3);

      id = R.id.include_item4;
      View includeItem4 = ViewBindings.findChildViewById(rootView, id);
      if (includeItem4 == null) {
        break missingId;
      }
      ItemMainV9MenuBinding binding_includeItem4 = ItemMainV9MenuBinding.bind(includeItem4);

      id = R.id.include_item5;
      View includeItem5 = ViewBindings.findChildViewById(rootView, id);
      if (includeItem5 == null) {
        break missingId;
      }
      ItemMainV9MenuBinding binding_includeItem5 = ItemMainV9MenuBinding.bind(includeItem5);

      id = R.id.include_item6;
      View includeItem6 = ViewBindings.findChildViewById(rootView, id);
      if (includeItem6 == null) {
        break missingId;
      }
      ItemMainV9MenuBinding binding_includeItem6 = ItemMainV9MenuBinding.bind(includeItem6);

      id = R.id.include_item7;
      View includeItem7 = ViewBindings.findChildViewById(rootView, id);
      if (includeItem7 == null) {
        break missingId;
      }
      // At this point all eight includes are bound; the three badge-related views follow in the
      // same first-miss order.
      ItemMainV9MenuBinding binding_includeItem7 = ItemMainV9MenuBinding.bind(includeItem7);

      // If indicator_livingBadge is missing, all eight includes have bound, id is left at
      // indicator_livingBadge, and iv_live and v_livingBadge are not tried.
      id = R.id.indicator_livingBadge;
      Space indicatorLivingBadge = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLivingBadge == null) {
        break missingId;
      }

      // Searches the whole tree under the root, not a single include.
      id = R.id.iv_live;
      ImageView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.v_livingBadge;
      LinearLayout vLivingBadge = ViewBindings.findChildViewById(rootView, id);
      if (vLivingBadge == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and runs only after all eleven lookups and eight
      // nested binds succeed.
      return new ItemMainV9MenusBinding((ConstraintLayout) rootView, binding_includeItem0,
          binding_includeItem1, binding_includeItem2, binding_includeItem3, binding_includeItem4,
          binding_includeItem5, binding_includeItem6, binding_includeItem7, indicatorLivingBadge,
          ivLive, vLivingBadge);
    }
    // id holds the last top-level ID tried; errors from inside an include never reach this line
    // because the nested bind throws its own exception first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
