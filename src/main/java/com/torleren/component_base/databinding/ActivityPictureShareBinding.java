/*
 * Binds the activity_picture_share layout, a ConstraintLayout root with a FrameLayout board and an
 * included share layout. bind finds the board, then the view under include_share. It wraps that
 * view in its own LayoutShareBinding, so the included layout is reached through includeShare
 * rather than through fields here.
 */
package com.torleren.component_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_base.R;

public final class ActivityPictureShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBoard;

  /**
   * Holds a nested binding rather than a view, created by LayoutShareBinding.bind on the include's
   * view.
   */
  @NonNull
  public final LayoutShareBinding includeShare;

  private ActivityPictureShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBoard, @NonNull LayoutShareBinding includeShare) {
    this.rootView = rootView;
    this.flBoard = flBoard;
    this.includeShare = includeShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_picture_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception below names the first missing view.
    int id;
    missingId: {
      id = R.id.fl_board;
      FrameLayout flBoard = ViewBindings.findChildViewById(rootView, id);
      if (flBoard == null) {
        break missingId;
      }

      id = R.id.include_share;
      // Fetched as plain View because it is only passed on to the nested bind below, not used
      // directly.
      View includeShare = ViewBindings.findChildViewById(rootView, id);
      if (includeShare == null) {
        break missingId;
      }
      // Runs outside any catch, so whatever the nested bind throws leaves this method unchanged
      // and no ActivityPictureShareBinding is built.
      LayoutShareBinding binding_includeShare = LayoutShareBinding.bind(includeShare);

      return new ActivityPictureShareBinding((ConstraintLayout) rootView, flBoard,
          binding_includeShare);
    }
    // Reached only when fl_board or include_share itself is missing; failures inside the nested
    // bind never get here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
