/*
 * Wraps the menu_user_center_subscribe layout, which is a single BGABadgeAppCompatImageView with
 * no child lookups. inflate creates the view and calls bind, which checks for null and casts the
 * root.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.badgeview.BGABadgeAppCompatImageView;

import com.torleren.component_list.R;

public final class MenuUserCenterSubscribeBinding implements ViewBinding {
  @NonNull
  private final BGABadgeAppCompatImageView root;

  private MenuUserCenterSubscribeBinding(@NonNull BGABadgeAppCompatImageView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public BGABadgeAppCompatImageView getRoot() {
    return root;
  }

  @NonNull
  public static MenuUserCenterSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuUserCenterSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_user_center_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuUserCenterSubscribeBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into an NPE naming rootView, since the @NonNull
    // annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a BGABadgeAppCompatImageView or a subclass.
    return new MenuUserCenterSubscribeBinding((BGABadgeAppCompatImageView) rootView);
  }
}
