/*
 * Binds the course bundle screen: a root ConstraintLayout holding a toolbar, a pull-to-refresh
 * container, price and count text views, a buy view, and an included layout exposed through its
 * own binding object. Both inflate overloads inflate the same layout and delegate to bind. bind
 * resolves each child in a fixed order and throws on the first one it cannot find.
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

import com.torleren.component_list.R;

public final class ActivityCourseBundleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buy;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView courseCount;

  /**
   * Held as the included layout's binding object, not as a plain View.
   */
  @NonNull
  public final IncludeCourseBundleBinding includeContent;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final SwipeRefreshLayout refresher;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCourseBundleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buy,
      @NonNull TextView count, @NonNull TextView courseCount,
      @NonNull IncludeCourseBundleBinding includeContent, @NonNull TextView oldPrice,
      @NonNull TextView price, @NonNull SwipeRefreshLayout refresher, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buy = buy;
    this.count = count;
    this.courseCount = courseCount;
    this.includeContent = includeContent;
    this.oldPrice = oldPrice;
    this.price = price;
    this.refresher = refresher;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseBundleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseBundleBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names the missing
    // view. For example, if tv_count is absent, the message ends with that ID's resource name, and
    // later views such as tv_price are never checked.
    missingId: {
      id = R.id.include_content;
      View includeContent = ViewBindings.findChildViewById(rootView, id);
      if (includeContent == null) {
        break missingId;
      }
      // The included view is passed to its own binding's bind as soon as it is found, before the
      // remaining lookups run.
      IncludeCourseBundleBinding binding_includeContent = IncludeCourseBundleBinding.bind(includeContent);

      id = R.id.refresher;
      SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.tv_courseCount;
      TextView courseCount = ViewBindings.findChildViewById(rootView, id);
      if (courseCount == null) {
        break missingId;
      }

      id = R.id.tv_oldPrice;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ActivityCourseBundleBinding((ConstraintLayout) rootView, buy, count, courseCount,
          binding_includeContent, oldPrice, price, refresher, toolbar);
    }
    // Converts the numeric ID into its resource name, so the error names the view rather than an
    // opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
