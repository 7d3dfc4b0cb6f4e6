/*
 * Wraps the popupwindow_share_picture layout: a GridLayout root, a cancel ImageView and seven
 * TextView entries, among them share_save. inflate builds the layout and delegates to bind, which
 * checks the eight children in order, builds the binding once all are found, and otherwise throws
 * for the first one missing.
 */
package com.torleren.component_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_base.R;

public final class PopupwindowSharePictureBinding implements ViewBinding {
  @NonNull
  private final GridLayout root;

  @NonNull
  public final ImageView shareCancel;

  @NonNull
  public final TextView sharePlatformNative;

  @NonNull
  public final TextView shareQq;

  @NonNull
  public final TextView shareQzone;

  @NonNull
  public final TextView shareSave;

  @NonNull
  public final TextView shareSina;

  @NonNull
  public final TextView shareWeixin;

  @NonNull
  public final TextView shareWxCircle;

  /**
   * Private; reached only from bind once every child lookup has returned non-null.
   */
  private PopupwindowSharePictureBinding(@NonNull GridLayout root, @NonNull ImageView shareCancel,
      @NonNull TextView sharePlatformNative, @NonNull TextView shareQq,
      @NonNull TextView shareQzone, @NonNull TextView shareSave, @NonNull TextView shareSina,
      @NonNull TextView shareWeixin, @NonNull TextView shareWxCircle) {
    this.root = root;
    this.shareCancel = shareCancel;
    this.sharePlatformNative = sharePlatformNative;
    this.shareQq = shareQq;
    this.shareQzone = shareQzone;
    this.shareSave = shareSave;
    this.shareSina = shareSina;
    this.shareWeixin = shareWeixin;
    this.shareWxCircle = shareWxCircle;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupwindowSharePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent is given, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowSharePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added on the next line, so parent must then be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.popupwindow_share_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowSharePictureBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.share_cancel;
      ImageView shareCancel = ViewBindings.findChildViewById(rootView, id);
      if (shareCancel == null) {
        break missingId;
      }

      id = R.id.share_platformNative;
      TextView sharePlatformNative = ViewBindings.findChildViewById(rootView, id);
      if (sharePlatformNative == null) {
        break missingId;
      }

      id = R.id.share_qq;
      TextView shareQq = ViewBindings.findChildViewById(rootView, id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_qzone;
      TextView shareQzone = ViewBindings.findChildViewById(rootView, id);
      if (shareQzone == null) {
        break missingId;
      }

      // share_save is checked between share_qzone and share_sina; moving lookups changes which id
      // is reported when more than one is missing.
      id = R.id.share_save;
      TextView shareSave = ViewBindings.findChildViewById(rootView, id);
      if (shareSave == null) {
        break missingId;
      }

      id = R.id.share_sina;
      TextView shareSina = ViewBindings.findChildViewById(rootView, id);
      if (shareSina == null) {
        break missingId;
      }

      id = R.id.share_weixin;
      TextView shareWeixin = ViewBindings.findChildViewById(rootView, id);
      if (shareWeixin == null) {
        break missingId;
      }

      id = R.id.share_wxCircle;
      TextView shareWxCircle = ViewBindings.findChildViewById(rootView, id);
      if (shareWxCircle == null) {
        break missingId;
      }

      // The cast needs the layout root to be the androidx GridLayout; a different root class
      // throws ClassCastException here, after all children were found.
      return new PopupwindowSharePictureBinding((GridLayout) rootView, shareCancel,
          sharePlatformNative, shareQq, shareQzone, shareSave, shareSina, shareWeixin,
          shareWxCircle);
    }
    // Only reached by a break; id then names the missing child, for example share_save if every
    // earlier lookup succeeded and it did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
