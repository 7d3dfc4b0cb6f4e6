/*
 * Wraps one inflated view tree, a FrameLayout root with a lock button, a progress group and a
 * volume group, in typed fields so callers skip repeated id lookups. Both inflate overloads end in
 * bind, which resolves every child by id and builds the instance through the private constructor.
 * bind can also wrap a tree inflated elsewhere. All fields are final, so a binding stays tied to
 * the views found at bind time.
 */
package com.torleren.component_media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_media.R;
import com.torleren.widget.CheckableImageButton;

public final class FragmentAccessoryVideoTouchListenerBinding implements ViewBinding {

  @NonNull
  private final FrameLayout root;

  @NonNull
  public final CheckableImageButton lockButton;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final ImageView volumeIcon;

  @NonNull
  public final LinearLayout volumeLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar volumeProgressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final FrameLayout container;

  /**
   * Only bind calls this, and only after every required lookup has returned non-null.
   */
  private FragmentAccessoryVideoTouchListenerBinding(@NonNull FrameLayout rootView,
      @NonNull CheckableImageButton cbLock, @NonNull ConstraintLayout clProgress,
      @NonNull ImageView ivVolume, @NonNull LinearLayout llVolume, @NonNull ProgressBar proProgress,
      @NonNull ProgressBar proVolume, @NonNull TextView tvProgress,
      @NonNull FrameLayout rootView1) {
    this.root = rootView;
    this.lockButton = cbLock;
    this.progressLayout = clProgress;
    this.volumeIcon = ivVolume;
    this.volumeLayout = llVolume;
    this.progressBar = proProgress;
    this.volumeProgressBar = proVolume;
    this.progressText = tvProgress;
    this.container = rootView1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAccessoryVideoTouchListenerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryVideoTouchListenerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params for the root,
    // and any attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_accessory_video_touch_listener, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryVideoTouchListenerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the one that failed.
    // For example, if iv_volume is absent, the three earlier lookups pass, id equals
    // R.id.iv_volume, and the message names that entry.
    missingId: {
      id = R.id.cb_lock;
      CheckableImageButton cbLock = ViewBindings.findChildViewById(rootView, id);
      if (cbLock == null) {
        break missingId;
      }

      id = R.id.cl_progress;
      ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.iv_volume;
      ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.ll_volume;
      LinearLayout llVolume = ViewBindings.findChildViewById(rootView, id);
      if (llVolume == null) {
        break missingId;
      }

      id = R.id.pro_progress;
      ProgressBar proProgress = ViewBindings.findChildViewById(rootView, id);
      if (proProgress == null) {
        break missingId;
      }

      id = R.id.pro_volume;
      ProgressBar proVolume = ViewBindings.findChildViewById(rootView, id);
      if (proVolume == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Throws ClassCastException when the view given to bind is not a FrameLayout.
      FrameLayout rootView1 = (FrameLayout) rootView;

      return new FragmentAccessoryVideoTouchListenerBinding((FrameLayout) rootView, cbLock,
          clProgress, ivVolume, llVolume, proProgress, proVolume, tvProgress, rootView1);
    }
    // Reached only through break, since the success path returns inside the block. getResourceName
    // gives the package-qualified form ending in :id/<entry>.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
