/*
 * Wraps the landscape title-bar layout: four ImageViews (audio, back, DLNA, share) and a pay-type
 * view under a ConstraintLayout root. inflate creates the tree from the layout resource and hands
 * the root to bind, which looks up the five children by id in the order of its steps. The first
 * failed lookup ends binding with a NullPointerException naming that id, so callers get either a
 * fully populated instance or none.
 */
package com.torleren.component_video.databinding;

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
import com.torleren.component_video.R;

public final class FragmentAccessoryVideoTitleBarLandscapeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDlna;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final CommonShapeTextView tvPayType;

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return this.rootView;
  }

  private FragmentAccessoryVideoTitleBarLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAudio, @NonNull ImageView ivBack, @NonNull ImageView ivDlna,
      @NonNull ImageView ivShare, @NonNull CommonShapeTextView tvPayType) {
    this.rootView = rootView;
    this.ivAudio = ivAudio;
    this.ivBack = ivBack;
    this.ivDlna = ivDlna;
    this.ivShare = ivShare;
    this.tvPayType = tvPayType;
  }

  @NonNull
  public static FragmentAccessoryVideoTitleBarLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no parent-derived layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryVideoTitleBarLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null. The root is added only after inflation
    // completes.
    View root = inflater.inflate(R.layout.fragment_accessory_video_title_bar_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryVideoTitleBarLandscapeBinding bind(@NonNull View rootView) {
    int id;
    // Example: if iv_dlna and iv_share are both missing, the first two lookups succeed and the
    // iv_dlna lookup breaks out. The exception then names iv_dlna, and iv_share is never checked.
    missingId: {
      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_dlna;
      ImageView ivDlna = ViewBindings.findChildViewById(rootView, id);
      if (ivDlna == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_payType;
      CommonShapeTextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check.
      return new FragmentAccessoryVideoTitleBarLandscapeBinding((ConstraintLayout) rootView, ivAudio,
          ivBack, ivDlna, ivShare, tvPayType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
