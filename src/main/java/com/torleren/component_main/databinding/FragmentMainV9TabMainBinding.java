/*
 * Binds a constraint-rooted layout that holds a search include, header image, icon, tab strip and
 * pager to typed fields. inflate builds the tree and hands it to bind. bind finds each required
 * child by id in order and builds the binding only if all five are present; otherwise it throws a
 * NullPointerException naming the first id not found. The tab strip and pager are exposed as
 * separate fields, and the binding itself does not connect them.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ogaclejapan.smarttablayout.ViewPager2SmartTabLayout;
import com.torleren.component_main.R;
import com.torleren.widget.OutlineClipImageView;

public final class FragmentMainV9TabMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding of the included search row, built by ItemMainV9SearchBinding.bind from the
   * include's root view.
   */
  @NonNull
  public final ItemMainV9SearchBinding includeSearch;

  @NonNull
  public final OutlineClipImageView ivHeaderImg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ViewPager2SmartTabLayout vTabs;

  @NonNull
  public final ViewPager2 vpContent;

  private FragmentMainV9TabMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMainV9SearchBinding includeSearch, @NonNull OutlineClipImageView ivHeaderImg,
      @NonNull ImageView ivIcon, @NonNull ViewPager2SmartTabLayout vTabs,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.includeSearch = includeSearch;
    this.ivHeaderImg = ivHeaderImg;
    this.ivIcon = ivIcon;
    this.vTabs = vTabs;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainV9TabMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainV9TabMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added by hand when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_v9_tab_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainV9TabMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it on the first child not found. For
    // example, if only vp_content is absent, the first four lookups pass and the error names
    // vp_content.
    missingId: {
      id = R.id.include_search;
      View includeSearch = ViewBindings.findChildViewById(rootView, id);
      if (includeSearch == null) {
        break missingId;
      }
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

      id = R.id.v_tabs;
      ViewPager2SmartTabLayout vTabs = ViewBindings.findChildViewById(rootView, id);
      if (vTabs == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentMainV9TabMainBinding((ConstraintLayout) rootView, binding_includeSearch,
          ivHeaderImg, ivIcon, vTabs, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
