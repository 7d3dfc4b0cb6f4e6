/*
 * Binds the DLNA title-bar layout, exposing a back ImageView and a pay-type view as final fields
 * alongside the ConstraintLayout root. inflate builds the view tree from the layout resource and
 * passes it to bind. bind must find both children under the root or it throws a
 * NullPointerException naming the first one missing.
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

public final class FragmentAccessoryVideoTitleBarDlnaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CommonShapeTextView tvPayType;

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return this.rootView;
  }

  private FragmentAccessoryVideoTitleBarDlnaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull CommonShapeTextView tvPayType) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvPayType = tvPayType;
  }

  @NonNull
  public static FragmentAccessoryVideoTitleBarDlnaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryVideoTitleBarDlnaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_accessory_video_title_bar_dlna, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryVideoTitleBarDlnaBinding bind(@NonNull View rootView) {
    int id;
    // iv_back is checked before tv_payType, so if both are missing the message names iv_back.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_payType;
      CommonShapeTextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentAccessoryVideoTitleBarDlnaBinding((ConstraintLayout) rootView, ivBack,
          tvPayType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
