/*
 * Binds the activity_tab_pager layout, a ConstraintLayout root holding a floating add button, an
 * ad FrameLayout, a tab strip, a toolbar and a ViewPager, into one object. bind resolves the five
 * children in that order and throws for the first absent id. A layout that drops any of them
 * therefore fails at binding rather than at the first use of a field. inflate always goes through
 * bind, so inflated trees and trees that already exist are checked the same way.
 */
package com.torleren.component_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torleren.component_base.R;
import com.torleren.widget.TabLayout;

/**
 * Binding for activity_tab_pager. tabs uses the TabLayout from com.torleren.widget, not the
 * Material one, so the layout must declare that class.
 */
public final class ActivityTabPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This is the androidx ViewPager, so the layout must use that class and not ViewPager2, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager vpContent;

  private ActivityTabPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabAdd, @NonNull FrameLayout flAd, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.flAd = flAd;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given, since true would return the
    // parent and break the ConstraintLayout cast in bind.
    View root = inflater.inflate(R.layout.activity_tab_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception below names the first missing view.
    int id;
    missingId: {
      id = R.id.fab_add;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new ActivityTabPagerBinding((ConstraintLayout) rootView, fabAdd, flAd, tabs, toolbar,
          vpContent);
    }
    // With fab_add and fl_ad present but tabs absent, id equals R.id.tabs here, so the message
    // names tabs and says nothing about toolbar or vp_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
