/*
 * Binds the thirteen required views of the activity_subscribe layout to typed fields over a
 * CoordinatorLayout root. inflate creates the root and always finishes in bind. bind looks each
 * child up by ID in a fixed order, throws with the resource name of the first one it cannot find,
 * and otherwise builds the binding through the private constructor. The fields are final, so a
 * binding's references never change after creation.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.FixCollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_list.R;

public final class ActivitySubscribeBinding implements ViewBinding {
  /**
   * Private, and read only by getRoot, which returns it as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FixCollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * A Space, so a view that draws nothing itself, but it is still required, and bind fails if the
   * layout has no div_tab.
   */
  @NonNull
  public final Space divTab;

  @NonNull
  public final ExtendedFloatingActionLayout falMonth;

  @NonNull
  public final ExtendedFloatingActionLayout falTotal;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RoundedImageView ivBg;

  /**
   * rbMy, rbRecommend and rgTab are each found by their own ID. bind does not reach the buttons
   * through the group, so each ID must be present.
   */
  @NonNull
  public final RadioButton rbMy;

  @NonNull
  public final RadioButton rbRecommend;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTotal;

  /**
   * Invoked only by bind after all thirteen lookups returned a view, so every field here is
   * non-null.
   */
  private ActivitySubscribeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FixCollapsingToolbarLayout collapsingToolbarLayout, @NonNull Space divTab,
      @NonNull ExtendedFloatingActionLayout falMonth,
      @NonNull ExtendedFloatingActionLayout falTotal, @NonNull FrameLayout flContent,
      @NonNull RoundedImageView ivBg, @NonNull RadioButton rbMy, @NonNull RadioButton rbRecommend,
      @NonNull RadioGroup rgTab, @NonNull Toolbar toolbar, @NonNull TextView tvMonth,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.divTab = divTab;
    this.falMonth = falMonth;
    this.falTotal = falTotal;
    this.flContent = flContent;
    this.ivBg = ivBg;
    this.rbMy = rbMy;
    this.rbRecommend = rbRecommend;
    this.rgTab = rgTab;
    this.toolbar = toolbar;
    this.tvMonth = tvMonth;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the returned root is detached and carries no container
   * layout params.
   */
  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot fixed at false, parent only supplies layout params. The addView below
    // attaches exactly once when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // On each null result, control breaks to the code after this labelled block with id set to the
    // failing ID. The constructor call is reached only when none failed.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      FixCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.div_tab;
      Space divTab = ViewBindings.findChildViewById(rootView, id);
      if (divTab == null) {
        break missingId;
      }

      id = R.id.fal_month;
      ExtendedFloatingActionLayout falMonth = ViewBindings.findChildViewById(rootView, id);
      if (falMonth == null) {
        break missingId;
      }

      id = R.id.fal_total;
      ExtendedFloatingActionLayout falTotal = ViewBindings.findChildViewById(rootView, id);
      if (falTotal == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      RoundedImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.rb_my;
      RadioButton rbMy = ViewBindings.findChildViewById(rootView, id);
      if (rbMy == null) {
        break missingId;
      }

      id = R.id.rb_recommend;
      RadioButton rbRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rbRecommend == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view message when the layout's root is
      // not a CoordinatorLayout.
      return new ActivitySubscribeBinding((CoordinatorLayout) rootView, appBar,
          collapsingToolbarLayout, divTab, falMonth, falTotal, flContent, ivBg, rbMy, rbRecommend,
          rgTab, toolbar, tvMonth, tvTotal);
    }
    // For example, if appBar, collapsingToolbarLayout and div_tab are found but fal_month is not,
    // id holds R.id.fal_month. The message names it, whatever else is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
