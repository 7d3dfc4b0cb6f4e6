/*
 * Binds a LinearLayout-rooted header whose one bound child is an included common banner. bind
 * looks up include_banner, wraps it with IncludeCommonBannerBinding.bind, and returns the binding.
 * If the include is absent, it throws a NullPointerException naming that id.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.databinding.IncludeCommonBannerBinding;
import com.torleren.component_main.R;

public final class IncludeThumbsSheepHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding from the list component; the banner's views are reached through it.
   */
  @NonNull
  public final IncludeCommonBannerBinding includeBanner;

  private IncludeThumbsSheepHeadBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeCommonBannerBinding includeBanner) {
    this.rootView = rootView;
    this.includeBanner = includeBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeThumbsSheepHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeThumbsSheepHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent gives layout params without the view being added;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.include_thumbs_sheep_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeThumbsSheepHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    // With a single lookup, the only way out of this block without returning is an absent
    // include_banner.
    missingId: {
      id = R.id.include_banner;
      View includeBanner = ViewBindings.findChildViewById(rootView, id);
      if (includeBanner == null) {
        break missingId;
      }
      IncludeCommonBannerBinding binding_includeBanner = IncludeCommonBannerBinding.bind(includeBanner);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new IncludeThumbsSheepHeadBinding((LinearLayout) rootView, binding_includeBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
