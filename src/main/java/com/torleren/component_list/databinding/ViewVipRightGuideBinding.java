/*
 * Wraps the view_vip_right_guide layout, whose only view is an ImageView root, so bind just
 * null-checks and casts it and getRoot returns it typed as ImageView.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class ViewVipRightGuideBinding implements ViewBinding {
  @NonNull
  private final ImageView root;

  private ViewVipRightGuideBinding(@NonNull ImageView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static ViewVipRightGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the ImageView gets no layout params from its XML layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipRightGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_vip_right_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipRightGuideBinding bind(@NonNull View rootView) {
    // Rejects null with a message naming the parameter, since @NonNull is not checked at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewVipRightGuideBinding((ImageView) rootView);
  }
}
