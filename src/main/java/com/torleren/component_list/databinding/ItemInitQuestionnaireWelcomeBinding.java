/*
 * Binds the item_init_questionnaire_welcome layout to typed fields: each inflate overload builds
 * the view tree from that layout and hands its root to bind. bind looks up the arrow image, the
 * icon image and the content text by ID and wraps them, with the root, in an immutable holder.
 * Callers then read those views through the public final fields instead of searching the tree
 * again. Because both paths end in bind, a layout that lacks any of the three IDs fails when the
 * binding is created, not later when a field is used.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_list.R;

public final class ItemInitQuestionnaireWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CommonShapeTextView tvContent;

  private ItemInitQuestionnaireWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivIcon, @NonNull CommonShapeTextView tvContent) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInitQuestionnaireWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInitQuestionnaireWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it. Attaching
    // stays false and is done by hand below, so the root is bound the same way whether or not it
    // is attached.
    View root = inflater.inflate(R.layout.item_init_questionnaire_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInitQuestionnaireWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a null result that breaks out of this block leaves id
    // naming the view not found. With both images absent, the message names iv_arrow, the first
    // one checked.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      CommonShapeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type throws
      // ClassCastException at this cast.
      return new ItemInitQuestionnaireWelcomeBinding((ConstraintLayout) rootView, ivArrow, ivIcon,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
