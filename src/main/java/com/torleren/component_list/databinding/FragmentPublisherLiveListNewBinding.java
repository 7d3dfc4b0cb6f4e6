/*
 * Binds the fragment_publisher_live_list_new layout, whose SmartRefreshLayout root is also exposed
 * as refreshLayout. The inflate overloads hand the inflated root to bind. bind needs only the
 * baseList_recyclerView child and casts the root once that child is found. If the recycler view is
 * missing, bind throws with its id name.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydara.contentlistfragment.widget.SmartRefreshLayout;
import com.torleren.component_list.R;

public final class FragmentPublisherLiveListNewBinding implements ViewBinding {
  /**
   * This is the same object as refreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView baseListRecyclerView;

  /**
   * This is the root itself, filled by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The constructor is private, so bind is the only caller.
   */
  private FragmentPublisherLiveListNewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView baseListRecyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.baseListRecyclerView = baseListRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublisherLiveListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublisherLiveListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent supplies only layout params, and addView below attaches
    // the root.
    View root = inflater.inflate(R.layout.fragment_publisher_live_list_new, parent, false);
    if (attachToParent) {
      // A null parent fails here if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublisherLiveListNewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.baseList_recyclerView;
      RecyclerView baseListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (baseListRecyclerView == null) {
        break missingId;
      }

      // The cast runs only after the recycler view is found, so a wrong root type throws
      // ClassCastException here instead of the missing-view error.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentPublisherLiveListNewBinding((SmartRefreshLayout) rootView,
          baseListRecyclerView, refreshLayout);
    }
    // baseList_recyclerView is the only id checked, so it is the only name that can appear in this
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
