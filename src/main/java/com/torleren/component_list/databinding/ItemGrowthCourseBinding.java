/*
 * Gives typed access to the views of the item_growth_course layout so callers need no lookups of
 * their own. Both inflate overloads build the layout and hand its root to bind. bind finds eight
 * required child views by id in a fixed order and passes them, with the root cast to
 * ConstraintLayout, to the private constructor. Because bind throws when any child is absent,
 * every field of a returned instance is non-null and fixed for its lifetime.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemGrowthCourseBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the inflated top-level view, which bind requires to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView ivCover;

  @NonNull
  public final ProgressBar pbPlan;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDiv;

  @NonNull
  public final View vPlayer;

  private ItemGrowthCourseBinding(@NonNull ConstraintLayout rootView, @NonNull OutlineClipImageView ivCover,
      @NonNull ProgressBar pbPlan, @NonNull TextView tvPlay, @NonNull TextView tvProgress,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull View vDiv,
      @NonNull View vPlayer) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.pbPlan = pbPlan;
    this.tvPlay = tvPlay;
    this.tvProgress = tvProgress;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vDiv = vDiv;
    this.vPlayer = vPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrowthCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams and the view stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrowthCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the new root rather than the parent; the
    // parent only supplies LayoutParams, and attaching happens below.
    View root = inflater.inflate(R.layout.item_growth_course, parent, false);
    // A non-null parent is required whenever attachToParent is true, since addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrowthCourseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup so that, after a break, it names the view that failed;
    // with both tv_play and v_div absent, the error reports tv_play because it is checked first.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.pb_plan;
      ProgressBar pbPlan = ViewBindings.findChildViewById(rootView, id);
      if (pbPlan == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_div;
      View vDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDiv == null) {
        break missingId;
      }

      id = R.id.v_player;
      View vPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vPlayer == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ItemGrowthCourseBinding((ConstraintLayout) rootView, ivCover, pbPlan, tvPlay,
          tvProgress, tvSubTitle, tvTitle, vDiv, vPlayer);
    }
    // Converts the numeric id into its full resource name so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
