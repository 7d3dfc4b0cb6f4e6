/*
 * Binds item_common_tabs, whose whole layout is one BGABadgeAppCompatTextView. The binding holds
 * only that root and no child references.
 */
package com.torleren.component_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.badgeview.BGABadgeAppCompatTextView;

import com.torleren.component_base.R;

public final class ItemCommonTabsBinding implements ViewBinding {
  @NonNull
  private final BGABadgeAppCompatTextView rootView;

  private ItemCommonTabsBinding(@NonNull BGABadgeAppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BGABadgeAppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The detached inflate keeps root as the badge text view itself, so the cast in bind sees the
    // right object.
    View root = inflater.inflate(R.layout.item_common_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonTabsBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and is not enforced at runtime. A null argument is rejected
    // here, and the exception message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed. A root of any other type throws ClassCastException at this
    // cast.
    return new ItemCommonTabsBinding((BGABadgeAppCompatTextView) rootView);
  }
}
