/*
 * Gives typed access to a FitWindowFrameLayout root, a hint TextView and a back ImageView. Both
 * inflate overloads hand the inflated tree to bind, which checks both children before calling the
 * private constructor.
 */
package com.torleren.component_media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_media.R;
import com.torleren.widget.FitWindowFrameLayout;

public final class FragmentUnpaidMediaBinding implements ViewBinding {

  @NonNull
  private final FitWindowFrameLayout root;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView backButton;

  private FragmentUnpaidMediaBinding(@NonNull FitWindowFrameLayout rootView,
      @NonNull TextView tvHint, @NonNull ImageView videoBack) {
    this.root = rootView;
    this.hintText = tvHint;
    this.backButton = videoBack;
  }

  @Override
  @NonNull
  public FitWindowFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentUnpaidMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnpaidMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_unpaid_media, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnpaidMediaBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order tv_hint, then video_back. If both are absent, id still holds
    // tv_hint at the break, so only that name appears in the message.
    missingId: {
      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.video_back;
      ImageView videoBack = ViewBindings.findChildViewById(rootView, id);
      if (videoBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a FitWindowFrameLayout.
      return new FragmentUnpaidMediaBinding((FitWindowFrameLayout) rootView, tvHint, videoBack);
    }
    // Runs only after a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
