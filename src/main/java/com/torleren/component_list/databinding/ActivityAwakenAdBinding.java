/*
 * Binds the activity_awaken_ad layout to typed fields. inflate loads the layout and hands its root
 * to bind, which looks up each required child by id and either builds the binding or throws if one
 * is missing. The root must be a ConstraintLayout because bind casts it.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ActivityAwakenAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView logoThird;

  private ActivityAwakenAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull TextView logoThird) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.logoThird = logoThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAwakenAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAwakenAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params; the view is added to
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_awaken_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAwakenAdBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so when a break leaves the labelled block, id names the
    // view that was not found.
    missingId: {
      id = R.id.welcome_adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.welcome_logo_third;
      TextView logoThird = ViewBindings.findChildViewById(rootView, id);
      if (logoThird == null) {
        break missingId;
      }

      return new ActivityAwakenAdBinding((ConstraintLayout) rootView, adContainer, logoThird);
    }
    // The id is turned into its resource name for the message, so a missing welcome_logo_third is
    // reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
