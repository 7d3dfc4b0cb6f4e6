/*
 * Binds the fragment_main_v9 layout to typed fields for a SmartRefreshLayout, the list
 * RecyclerView and a second RecyclerView with the id rv_domain. Its FrameLayout root also serves
 * as baseListRoot. Both inflate methods end in bind, which checks three ids in order and throws a
 * NullPointerException naming the first one with no view.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydara.contentlistfragment.widget.SmartRefreshLayout;
import com.torleren.component_main.R;

public final class FragmentMainV9Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView baseListRecyclerView;

  /**
   * This is the same object as rootView and getRoot.
   */
  @NonNull
  public final FrameLayout baseListRoot;

  @NonNull
  public final SmartRefreshLayout baseListSwipe;

  @NonNull
  public final RecyclerView rvDomain;

  private FragmentMainV9Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView baseListRecyclerView, @NonNull FrameLayout baseListRoot,
      @NonNull SmartRefreshLayout baseListSwipe,
      @NonNull RecyclerView rvDomain) {
    this.rootView = rootView;
    this.baseListRecyclerView = baseListRecyclerView;
    this.baseListRoot = baseListRoot;
    this.baseListSwipe = baseListSwipe;
    this.rvDomain = rvDomain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainV9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainV9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_main_v9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainV9Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.baseList_recyclerView;
      RecyclerView baseListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (baseListRecyclerView == null) {
        break missingId;
      }

      // The root serves as baseList_root, so it is cast instead of looked up; a root that is not a
      // FrameLayout throws a ClassCastException rather than the missing-view error.
      FrameLayout baseListRoot = (FrameLayout) rootView;

      id = R.id.baseList_swipe;
      SmartRefreshLayout baseListSwipe = ViewBindings.findChildViewById(rootView, id);
      if (baseListSwipe == null) {
        break missingId;
      }

      id = R.id.rv_domain;
      RecyclerView rvDomain = ViewBindings.findChildViewById(rootView, id);
      if (rvDomain == null) {
        break missingId;
      }

      return new FragmentMainV9Binding((FrameLayout) rootView, baseListRecyclerView, baseListRoot,
          baseListSwipe, rvDomain);
    }
    // If rv_domain is missing, id still holds R.id.rv_domain, so the message ends with that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
