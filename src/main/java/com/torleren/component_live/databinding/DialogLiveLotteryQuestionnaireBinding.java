/*
 * Binds the dialog_live_lottery_questionnaire layout, rooted in a ConstraintLayout rather than a
 * LinearLayout, to a content image, a hide icon, a title text and a confirm button. The inflate
 * overloads build the tree and pass it to bind. bind resolves the four children in order and
 * throws NullPointerException naming the first absent id; otherwise it returns a binding whose
 * getRoot yields the ConstraintLayout.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_live.R;

public final class DialogLiveLotteryQuestionnaireBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and bind casts to it; a layout with a
   * different root element fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final CommonShapeTextView tvDetermine;

  @NonNull
  public final TextView tvTitle;

  private DialogLiveLotteryQuestionnaireBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContent, @NonNull ImageView ivHide,
      @NonNull CommonShapeTextView tvDetermine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivHide = ivHide;
    this.tvDetermine = tvDetermine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveLotteryQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveLotteryQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the parent's type shape the root's layout params
    // without adding the view. Attaching is done separately, so the inflated root, not the parent,
    // reaches bind.
    View root = inflater.inflate(R.layout.dialog_live_lottery_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveLotteryQuestionnaireBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // ivContent and ivHide are both ImageView, so swapping their ids in the layout would still
      // bind without error but give each field the other image.
      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_hide;
      ImageView ivHide = ViewBindings.findChildViewById(rootView, id);
      if (ivHide == null) {
        break missingId;
      }

      id = R.id.tv_determine;
      CommonShapeTextView tvDetermine = ViewBindings.findChildViewById(rootView, id);
      if (tvDetermine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogLiveLotteryQuestionnaireBinding((ConstraintLayout) rootView, ivContent,
          ivHide, tvDetermine, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
