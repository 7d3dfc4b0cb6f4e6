/*
 * Binds the fragment_my_subscribe layout, whose NestedFrameLayout root doubles as the container
 * field. The inflate overloads hand the root to bind. bind finds the recycler view, casts the
 * root, then finds the swipe layout and the sticky frame. It returns a binding only when all three
 * children are found; otherwise it throws naming the first missing id.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.elinkagescroll.view.NestedFrameLayout;
import com.sydara.contentlistfragment.widget.SwipeRefreshLayout;
import com.torleren.component_list.R;

public final class FragmentMySubscribeBinding implements ViewBinding {
  /**
   * This is the same object as container.
   */
  @NonNull
  private final NestedFrameLayout rootView;

  @NonNull
  public final RecyclerView baseListRecyclerView;

  /**
   * The root itself fills this field, through a cast in bind, not an id lookup.
   */
  @NonNull
  public final NestedFrameLayout container;

  /**
   * Unlike the other bindings, where the refresh view is the root, this one is a child found under
   * baseList_swipe, and it is the imported com.sydara class.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The view is found under fl_sticky.
   */
  @NonNull
  public final FrameLayout stickyLayout;

  /**
   * The constructor is private, so only bind builds instances, after all views have been
   * confirmed.
   */
  private FragmentMySubscribeBinding(@NonNull NestedFrameLayout rootView,
      @NonNull RecyclerView baseListRecyclerView, @NonNull NestedFrameLayout container,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull FrameLayout stickyLayout) {
    this.rootView = rootView;
    this.baseListRecyclerView = baseListRecyclerView;
    this.container = container;
    this.swipeRefresh = swipeRefresh;
    this.stickyLayout = stickyLayout;
  }

  @Override
  @NonNull
  public NestedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only gives layout params; attaching happens in addView
    // below.
    View root = inflater.inflate(R.layout.fragment_my_subscribe, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMySubscribeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.baseList_recyclerView;
      RecyclerView baseListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (baseListRecyclerView == null) {
        break missingId;
      }

      // The cast comes after the recycler view lookup. A missing baseList_recyclerView is
      // therefore reported before the root type is checked, while any later failure happens after
      // this cast.
      NestedFrameLayout container = (NestedFrameLayout) rootView;

      id = R.id.baseList_swipe;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.fl_sticky;
      FrameLayout stickyLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyLayout == null) {
        break missingId;
      }

      return new FragmentMySubscribeBinding((NestedFrameLayout) rootView, baseListRecyclerView,
          container, swipeRefresh, stickyLayout);
    }
    // id names the first failed lookup. For example, a missing fl_sticky is reported only after
    // the recycler view and baseList_swipe have both been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
