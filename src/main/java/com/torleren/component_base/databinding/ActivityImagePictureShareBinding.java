/*
 * Binds the activity_image_picture_share layout, a ConstraintLayout root holding a FrameLayout
 * board, an image view and a progress bar, into one object. inflate and bind share one path.
 * inflate creates the tree and may attach it, then bind looks up the three children in order. bind
 * either returns a fully populated instance or throws for the first id it could not find.
 */
package com.torleren.component_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_base.R;

public final class ActivityImagePictureShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBoard;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ProgressBar pbProgressBar;

  private ActivityImagePictureShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBoard, @NonNull ImageView ivContent,
      @NonNull ProgressBar pbProgressBar) {
    this.rootView = rootView;
    this.flBoard = flBoard;
    this.ivContent = ivContent;
    this.pbProgressBar = pbProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePictureShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePictureShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and attached afterwards with addView, so bind
    // receives the ConstraintLayout root itself.
    View root = inflater.inflate(R.layout.activity_image_picture_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePictureShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception below names the first missing view.
    int id;
    missingId: {
      id = R.id.fl_board;
      // The lookup returns a generic view type that is cast to FrameLayout on assignment, so a
      // view with this id but another class throws ClassCastException instead of breaking out.
      FrameLayout flBoard = ViewBindings.findChildViewById(rootView, id);
      if (flBoard == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.pb_progressBar;
      ProgressBar pbProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressBar == null) {
        break missingId;
      }

      return new ActivityImagePictureShareBinding((ConstraintLayout) rootView, flBoard, ivContent,
          pbProgressBar);
    }
    // getResourceName turns the int id back into its package:type/entry name, so when the image
    // view is missing the message ends in id/iv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
