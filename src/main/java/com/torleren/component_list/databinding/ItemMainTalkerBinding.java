/*
 * Binds the talker row, a ConstraintLayout holding a RoundedImageView header and three text views,
 * tvNew, tvSummary and tvTalkerName, to typed fields. inflate builds the tree from
 * item_main_talker and passes it to bind, which finds each child by id below the root and throws a
 * NullPointerException naming the first one missing. Each field is final and set once, so a
 * binding exists only when all four children were found and the root is a ConstraintLayout.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_list.R;

public final class ItemMainTalkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTalkerName;

  private ItemMainTalkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivHeader, @NonNull TextView tvNew, @NonNull TextView tvSummary,
      @NonNull TextView tvTalkerName) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.tvNew = tvNew;
    this.tvSummary = tvSummary;
    this.tvTalkerName = tvTalkerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTalkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTalkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params without attaching; addView below attaches, and fails if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.item_main_talker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTalkerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks run iv_header, tv_new, tv_summary, tv_talkerName; when several are absent, only the
    // first in this order is named.
    missingId: {
      id = R.id.iv_header;
      // findChildViewById returns the type the variable asks for, so a view under iv_header that
      // is not a RoundedImageView throws ClassCastException here rather than the missing-view
      // error.
      RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // The id is tv_talkerName with mixed case, while the field is tvTalkerName.
      id = R.id.tv_talkerName;
      TextView tvTalkerName = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkerName == null) {
        break missingId;
      }

      // A root of another class throws ClassCastException at this cast.
      return new ItemMainTalkerBinding((ConstraintLayout) rootView, ivHeader, tvNew, tvSummary,
          tvTalkerName);
    }
    // The message carries the full package:type/entry name of the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
