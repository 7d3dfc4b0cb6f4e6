/*
 * Binds the dialog_webview_image_hit layout: a cover image, a title, three text views
 * (tv_photoShow, tv_save, tv_share) and a divider. Both inflate overloads funnel into bind. bind
 * looks each child up once under the ConstraintLayout root and stores them all in final fields, so
 * a caller wires listeners and content through this object alone.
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

public final class DialogWebviewImageHitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvPhotoShow;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDiv;

  private DialogWebviewImageHitBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivCover, @NonNull TextView tvPhotoShow, @NonNull TextView tvSave,
      @NonNull TextView tvShare, @NonNull TextView tvTitle, @NonNull View vDiv) {
    this.rootLayout = rootLayout;
    this.ivCover = ivCover;
    this.tvPhotoShow = tvPhotoShow;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.vDiv = vDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogWebviewImageHitBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebviewImageHitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is the layout's root view, which bind requires. parent only
    // contributes layout params here, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_webview_image_hit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebviewImageHitBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The order of lookups decides which id is named when several are missing. If both tv_save and
    // tv_share are absent, the break happens at tv_save and the message names it.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_photoShow;
      TextView tvPhotoShow = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoShow == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // vDiv is typed as plain View, so any view type carrying v_div satisfies this lookup. Only
      // its absence triggers the break.
      id = R.id.v_div;
      View vDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDiv == null) {
        break missingId;
      }

      // The root cast happens last, after all six children are found. A non-ConstraintLayout root
      // throws ClassCastException here.
      return new DialogWebviewImageHitBinding((ConstraintLayout) rootView, ivCover, tvPhotoShow,
          tvSave, tvShare, tvTitle, vDiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
