/*
 * Inflates activity_vip_privilege and binds its five required children to final fields under a
 * ConstraintLayout root: a SwipeRefreshLayout, a ViewPager2SmartTabLayout, a Toolbar, a TextView
 * and a ViewPager2. inflate always finishes in bind. bind finds each child by id in a fixed order
 * and throws with the resource name of the first one that is absent.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ogaclejapan.smarttablayout.ViewPager2SmartTabLayout;
import com.torleren.component_list.R;

public final class ActivityVipPrivilegeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout refresher;

  @NonNull
  public final ViewPager2SmartTabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvInaWord;

  @NonNull
  public final ViewPager2 vpContent;

  private ActivityVipPrivilegeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull SwipeRefreshLayout refresher, @NonNull ViewPager2SmartTabLayout tabs,
      @NonNull Toolbar toolbar, @NonNull TextView tvInaWord, @NonNull ViewPager2 vpContent) {
    this.rootLayout = rootLayout;
    this.refresher = refresher;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvInaWord = tvInaWord;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given. The inflater itself never attaches the
    // root.
    View root = inflater.inflate(R.layout.activity_vip_privilege, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPrivilegeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so a break leaves the missing id in place for
    // the message below. Children after that one are not searched.
    missingId: {
      id = R.id.refresher;
      SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      id = R.id.tabs;
      ViewPager2SmartTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_inaWord;
      TextView tvInaWord = ViewBindings.findChildViewById(rootView, id);
      if (tvInaWord == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityVipPrivilegeBinding((ConstraintLayout) rootView, refresher, tabs, toolbar,
          tvInaWord, vpContent);
    }
    // For a layout lacking vp_content, for example, this builds a message ending in id/vp_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
