/*
 * Binds the talkers index layout, whose root is a SwipeRefreshLayout containing an AppBarLayout, a
 * CoordinatorLayout and two included layouts. bind looks up the app bar, the coordinator and each
 * include by id, in that order, and wraps each include in its own nested binding. The root doubles
 * as refreshLayout, and any missing id aborts the lookups with a NullPointerException naming it.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydara.contentlistfragment.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.torleren.component_base.databinding.ListStateButtonViewBinding;
import com.torleren.component_list.R;

/**
 * FragmentTalkersIndexBinding is generated from fragment_talkers_index.xml.
 *
 */
public final class FragmentTalkersIndexBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ListStateButtonViewBinding stateBinding;

  @NonNull
  public final IncludeTalkersIndexHeaderBinding headerBinding;

  private FragmentTalkersIndexBinding(@NonNull SwipeRefreshLayout rootLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ListStateButtonViewBinding stateBinding,
      @NonNull IncludeTalkersIndexHeaderBinding headerBinding) {
    this.rootLayout = rootLayout;
    this.appBarLayout = appBarLayout;
    this.refreshLayout = refreshLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.stateBinding = stateBinding;
    this.headerBinding = headerBinding;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentTalkersIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTalkersIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the SwipeRefreshLayout root that bind casts. Attaching, when
    // requested, is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_talkers_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTalkersIndexBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // refreshLayout is the root, so it and rootLayout are one object. A root that is not a
      // SwipeRefreshLayout throws ClassCastException here, after the app bar lookup has succeeded.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.coordinator;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.include_state;
      // Found as a plain View by its include id; the typed binding for its contents is built from
      // it below.
      View includeState = ViewBindings.findChildViewById(rootView, id);
      if (includeState == null) {
        break missingId;
      }
      // The nested bind runs only after the include view is found, so a missing include is
      // reported under include_state. Anything the nested bind throws propagates from here
      // uncaught.
      ListStateButtonViewBinding stateBinding = ListStateButtonViewBinding.bind(includeState);

      id = R.id.include_talkerIndexHeader;
      View includeTalkerIndexHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeTalkerIndexHeader == null) {
        break missingId;
      }
      // The header include follows the same pattern; its binding class sits in this package, while
      // the state binding comes from component_base.
      IncludeTalkersIndexHeaderBinding headerBinding = IncludeTalkersIndexHeaderBinding.bind(includeTalkerIndexHeader);

      return new FragmentTalkersIndexBinding((SwipeRefreshLayout) rootView, appBarLayout,
          refreshLayout, coordinatorLayout, stateBinding, headerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
