/*
 * Binds the views of the activity_publisher_new layout to typed, non-null fields. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up thirteen required children
 * by ID and stops at the first one it cannot find, throwing with that ID's resource name.
 * Otherwise it builds the object through the private constructor. The root must be a
 * CoordinatorLayout, which getRoot returns with that type, and the object holds nothing beyond
 * these final references.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.FixCollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;
import com.torleren.widget.TabLayout;

public final class ActivityPublisherNewBinding implements ViewBinding {
  /**
   * Private, and read only by getRoot, which returns it already typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final FixCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final RoundedImageView ivBg;

  @NonNull
  public final OutlineClipImageView ivHeader;

  @NonNull
  public final ProgressBar pbWait;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAttentionNum;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null and
   * each reference stays fixed for the object's lifetime.
   */
  private ActivityPublisherNewBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout clHeader, @NonNull FixCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull RoundedImageView ivBg, @NonNull OutlineClipImageView ivHeader,
      @NonNull ProgressBar pbWait, @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull TextView tvAttentionNum, @NonNull TextView tvDescription, @NonNull TextView tvName,
      @NonNull TextView tvSummary, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clHeader = clHeader;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivBg = ivBg;
    this.ivHeader = ivHeader;
    this.pbWait = pbWait;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvAttentionNum = tvAttentionNum;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvSummary = tvSummary;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ActivityPublisherNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublisherNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot always false lets the inflater build the root's layout
    // params from parent without attaching it. The explicit addView below does the attaching, so
    // it happens at most once.
    View root = inflater.inflate(R.layout.activity_publisher_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublisherNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that
    // failed. The return at its end runs only when all thirteen views were found.
    missingId: {
      id = R.id.appBar;
      // The lookups search below rootView in this fixed order, and that order decides which ID is
      // reported when several are absent.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      FixCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      RoundedImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_header;
      OutlineClipImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.pb_wait;
      ProgressBar pbWait = ViewBindings.findChildViewById(rootView, id);
      if (pbWait == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_attentionNum;
      TextView tvAttentionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionNum == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout. Any other root type fails
      // here with a ClassCastException instead of the missing-view message.
      return new ActivityPublisherNewBinding((CoordinatorLayout) rootView, appBar, clHeader,
          collapsingToolbarLayout, ivBg, ivHeader, pbWait, tabs, toolbar, tvAttentionNum,
          tvDescription, tvName, tvSummary, vpContent);
    }
    // For example, if appBar and cl_header are found but collapsingToolbarLayout is not, id still
    // holds R.id.collapsingToolbarLayout. The message then ends with its name in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
