package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

/**
 * A view binding class for the layout {@code item_course_head.xml}.
 * <p>
 * Exposes references to the layout's root view and all views that
 * have an {@code android:id} attribute.
 */
public final class ItemCourseHeadBinding implements ViewBinding {
  /**
   * The root is held as a LinearLayout because bind casts to it, so the root tag of
   * item_course_head must stay a LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Each included layout is exposed as its own binding object, so its inner views are reached
   * through it rather than through this class.
   */
  @NonNull
  public final IncludeCommonBannerBinding includeBanner;

  @NonNull
  public final IncludeCourseContentMenuBinding includeContentMenu;

  @NonNull
  public final ItemCourseDirectionBinding includeDirection;

  private ItemCourseHeadBinding(@NonNull LinearLayout root,
      @NonNull IncludeCommonBannerBinding includeBanner,
      @NonNull IncludeCourseContentMenuBinding includeContentMenu,
      @NonNull ItemCourseDirectionBinding includeDirection) {
    this.root = root;
    this.includeBanner = includeBanner;
    this.includeContentMenu = includeContentMenu;
    this.includeDirection = includeDirection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates and binds a {@code ItemCourseHeadBinding} from a {@link LayoutInflater}.
   *
   * @param inflater the {@code LayoutInflater} to use.
   */
  @NonNull
  public static ItemCourseHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, binds and optionally attaches a {@code ItemCourseHeadBinding} from a
   * {@link LayoutInflater}.
   *
   * @param inflater the {@code LayoutInflater} whose {@link LayoutInflater#inflate(int,
   *     ViewGroup, boolean)} will be called to inflate the hierarchy.
   * @param parent the view that will be used as the parent when inflating the hierarchy.
   * @param attachToParent whether the inflated hierarchy should be attached to the provided
   *     {@code parent}. If {@code true}, {@code parent} must be non-null.
   */
  @NonNull
  public static ItemCourseHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params, while inflate still returns
    // the layout's own root instead of the parent, which bind needs.
    View root = inflater.inflate(R.layout.item_course_head, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a NullPointerException
    // after inflation has already run.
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
  public static ItemCourseHeadBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so leaving this block through break reports the first
    // missing view. The lookup order decides which id is named.
    missingId: {
      View includeBanner;
      id = R.id.include_banner;
      includeBanner = ViewBindings.findChildViewById(rootView, id);
      if (includeBanner == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own views and throws its own exception,
      // before include_contentMenu is looked up.
      IncludeCommonBannerBinding binding_includeBanner = IncludeCommonBannerBinding.bind(includeBanner);

      View includeContentMenu;
      id = R.id.include_contentMenu;
      includeContentMenu = ViewBindings.findChildViewById(rootView, id);
      if (includeContentMenu == null) {
        break missingId;
      }
      IncludeCourseContentMenuBinding binding_includeContentMenu = IncludeCourseContentMenuBinding.bind(includeContentMenu);

      View includeDirection;
      id = R.id.include_direction;
      includeDirection = ViewBindings.findChildViewById(rootView, id);
      if (includeDirection == null) {
        break missingId;
      }
      ItemCourseDirectionBinding binding_includeDirection = ItemCourseDirectionBinding.bind(includeDirection);

      // The cast runs only after all three includes are found. A root of another type throws
      // ClassCastException here, not the missing-view exception.
      return new ItemCourseHeadBinding((LinearLayout) rootView, binding_includeBanner,
          binding_includeContentMenu, binding_includeDirection);
    }
    // Turns the int id into its resource name, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
