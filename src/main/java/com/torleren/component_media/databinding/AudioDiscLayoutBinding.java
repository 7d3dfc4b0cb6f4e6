/*
 * Binds the disc layout, a ConstraintLayout root holding a cover image, a disc image and a
 * circular progress view, each exposed as a final field. inflate builds the tree and passes it to
 * bind, which resolves the three children in order and fails fast with the first missing id.
 */
package com.torleren.component_media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_media.R;
import com.torleren.view.CircleProgressView;
import com.torleren.widget.OutlineClipImageView;

@SuppressWarnings("ALL")
public final class AudioDiscLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView coverImage;

  @NonNull
  public final ImageView discImage;

  @NonNull
  public final CircleProgressView progressView;

  private AudioDiscLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView coverImage, @NonNull ImageView discImage,
      @NonNull CircleProgressView progressView) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.discImage = discImage;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioDiscLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioDiscLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so parent only shapes layout params and
    // addView runs after inflation. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.audio_disc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioDiscLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The order only affects the error: lookups stop at the first absent view, so if both
      // iv_cover and iv_disc are missing, only iv_cover is reported.
      id = R.id.iv_cover;
      OutlineClipImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_disc;
      ImageView discImage = ViewBindings.findChildViewById(rootView, id);
      if (discImage == null) {
        break missingId;
      }

      id = R.id.rv_progress;
      // The lookup casts to the declared type, so a view with id rv_progress that is not a
      // CircleProgressView throws ClassCastException here instead of the missing-view error.
      CircleProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root of another type fails
      // with ClassCastException.
      return new AudioDiscLayoutBinding((ConstraintLayout) rootView, coverImage, discImage,
          progressView);
    }
    // id names the view whose lookup failed. For example, a missing iv_disc gives a message ending
    // in iv_disc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
