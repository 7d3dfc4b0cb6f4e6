/*
 * Holds the inflated item_go_site_bottom_introduction layout, whose root is a LinearLayout. That
 * root is exposed twice, through getRoot() and the introduction field. inflate creates the view
 * tree and passes its root to bind, which only checks it for null and casts it.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_liveproxy.R;

public final class ItemGoSiteBottomIntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout introduction;

  private ItemGoSiteBottomIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout introduction) {
    this.rootView = rootView;
    this.introduction = introduction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoSiteBottomIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoSiteBottomIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps parent's layout params but gives
    // bind the new root rather than the parent. This is why attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_go_site_bottom_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoSiteBottomIntroductionBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected explicitly
    // with the name "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup: introduction is the root itself, and a root of another type throws
    // ClassCastException.
    LinearLayout introduction = (LinearLayout) rootView;

    return new ItemGoSiteBottomIntroductionBinding((LinearLayout) rootView, introduction);
  }
}
