/*
 * Binds the fragment_course_detail layout, whose FrameLayout root is exposed both through getRoot
 * and as the container field. Four children are also required: a SwipeRefreshLayout, an included
 * state view, a web view placeholder and a ProgressBar. The inflate overloads inflate the layout
 * and delegate to bind. bind casts the root first, then looks up the children in order and throws
 * naming the first absent ID.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydara.contentlistfragment.widget.SwipeRefreshLayout;
import com.torleren.component_list.R;

public final class FragmentCourseDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * container refers to the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * This SwipeRefreshLayout comes from the contentlistfragment widget package, not AndroidX, and
   * the layout view with ID baseList_swipe must be of that class.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Typed as plain View, so the included layout may have any root class. Only its presence is
   * checked.
   */
  @NonNull
  public final View includeState;

  /**
   * Filled from the ID webViewPlaceHolder, with a capital H, while the field name uses a lowercase
   * h. The R field must match the layout ID.
   */
  @NonNull
  public final View webViewPlaceholder;

  @NonNull
  public final ProgressBar webViewProgressBar;

  private FragmentCourseDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull View includeState, @NonNull View webViewPlaceholder,
      @NonNull ProgressBar webViewProgressBar) {
    this.rootView = rootView;
    this.container = container;
    this.swipeRefresh = swipeRefresh;
    this.includeState = includeState;
    this.webViewPlaceholder = webViewPlaceholder;
    this.webViewProgressBar = webViewProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's FrameLayout root, which bind casts.
    // If attached here, inflate would return parent instead.
    View root = inflater.inflate(R.layout.fragment_course_detail, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Unlike the child lookups, this cast happens before any ID check. A root that is not a
      // FrameLayout throws ClassCastException before any missing-view error can be raised.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.baseList_swipe;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.include_state;
      View includeState = ViewBindings.findChildViewById(rootView, id);
      if (includeState == null) {
        break missingId;
      }

      id = R.id.webViewPlaceHolder;
      View webViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (webViewPlaceholder == null) {
        break missingId;
      }

      id = R.id.webView_progressBar;
      ProgressBar webViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgressBar == null) {
        break missingId;
      }

      // The root is passed twice: once as the binding's root and once as container, so both fields
      // expose the same FrameLayout.
      return new FragmentCourseDetailBinding((FrameLayout) rootView, container, swipeRefresh,
          includeState, webViewPlaceholder, webViewProgressBar);
    }
    // id holds the last ID tried, the one that came back null, and it is turned into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
