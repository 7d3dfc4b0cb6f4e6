/*
 * Binds the views of the activity_domain_classify_detail layout, whose root is a
 * CoordinatorLayout, to typed final fields. A caller can inflate the layout through either inflate
 * method, or pass an already inflated root to bind. Both paths end in bind, which looks up twelve
 * child views by id in a fixed order and builds the instance only when all of them are found. The
 * first id with no matching view stops the lookups and becomes a NullPointerException naming that
 * id, so every child field of a built instance holds a found view.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.FixCollapsingToolbarLayout;
import com.torleren.component_main.R;

public final class ActivityDomainClassifyDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clCount;

  @NonNull
  public final FixCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvNewNum;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final View vDiv;

  private ActivityDomainClassifyDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout clCount,
      @NonNull FixCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull FrameLayout flContent, @NonNull Toolbar toolbar, @NonNull TextView tvGreeting,
      @NonNull TextView tvNew, @NonNull TextView tvNewNum, @NonNull TextView tvSlogan,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalNum, @NonNull View vDiv) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clCount = clCount;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.flContent = flContent;
    this.toolbar = toolbar;
    this.tvGreeting = tvGreeting;
    this.tvNew = tvNew;
    this.tvNewNum = tvNewNum;
    this.tvSlogan = tvSlogan;
    this.tvTotal = tvTotal;
    this.tvTotalNum = tvTotalNum;
    this.vDiv = vDiv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDomainClassifyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDomainClassifyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // always left to the code below. If attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_domain_classify_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a layout missing a view still throws even though its root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDomainClassifyDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the throw while id still holds the id that failed. Lookups stop at the
    // first gap, so only one missing view is reported per call.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_count;
      ConstraintLayout clCount = ViewBindings.findChildViewById(rootView, id);
      if (clCount == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      FixCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_greeting;
      TextView tvGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_newNum;
      TextView tvNewNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNewNum == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_totalNum;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.v_div;
      View vDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDiv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the root to be a
      // CoordinatorLayout, or a ClassCastException is thrown instead of the missing-view error.
      return new ActivityDomainClassifyDetailBinding((CoordinatorLayout) rootView, appBar, clCount,
          collapsingToolbarLayout, flContent, toolbar, tvGreeting, tvNew, tvNewNum, tvSlogan,
          tvTotal, tvTotalNum, vDiv);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_new yields a message
    // ending in :id/tv_new.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
