/*
 * Binds the limited-time-free course screen, whose root is a SwipeRefreshLayout wrapping a
 * coordinator layout with a collapsing app bar, a toolbar, an included header and a RecyclerView.
 * inflate builds the layout and defers to bind. bind finds each child in order, wraps the header
 * in its own binding, and throws naming the first missing ID.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.FixCollapsingToolbarLayout;
import com.torleren.component_list.R;

public final class ActivityCourseLimitedTimeFreeBinding implements ViewBinding {
  /**
   * rootView and refresher refer to the same object, because bind takes the refresher from the
   * root rather than from a child.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FixCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final IncludeCourseLimitedFreeBinding header;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final SwipeRefreshLayout refresher;

  @NonNull
  public final Toolbar toolbar;

  /**
   * vRoot is a child found by the v_root ID and is distinct from rootView, which getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout vRoot;

  private ActivityCourseLimitedTimeFreeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FixCollapsingToolbarLayout collapsingToolbar,
      @NonNull IncludeCourseLimitedFreeBinding header, @NonNull RecyclerView content,
      @NonNull SwipeRefreshLayout refresher, @NonNull Toolbar toolbar,
      @NonNull CoordinatorLayout vRoot) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.header = header;
    this.content = content;
    this.refresher = refresher;
    this.toolbar = toolbar;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseLimitedTimeFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseLimitedTimeFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root. Attaching, when requested,
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_limited_time_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseLimitedTimeFreeBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      FixCollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The raw included view is checked for null here, and only a found view is handed to the
      // header binding's bind.
      id = R.id.include_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      IncludeCourseLimitedFreeBinding binding_header = IncludeCourseLimitedFreeBinding.bind(header);

      // The refresher is the root itself, so it is cast directly rather than searched for among
      // the children. This cast throws ClassCastException when the root is some other type, before
      // the remaining lookups run.
      SwipeRefreshLayout refresher = (SwipeRefreshLayout) rootView;

      id = R.id.rv_content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.v_root;
      CoordinatorLayout vRoot = ViewBindings.findChildViewById(rootView, id);
      if (vRoot == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, giving the same instance as
      // refresher.
      return new ActivityCourseLimitedTimeFreeBinding((SwipeRefreshLayout) rootView, appBar,
          collapsingToolbar, binding_header, content, refresher, toolbar, vRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
