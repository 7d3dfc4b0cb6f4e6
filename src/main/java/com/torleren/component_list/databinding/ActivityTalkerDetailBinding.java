/*
 * Binds the talker detail layout, rooted at a SwipeRefreshLayout, to typed fields. Both inflate
 * methods build the view tree and pass it to bind, which looks up each required child by id in a
 * fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names it, so a binding is built whole or not at all. The header field is a nested binding whose
 * own lookups run inside this bind.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.FixCollapsingToolbarLayout;
import com.torleren.component_list.R;

public final class ActivityTalkerDetailBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FixCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final IncludeTalkerDetailHeaderBinding header;

  /**
   * Same object as the root: bind fills it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final SwipeRefreshLayout refresher;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView talkerAir;

  private ActivityTalkerDetailBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FixCollapsingToolbarLayout collapsingToolbar,
      @NonNull IncludeTalkerDetailHeaderBinding header, @NonNull SwipeRefreshLayout refresher,
      @NonNull RecyclerView contentList, @NonNull Toolbar toolbar, @NonNull TextView talkerAir) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.header = header;
    this.refresher = refresher;
    this.contentList = contentList;
    this.toolbar = toolbar;
    this.talkerAir = talkerAir;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalkerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalkerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build the root's layout params for parent
    // without attaching it; attaching, when asked, is done by hand below.
    View root = inflater.inflate(R.layout.activity_talker_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalkerDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      FixCollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.include_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's own lookups run here, so a view missing inside the include fails before
      // rv_content is looked up.
      IncludeTalkerDetailHeaderBinding headerBinding = IncludeTalkerDetailHeaderBinding.bind(header);

      // Throws ClassCastException if the inflated root is not a SwipeRefreshLayout.
      SwipeRefreshLayout refresher = (SwipeRefreshLayout) rootView;

      id = R.id.rv_content;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_talkerAir;
      TextView talkerAir = ViewBindings.findChildViewById(rootView, id);
      if (talkerAir == null) {
        break missingId;
      }

      return new ActivityTalkerDetailBinding((SwipeRefreshLayout) rootView, appBar,
          collapsingToolbar, headerBinding, refresher, contentList, toolbar, talkerAir);
    }
    // Example: with appBar and collapsingToolbarLayout found but include_header absent, id still
    // holds R.id.include_header, so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
