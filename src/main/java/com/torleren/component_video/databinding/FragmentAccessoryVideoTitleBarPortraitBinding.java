/*
 * Binds the portrait title-bar layout, which has seven required children: audio, back, DLNA and
 * speed ImageViews, a pay-type view, a speed TextView and a Space. inflate produces the tree from
 * the layout resource and delegates to bind. bind resolves the children by id one after another
 * and builds an instance only if all are found. Otherwise the id of the first missing child is
 * turned into its resource name and thrown in a NullPointerException.
 */
package com.torleren.component_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_video.R;

public final class FragmentAccessoryVideoTitleBarPortraitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDlna;

  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final CommonShapeTextView tvPayType;

  @NonNull
  public final TextView tvSpeed;

  /**
   * A Space draws nothing, yet binding still requires the v_speed id in the layout, or bind fails.
   */
  @NonNull
  public final Space vSpeed;

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return this.rootView;
  }

  private FragmentAccessoryVideoTitleBarPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAudio, @NonNull ImageView ivBack, @NonNull ImageView ivDlna,
      @NonNull ImageView ivSpeed, @NonNull CommonShapeTextView tvPayType,
      @NonNull TextView tvSpeed, @NonNull Space vSpeed) {
    this.rootView = rootView;
    this.ivAudio = ivAudio;
    this.ivBack = ivBack;
    this.ivDlna = ivDlna;
    this.ivSpeed = ivSpeed;
    this.tvPayType = tvPayType;
    this.tvSpeed = tvSpeed;
    this.vSpeed = vSpeed;
  }

  @NonNull
  public static FragmentAccessoryVideoTitleBarPortraitBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryVideoTitleBarPortraitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater compute layout params without adding
    // the view. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_accessory_video_title_bar_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryVideoTitleBarPortraitBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so the throw below always reports the child whose lookup
    // returned null.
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

      id = R.id.iv_speed;
      ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.tv_payType;
      CommonShapeTextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // Last lookup: a failure here means all six earlier children were found, and the message
      // names v_speed.
      id = R.id.v_speed;
      Space vSpeed = ViewBindings.findChildViewById(rootView, id);
      if (vSpeed == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so the layout's top element must be
      // one.
      return new FragmentAccessoryVideoTitleBarPortraitBinding((ConstraintLayout) rootView, ivAudio,
          ivBack, ivDlna, ivSpeed, tvPayType, tvSpeed, vSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
