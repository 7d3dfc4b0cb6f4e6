/*
 * Gives typed access to the twelve required views of the activity_remove_account layout, whose
 * root is a ConstraintLayout. Every inflate path ends in bind. bind finds each child by ID in a
 * fixed order and either builds the binding from all twelve or throws, naming the first ID it
 * could not find. All fields are final and set once in the private constructor, so a binding
 * either holds every view or is never created.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_list.R;

public final class ActivityRemoveAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout, the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clInterests;

  @NonNull
  public final LinearLayout llInterests;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final CommonShapeTextView tvBackIndex;

  @NonNull
  public final CommonShapeTextView tvDetermine;

  @NonNull
  public final TextView tvDoneSummary;

  @NonNull
  public final TextView tvDoneTitle;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvSummary;

  /**
   * Reached only from bind once all twelve lookups returned a view, which is what makes every
   * public field safe to use without a null check.
   */
  private ActivityRemoveAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clInterests, @NonNull LinearLayout llInterests,
      @NonNull LinearLayout llResult, @NonNull LinearLayout llRight, @NonNull Toolbar toolbar,
      @NonNull TextView tvBack, @NonNull CommonShapeTextView tvBackIndex,
      @NonNull CommonShapeTextView tvDetermine, @NonNull TextView tvDoneSummary,
      @NonNull TextView tvDoneTitle, @NonNull TextView tvPrompt, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.clInterests = clInterests;
    this.llInterests = llInterests;
    this.llResult = llResult;
    this.llRight = llRight;
    this.toolbar = toolbar;
    this.tvBack = tvBack;
    this.tvBackIndex = tvBackIndex;
    this.tvDetermine = tvDetermine;
    this.tvDoneSummary = tvDoneSummary;
    this.tvDoneTitle = tvDoneTitle;
    this.tvPrompt = tvPrompt;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root has no parent and no
   * container layout params.
   */
  @NonNull
  public static ActivityRemoveAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create fitting layout params, and attaching is
    // left to the addView below. Passing true here as well would add the root twice.
    View root = inflater.inflate(R.layout.activity_remove_account, parent, false);
    // A true attachToParent needs a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoveAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // A break from any step lands after this labelled block with id set to the lookup that failed.
    // Only a full pass reaches the constructor call.
    missingId: {
      id = R.id.cl_interests;
      // Because the lookups run in this order and stop at the first null, a layout lacking several
      // views reports only the earliest one listed here.
      LinearLayout clInterests = ViewBindings.findChildViewById(rootView, id);
      if (clInterests == null) {
        break missingId;
      }

      id = R.id.ll_interests;
      LinearLayout llInterests = ViewBindings.findChildViewById(rootView, id);
      if (llInterests == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_backIndex;
      CommonShapeTextView tvBackIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvBackIndex == null) {
        break missingId;
      }

      id = R.id.tv_determine;
      CommonShapeTextView tvDetermine = ViewBindings.findChildViewById(rootView, id);
      if (tvDetermine == null) {
        break missingId;
      }

      id = R.id.tv_doneSummary;
      TextView tvDoneSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneSummary == null) {
        break missingId;
      }

      id = R.id.tv_doneTitle;
      TextView tvDoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // The layout's root has to be a ConstraintLayout, otherwise this cast throws
      // ClassCastException even though every child was found.
      return new ActivityRemoveAccountBinding((ConstraintLayout) rootView, clInterests,
          llInterests, llResult, llRight, toolbar, tvBack, tvBackIndex, tvDetermine, tvDoneSummary,
          tvDoneTitle, tvPrompt, tvSummary);
    }
    // Worked case: if cl_interests and ll_interests exist but ll_result does not, id holds
    // R.id.ll_result. The exception names that ID even if tv_prompt is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
