/*
 * Binds the subscribe-recommend layout, whose FrameLayout root holds a RecyclerView, a
 * SwipeRefreshLayout from the contentlistfragment widget package and a RadioGroup. bind resolves
 * the three children by id in order and also exposes the root a second time as contentLayout. Any
 * missing id stops the lookups and raises a NullPointerException naming it.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydara.contentlistfragment.widget.SwipeRefreshLayout;
import com.torleren.component_list.R;

/**
 * FragmentSubscribeRecommendBinding is generated from fragment_subscribe_recommend.xml.
 *
 */
public final class FragmentSubscribeRecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RadioGroup indicatorGroup;

  private FragmentSubscribeRecommendBinding(@NonNull FrameLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout contentLayout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RadioGroup indicatorGroup) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.swipeRefresh = swipeRefresh;
    this.indicatorGroup = indicatorGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentSubscribeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscribeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects.
    // The parent only contributes layout params, and attaching, if asked for, is a separate
    // addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_subscribe_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscribeRecommendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.baseList_recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // contentLayout is the root itself, not a looked-up child, so contentLayout and rootLayout
      // refer to one object. A root that is not a FrameLayout throws ClassCastException here,
      // after recyclerView was found but before the refresh and indicator ids are checked.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.baseList_swipe;
      // The type is the contentlistfragment SwipeRefreshLayout, so a view under baseList_swipe of
      // another class fails with ClassCastException instead of the missing-id error.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.rg_indicator;
      RadioGroup indicatorGroup = ViewBindings.findChildViewById(rootView, id);
      if (indicatorGroup == null) {
        break missingId;
      }

      return new FragmentSubscribeRecommendBinding((FrameLayout) rootView, recyclerView,
          contentLayout, swipeRefresh, indicatorGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
