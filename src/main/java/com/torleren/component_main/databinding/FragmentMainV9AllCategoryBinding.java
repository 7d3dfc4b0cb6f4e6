/*
 * Binds the fragment_main_v9_all_category layout, a CoordinatorLayout root, to typed fields. These
 * include an app bar with a collapsing toolbar, a header image, a category grid and row, an
 * included search item, and a SwipeRefreshLayout list. Both inflate methods end in bind, which
 * checks eleven ids in a fixed order and throws a NullPointerException naming the first one with
 * no view. Unlike the other list bindings here, baseListRoot comes from its own id lookup rather
 * than being the root, so a layout without that id fails to bind.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydara.contentlistfragment.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.FixCollapsingToolbarLayout;
import com.torleren.component_main.R;
import com.torleren.widget.OutlineClipImageView;

public final class FragmentMainV9AllCategoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView baseListRecyclerView;

  @NonNull
  public final ConstraintLayout baseListRoot;

  @NonNull
  public final SwipeRefreshLayout baseListSwipe;

  /**
   * Filled from the id collapsingToolbarLayout; the field name drops the Layout suffix.
   */
  @NonNull
  public final FixCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final GridLayout glCategory;

  /**
   * Holds the binding of the included search view, built by ItemMainV9SearchBinding.bind, rather
   * than the view.
   */
  @NonNull
  public final ItemMainV9SearchBinding includeSearch;

  @NonNull
  public final OutlineClipImageView ivHeaderImg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final Toolbar toolbar;

  private FragmentMainV9AllCategoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView baseListRecyclerView,
      @NonNull ConstraintLayout baseListRoot, @NonNull SwipeRefreshLayout baseListSwipe,
      @NonNull FixCollapsingToolbarLayout collapsingToolbar, @NonNull GridLayout glCategory,
      @NonNull ItemMainV9SearchBinding includeSearch, @NonNull OutlineClipImageView ivHeaderImg,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llCategory, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.baseListRecyclerView = baseListRecyclerView;
    this.baseListRoot = baseListRoot;
    this.baseListSwipe = baseListSwipe;
    this.collapsingToolbar = collapsingToolbar;
    this.glCategory = glCategory;
    this.includeSearch = includeSearch;
    this.ivHeaderImg = ivHeaderImg;
    this.ivIcon = ivIcon;
    this.llCategory = llCategory;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainV9AllCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainV9AllCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView throws; bind runs afterwards,
    // so a failed bind can leave the root already attached.
    View root = inflater.inflate(R.layout.fragment_main_v9_all_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainV9AllCategoryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw below with id still set to that lookup's id; later ids
    // are not checked, so only the first gap in this order is reported.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.baseList_recyclerView;
      RecyclerView baseListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (baseListRecyclerView == null) {
        break missingId;
      }

      // baseList_root is searched for here, not taken from the root as in FragmentMainV9Binding,
      // so this step can fail like any other lookup.
      id = R.id.baseList_root;
      ConstraintLayout baseListRoot = ViewBindings.findChildViewById(rootView, id);
      if (baseListRoot == null) {
        break missingId;
      }

      id = R.id.baseList_swipe;
      SwipeRefreshLayout baseListSwipe = ViewBindings.findChildViewById(rootView, id);
      if (baseListSwipe == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      // The id differs from the field name; a rename in the layout must update this id.
      FixCollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.gl_category;
      GridLayout glCategory = ViewBindings.findChildViewById(rootView, id);
      if (glCategory == null) {
        break missingId;
      }

      id = R.id.include_search;
      View includeSearch = ViewBindings.findChildViewById(rootView, id);
      if (includeSearch == null) {
        break missingId;
      }
      // Wrapped only after the include was found; the constructor stores this binding in
      // includeSearch.
      ItemMainV9SearchBinding binding_includeSearch = ItemMainV9SearchBinding.bind(includeSearch);

      id = R.id.iv_headerImg;
      OutlineClipImageView ivHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderImg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_category;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root, or a ClassCastException is thrown instead of
      // the missing-view error.
      return new FragmentMainV9AllCategoryBinding((CoordinatorLayout) rootView, appBar,
          baseListRecyclerView, baseListRoot, baseListSwipe, collapsingToolbar, glCategory,
          binding_includeSearch, ivHeaderImg, ivIcon, llCategory, toolbar);
    }
    // If ll_category is missing, id still holds R.id.ll_category, and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
