/*
 * Binds a header layout made of two included sections: a banner bound by the list component's
 * IncludeCommonBannerBinding and a category block bound by IncludeLiveSpeechCategoryBinding. bind
 * finds each include's root by id and hands it to that class's bind, so the header's fields are
 * bindings rather than plain views. If either include root is absent, a NullPointerException names
 * it.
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

import com.torleren.component_list.databinding.IncludeCommonBannerBinding;
import com.torleren.component_main.R;

public final class IncludeLiveSpeechHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeCommonBannerBinding includeBanner;

  /**
   * Exposes only the FlexboxLayout root of the category include, since that binding binds no
   * children.
   */
  @NonNull
  public final IncludeLiveSpeechCategoryBinding includeCategory;

  private IncludeLiveSpeechHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeCommonBannerBinding includeBanner,
      @NonNull IncludeLiveSpeechCategoryBinding includeCategory) {
    this.rootView = rootView;
    this.includeBanner = includeBanner;
    this.includeCategory = includeCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLiveSpeechHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLiveSpeechHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_live_speech_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLiveSpeechHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include_banner;
      View includeBanner = ViewBindings.findChildViewById(rootView, id);
      if (includeBanner == null) {
        break missingId;
      }
      // Built as soon as its root is found; the category lookup runs only after this call returns.
      IncludeCommonBannerBinding binding_includeBanner = IncludeCommonBannerBinding.bind(includeBanner);

      id = R.id.include_category;
      View includeCategory = ViewBindings.findChildViewById(rootView, id);
      if (includeCategory == null) {
        break missingId;
      }
      // The found view goes to a bind that casts it to FlexboxLayout, so the include's root must
      // be of that type.
      IncludeLiveSpeechCategoryBinding binding_includeCategory = IncludeLiveSpeechCategoryBinding.bind(includeCategory);

      // The root cast requires a ConstraintLayout.
      return new IncludeLiveSpeechHeaderBinding((ConstraintLayout) rootView,
          binding_includeBanner, binding_includeCategory);
    }
    // Example: with include_banner present and include_category absent, id is
    // R.id.include_category here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
