/*
 * Binds the fragment_live_speech_list layout, whose root is a ConstraintLayout, to typed fields.
 * These cover a SwipeRefreshLayout list, two Space guides, two ImageViews, a second RecyclerView
 * with its background view, and an included category section. Both inflate methods end in bind,
 * which looks up nine child ids in order and throws a NullPointerException naming the first id
 * with no view. The root view is used for both getRoot and baseListRoot, so both return the same
 * object.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydara.contentlistfragment.widget.SwipeRefreshLayout;
import com.torleren.component_main.R;

public final class FragmentLiveSpeechListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView baseListRecyclerView;

  /**
   * This is the same object as rootView; no separate view is searched for to fill it.
   */
  @NonNull
  public final ConstraintLayout baseListRoot;

  @NonNull
  public final SwipeRefreshLayout baseListSwipe;

  @NonNull
  public final Space guideBottom;

  @NonNull
  public final Space guideTop;

  /**
   * Holds the binding built from the included include_category view, not the view itself.
   */
  @NonNull
  public final IncludeLiveSpeechCategoryBinding includeCategory;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView rvIndicator;

  @NonNull
  public final View vIndicatorBg;

  private FragmentLiveSpeechListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView baseListRecyclerView, @NonNull ConstraintLayout baseListRoot,
      @NonNull SwipeRefreshLayout baseListSwipe,
      @NonNull Space guideBottom, @NonNull Space guideTop,
      @NonNull IncludeLiveSpeechCategoryBinding includeCategory, @NonNull ImageView ivBottom,
      @NonNull ImageView ivTop, @NonNull RecyclerView rvIndicator, @NonNull View vIndicatorBg) {
    this.rootView = rootView;
    this.baseListRecyclerView = baseListRecyclerView;
    this.baseListRoot = baseListRoot;
    this.baseListSwipe = baseListSwipe;
    this.guideBottom = guideBottom;
    this.guideTop = guideTop;
    this.includeCategory = includeCategory;
    this.ivBottom = ivBottom;
    this.ivTop = ivTop;
    this.rvIndicator = rvIndicator;
    this.vIndicatorBg = vIndicatorBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveSpeechListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveSpeechListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_live_speech_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveSpeechListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.baseList_recyclerView;
      RecyclerView baseListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (baseListRecyclerView == null) {
        break missingId;
      }

      // The root itself is the baseList_root view, so it is cast rather than searched for. id is
      // not updated because this step cannot fail with a missing view; a root that is not a
      // ConstraintLayout throws a ClassCastException here.
      ConstraintLayout baseListRoot = (ConstraintLayout) rootView;

      id = R.id.baseList_swipe;
      SwipeRefreshLayout baseListSwipe = ViewBindings.findChildViewById(rootView, id);
      if (baseListSwipe == null) {
        break missingId;
      }

      id = R.id.guide_bottom;
      Space guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Space guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.include_category;
      View includeCategory = ViewBindings.findChildViewById(rootView, id);
      if (includeCategory == null) {
        break missingId;
      }
      // Wrapped only after the include was found; the constructor receives this binding.
      IncludeLiveSpeechCategoryBinding binding_includeCategory = IncludeLiveSpeechCategoryBinding.bind(includeCategory);

      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rv_indicator;
      RecyclerView rvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicator == null) {
        break missingId;
      }

      id = R.id.v_indicatorBg;
      View vIndicatorBg = ViewBindings.findChildViewById(rootView, id);
      if (vIndicatorBg == null) {
        break missingId;
      }

      // This casts the same root a second time; it already passed the earlier cast, so it cannot
      // fail here.
      return new FragmentLiveSpeechListBinding((ConstraintLayout) rootView, baseListRecyclerView,
          baseListRoot, baseListSwipe, guideBottom, guideTop, binding_includeCategory, ivBottom,
          ivTop, rvIndicator, vIndicatorBg);
    }
    // If guide_top is missing, id still holds R.id.guide_top, so the message names it in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
