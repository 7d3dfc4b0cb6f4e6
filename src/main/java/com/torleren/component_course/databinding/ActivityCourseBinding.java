/*
 * Binds the activity_course layout, a LinearLayout root, to typed fields. Eight of the fields are
 * views looked up directly. The other two wrap included layouts: bind finds each include's root
 * view by id and hands it to that layout's own binding class. As in the other bindings, the
 * lookups run in a fixed order, the first absent id ends the run with a NullPointerException
 * naming it, and the private constructor is reached only when every lookup has succeeded.
 */
package com.torleren.component_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.FixCollapsingToolbarLayout;
import com.torleren.component_course.R;
import com.torleren.widget.NestedScrollingViewPager;
import com.torleren.widget.TabLayout;

public final class ActivityCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final FixCollapsingToolbarLayout ctlToolbar;

  /**
   * Holds a binding, not a view; the views inside the included header layout are reached through
   * this object's own fields.
   */
  @NonNull
  public final IncludeCourseDetailHeaderBinding includeHeader;

  @NonNull
  public final IncludeCoursePayBinding includePay;

  @NonNull
  public final ImageView ivCover;

  /**
   * Typed as plain View, so the layout may use any view class under iv_shadow without failing the
   * cast in bind.
   */
  @NonNull
  public final View ivShadow;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NestedScrollingViewPager vpContent;

  private ActivityCourseBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout clHeader, @NonNull FixCollapsingToolbarLayout ctlToolbar,
      @NonNull IncludeCourseDetailHeaderBinding includeHeader,
      @NonNull IncludeCoursePayBinding includePay, @NonNull ImageView ivCover,
      @NonNull View ivShadow, @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull NestedScrollingViewPager vpContent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clHeader = clHeader;
    this.ctlToolbar = ctlToolbar;
    this.includeHeader = includeHeader;
    this.includePay = includePay;
    this.ivCover = ivCover;
    this.ivShadow = ivShadow;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // The detached tree has no container layout params, and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root rather than parent depends on this false. The manual addView below
    // then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with that view's id.
    int id;
    // Lookups follow field order from appBar to vp_content. If cl_header and tabs are both absent,
    // only cl_header is reported, because the break happens there.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.ctl_toolbar;
      FixCollapsingToolbarLayout ctlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ctlToolbar == null) {
        break missingId;
      }

      id = R.id.include_header;
      // Only the included layout's root is checked for presence here; what must exist inside it is
      // up to IncludeCourseDetailHeaderBinding.bind.
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      // The nested bind runs before any later id is looked up, so any exception it throws
      // propagates out of this bind before include_pay and the views after it are checked.
      IncludeCourseDetailHeaderBinding binding_includeHeader = IncludeCourseDetailHeaderBinding.bind(includeHeader);

      id = R.id.include_pay;
      View includePay = ViewBindings.findChildViewById(rootView, id);
      if (includePay == null) {
        break missingId;
      }
      // Wrapped the same way as the header, in the middle of the sequence, so a missing
      // include_pay view is reported before iv_cover is looked up.
      IncludeCoursePayBinding binding_includePay = IncludeCoursePayBinding.bind(includePay);

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      View ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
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
      NestedScrollingViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws. The two nested bindings are passed
      // in place of their raw views.
      return new ActivityCourseBinding((LinearLayout) rootView, appBar, clHeader, ctlToolbar,
          binding_includeHeader, binding_includePay, ivCover, ivShadow, tabs, toolbar, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
