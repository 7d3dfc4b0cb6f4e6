/*
 * Binds the fragment_accessory_dlna_touch_listener layout. inflate builds it, and bind fills one
 * holder with the FrameLayout root and six required descendants: a ConstraintLayout, an image
 * view, a LinearLayout, two progress bars and a text view. Because findChildViewById searches the
 * subtrees below the root, groups such as clProgress and llVolume are bound by id just like leaf
 * views. bind stops at the first id it cannot find and throws a NullPointerException naming it.
 */
package com.torleren.component_dlnamedia.databinding;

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

import com.torleren.component_dlnamedia.R;

public final class FragmentAccessoryDlnaTouchListenerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final ProgressBar proProgress;

  @NonNull
  public final ProgressBar proVolume;

  @NonNull
  public final TextView tvProgress;

  /**
   * Private; only bind constructs it, after all six lookups succeed.
   */
  private FragmentAccessoryDlnaTouchListenerBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clProgress, @NonNull ImageView ivVolume,
      @NonNull LinearLayout llVolume, @NonNull ProgressBar proProgress,
      @NonNull ProgressBar proVolume, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.clProgress = clProgress;
    this.ivVolume = ivVolume;
    this.llVolume = llVolume;
    this.proProgress = proProgress;
    this.proVolume = proVolume;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryDlnaTouchListenerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryDlnaTouchListenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the FrameLayout root rather than the parent. addView performs
    // the attach when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_accessory_dlna_touch_listener, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryDlnaTouchListenerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order is cl_progress, iv_volume, ll_volume, pro_progress, pro_volume, tv_progress. If
      // cl_progress itself is missing, id is already R.id.cl_progress at the break, so that name
      // is reported and none of the later ids are checked.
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
      // The views with this id and pro_volume must each be a ProgressBar or subclass, or the
      // assignment throws ClassCastException.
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

      // The root cast requires a FrameLayout at the top of the layout.
      return new FragmentAccessoryDlnaTouchListenerBinding((FrameLayout) rootView, clProgress,
          ivVolume, llVolume, proProgress, proVolume, tvProgress);
    }
    // Turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
