/*
 * Binds the views of the activity_welcome layout, eight child views under a ConstraintLayout root,
 * to typed fields. Both inflate overloads inflate the layout unattached, optionally add it to a
 * parent, then delegate to bind, which is also the entry point for a view inflated elsewhere. bind
 * resolves the ids in declaration order and returns an instance only when every one is present;
 * otherwise it throws with the name of the first missing id.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeCheckableImageButton;
import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_list.R;
import com.torleren.widget.video.BannerVideoView;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ad;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final TextView logoThird;

  @NonNull
  public final CommonShapeCheckableImageButton mute;

  @NonNull
  public final ImageView save;

  @NonNull
  public final CommonShapeTextView skip;

  /**
   * The view declared at welcome_video must be a BannerVideoView or a subclass, just as
   * welcome_mute must be a CommonShapeCheckableImageButton. A plain view at either id makes the
   * assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final BannerVideoView video;

  /**
   * Reachable only from bind, so every field is set to a view that was actually found.
   */
  private ActivityWelcomeBinding(@NonNull ConstraintLayout root, @NonNull ImageView ad,
      @NonNull FrameLayout adContainer, @NonNull TextView countdown, @NonNull TextView logoThird,
      @NonNull CommonShapeCheckableImageButton mute, @NonNull ImageView save,
      @NonNull CommonShapeTextView skip, @NonNull BannerVideoView video) {
    this.root = root;
    this.ad = ad;
    this.adContainer = adContainer;
    this.countdown = countdown;
    this.logoThird = logoThird;
    this.mute = mute;
    this.save = save;
    this.skip = skip;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML are not turned into LayoutParams,
    // and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the call returns the layout's own root, which bind needs. Attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends up in the exception below.
    int id;
    // Each failed lookup breaks out of this block with id left at the missing id. For example, if
    // welcome_mute is absent, the first four views resolve, id becomes R.id.welcome_mute, and the
    // exception names it.
    missingId: {
      id = R.id.welcome_ad;
      ImageView ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.welcome_adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.welcome_countdown;
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.welcome_logo_third;
      TextView logoThird = ViewBindings.findChildViewById(rootView, id);
      if (logoThird == null) {
        break missingId;
      }

      id = R.id.welcome_mute;
      CommonShapeCheckableImageButton mute = ViewBindings.findChildViewById(rootView, id);
      if (mute == null) {
        break missingId;
      }

      id = R.id.welcome_save;
      ImageView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.welcome_skip;
      CommonShapeTextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.welcome_video;
      BannerVideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose root is another class fails here with
      // a ClassCastException.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, ad, adContainer, countdown,
          logoThird, mute, save, skip, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
