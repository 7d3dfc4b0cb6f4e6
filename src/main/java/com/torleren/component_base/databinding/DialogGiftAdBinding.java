/*
 * Binds the dialog_gift_ad layout, a ConstraintLayout root holding a close icon, a cover image and
 * a countdown text, into typed fields. inflate creates the tree and feeds its root to bind, which
 * looks up the three views in order. The first null lookup ends binding with an exception naming
 * that id, so callers never see a partly filled binding.
 */
package com.torleren.component_base.databinding;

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

import com.torleren.component_base.R;

public final class DialogGiftAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClosed;

  @NonNull
  public final ImageView ivCover;

  /**
   * Typed as TextView rather than a more specific widget, so any TextView subclass under
   * welcome_countdown is accepted.
   */
  @NonNull
  public final TextView welcomeCountdown;

  private DialogGiftAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClosed,
      @NonNull ImageView ivCover, @NonNull TextView welcomeCountdown) {
    this.rootView = rootView;
    this.ivClosed = ivClosed;
    this.ivCover = ivCover;
    this.welcomeCountdown = welcomeCountdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the root gets no parent layout params and is never
   * attached.
   */
  @NonNull
  public static DialogGiftAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gift_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftAdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception below names the first missing view.
    int id;
    missingId: {
      id = R.id.iv_closed;
      ImageView ivClosed = ViewBindings.findChildViewById(rootView, id);
      if (ivClosed == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.welcome_countdown;
      TextView welcomeCountdown = ViewBindings.findChildViewById(rootView, id);
      if (welcomeCountdown == null) {
        break missingId;
      }

      return new DialogGiftAdBinding((ConstraintLayout) rootView, ivClosed, ivCover,
          welcomeCountdown);
    }
    // The exception is unchecked, so a missing view shows up only at run time, as a
    // NullPointerException from the bind or inflate call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
