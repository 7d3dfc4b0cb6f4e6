/*
 * Binds the activity_v8_live_detail layout, whose root is a SwipeRefreshLayout holding an app bar,
 * a collapsing toolbar, a toolbar, a LinearLayout and an included header. bind checks each child
 * id in turn. The included header is found as a plain View and handed to
 * IncludeV8LiveDetailHeadBinding.bind, which makes a nested binding exposed as includeHeader. The
 * swipeRefresh field and getRoot both return the same root object.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.FixCollapsingToolbarLayout;
import com.torleren.component_liveproxy.R;

public final class ActivityV8LiveDetailBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FixCollapsingToolbarLayout collapsingToolbar;

  /**
   * A nested binding rather than a View, so the header's children are reached through it and its
   * root through its getRoot.
   */
  @NonNull
  public final IncludeV8LiveDetailHeadBinding includeHeader;

  @NonNull
  public final LinearLayout ivContent;

  /**
   * Refers to the same object as rootView, so calls on it act on the layout's root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  private ActivityV8LiveDetailBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull FixCollapsingToolbarLayout collapsingToolbar,
      @NonNull IncludeV8LiveDetailHeadBinding includeHeader,
      @NonNull LinearLayout ivContent, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.includeHeader = includeHeader;
    this.ivContent = ivContent;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityV8LiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityV8LiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_v8_live_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityV8LiveDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The field name differs from the id: the view is looked up as collapsingToolbarLayout but
      // stored as collapsingToolbar.
      id = R.id.collapsingToolbarLayout;
      FixCollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.include_header;
      // Looked up as a generic View because an include tag's id is applied to the included
      // layout's root, whose type is set by that layout.
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      // Runs before iv_content and toolbar are checked, so anything the nested bind throws takes
      // precedence over those later lookups.
      IncludeV8LiveDetailHeadBinding binding_includeHeader = IncludeV8LiveDetailHeadBinding.bind(includeHeader);

      id = R.id.iv_content;
      LinearLayout ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      // The root view itself is the swipe-refresh layout
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast twice, once above for swipeRefresh and once here for the root field, and
      // both casts need it to be a SwipeRefreshLayout.
      return new ActivityV8LiveDetailBinding((SwipeRefreshLayout) rootView, appBar,
          collapsingToolbar, binding_includeHeader, ivContent, swipeRefresh, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
