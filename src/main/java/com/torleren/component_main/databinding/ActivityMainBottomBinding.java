/*
 * Binds the activity_main_bottom layout, a CoordinatorLayout root, to typed fields: a
 * DisPagerView, the views named for going to the top, a bottom bar, and five included items that
 * share one binding type. Both inflate methods funnel into bind, which checks ten ids in order and
 * stops at the first one with no view, reporting it through a NullPointerException. Each included
 * item is first found as a plain View and then wrapped by ItemMainBottomBarBinding.bind. Callers
 * therefore reach an item's inner views through its binding rather than through the raw view.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;
import com.torleren.widget.DisPagerView;

public final class ActivityMainBottomBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Filled from the id fl_bottomBar, even though the view is typed ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout bottomBar;

  /**
   * Filled from the id cl_goTop, not goTop, and typed LinearLayout; a layout rename must change
   * the id in bind, not this field.
   */
  @NonNull
  public final LinearLayout goTop;

  /**
   * Holds the binding of an included layout rather than the included View; the four fields after
   * it work the same way with the same binding type.
   */
  @NonNull
  public final ItemMainBottomBarBinding includeAllCategory;

  @NonNull
  public final ItemMainBottomBarBinding includeLiveIndex;

  @NonNull
  public final ItemMainBottomBarBinding includeRecommend;

  @NonNull
  public final ItemMainBottomBarBinding includeTalkerSchool;

  @NonNull
  public final ItemMainBottomBarBinding includeVip;

  @NonNull
  public final ImageSwitcher isGoTop;

  @NonNull
  public final TextView tvGoTop;

  @NonNull
  public final DisPagerView vpContent;

  private ActivityMainBottomBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull LinearLayout goTop,
      @NonNull ItemMainBottomBarBinding includeAllCategory,
      @NonNull ItemMainBottomBarBinding includeLiveIndex,
      @NonNull ItemMainBottomBarBinding includeRecommend,
      @NonNull ItemMainBottomBarBinding includeTalkerSchool,
      @NonNull ItemMainBottomBarBinding includeVip, @NonNull ImageSwitcher isGoTop,
      @NonNull TextView tvGoTop, @NonNull DisPagerView vpContent) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.goTop = goTop;
    this.includeAllCategory = includeAllCategory;
    this.includeLiveIndex = includeLiveIndex;
    this.includeRecommend = includeRecommend;
    this.includeTalkerSchool = includeTalkerSchool;
    this.includeVip = includeVip;
    this.isGoTop = isGoTop;
    this.tvGoTop = tvGoTop;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView throws. Bind runs after the
    // view is attached, so a bind that fails can still leave the root added to parent.
    View root = inflater.inflate(R.layout.activity_main_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBottomBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The lookup order differs from the field order: cl_goTop is checked before fl_bottomBar, so
    // if both are missing the error names cl_goTop.
    missingId: {
      id = R.id.cl_goTop;
      LinearLayout goTop = ViewBindings.findChildViewById(rootView, id);
      if (goTop == null) {
        break missingId;
      }

      id = R.id.fl_bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.include_allCategory;
      View includeAllCategory = ViewBindings.findChildViewById(rootView, id);
      if (includeAllCategory == null) {
        break missingId;
      }
      // Wrapping happens only after the include is known to exist; the constructor receives this
      // binding, not the include view.
      ItemMainBottomBarBinding binding_includeAllCategory = ItemMainBottomBarBinding.bind(includeAllCategory);

      id = R.id.include_liveIndex;
      View includeLiveIndex = ViewBindings.findChildViewById(rootView, id);
      if (includeLiveIndex == null) {
        break missingId;
      }
      ItemMainBottomBarBinding binding_includeLiveIndex = ItemMainBottomBarBinding.bind(includeLiveIndex);

      id = R.id.include_recommend;
      View includeRecommend = ViewBindings.findChildViewById(rootView, id);
      if (includeRecommend == null) {
        break missingId;
      }
      ItemMainBottomBarBinding binding_includeRecommend = ItemMainBottomBarBinding.bind(includeRecommend);

      id = R.id.include_talkerSchool;
      View includeTalkerSchool = ViewBindings.findChildViewById(rootView, id);
      if (includeTalkerSchool == null) {
        break missingId;
      }
      ItemMainBottomBarBinding binding_includeTalkerSchool = ItemMainBottomBarBinding.bind(includeTalkerSchool);

      id = R.id.include_vip;
      View includeVip = ViewBindings.findChildViewById(rootView, id);
      if (includeVip == null) {
        break missingId;
      }
      ItemMainBottomBarBinding binding_includeVip = ItemMainBottomBarBinding.bind(includeVip);

      id = R.id.is_goTop;
      ImageSwitcher isGoTop = ViewBindings.findChildViewById(rootView, id);
      if (isGoTop == null) {
        break missingId;
      }

      id = R.id.tv_goTop;
      TextView tvGoTop = ViewBindings.findChildViewById(rootView, id);
      if (tvGoTop == null) {
        break missingId;
      }

      id = R.id.vp_content;
      DisPagerView vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root, or a ClassCastException replaces the
      // missing-view error.
      return new ActivityMainBottomBinding((CoordinatorLayout) rootView, bottomBar, goTop,
          binding_includeAllCategory, binding_includeLiveIndex, binding_includeRecommend,
          binding_includeTalkerSchool, binding_includeVip, isGoTop, tvGoTop, vpContent);
    }
    // If include_vip is missing, id still holds R.id.include_vip here, and the message ends with
    // its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
