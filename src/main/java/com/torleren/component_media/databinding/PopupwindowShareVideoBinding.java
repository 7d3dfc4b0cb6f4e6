/*
 * Binds a GridLayout root holding a cancel ImageView and a set of share-target TextViews. One of
 * them, pictureText, may be absent. Both inflate overloads pass the inflated tree to bind. bind
 * checks each required child in order and throws on the first one missing, while it accepts null
 * for share_picture and still builds the instance.
 */
package com.torleren.component_media.databinding;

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

import com.torleren.component_media.R;

public final class PopupwindowShareVideoBinding implements ViewBinding {

  @NonNull
  private final GridLayout root;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TextView copyText;

  /**
   * The only field that can be null, because bind never checks its lookup. Callers must test it
   * before use.
   */
  @Nullable
  public final TextView pictureText;

  @NonNull
  public final TextView platformNativeText;

  @NonNull
  public final TextView qqText;

  @NonNull
  public final TextView qzoneText;

  @NonNull
  public final TextView sinaText;

  @NonNull
  public final TextView weixinText;

  @NonNull
  public final TextView wxCircleText;

  /**
   * sharePicture is the only argument that may be null. The required TextViews all share one type,
   * so the argument order must match bind or fields would point at the wrong views.
   */
  private PopupwindowShareVideoBinding(@NonNull GridLayout rootView, @NonNull ImageView shareCancel,
      @NonNull TextView shareCopy, @Nullable TextView sharePicture,
      @NonNull TextView sharePlatformNative, @NonNull TextView shareQq, @NonNull TextView shareQzone,
      @NonNull TextView shareSina, @NonNull TextView shareWeixin, @NonNull TextView shareWxCircle) {
    this.root = rootView;
    this.cancelButton = shareCancel;
    this.copyText = shareCopy;
    this.pictureText = sharePicture;
    this.platformNativeText = sharePlatformNative;
    this.qqText = shareQq;
    this.qzoneText = shareQzone;
    this.sinaText = shareSina;
    this.weixinText = shareWeixin;
    this.wxCircleText = shareWxCircle;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupwindowShareVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowShareVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, which then only supplies layout params. Attaching
    // is done by the addView below.
    View root = inflater.inflate(R.layout.popupwindow_share_video, parent, false);
    // Throws NullPointerException from addView when this is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowShareVideoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each required lookup sets id first, so a break reports the view that returned null. For
    // example, with share_qq missing, the message names share_qq.
    missingId: {
      id = R.id.share_cancel;
      ImageView shareCancel = ViewBindings.findChildViewById(rootView, id);
      if (shareCancel == null) {
        break missingId;
      }

      id = R.id.share_copy;
      TextView shareCopy = ViewBindings.findChildViewById(rootView, id);
      if (shareCopy == null) {
        break missingId;
      }

      // Optional: not present in every layout variant.
      id = R.id.share_picture;
      // No break here: a null result flows into the binding as pictureText. The next assignment
      // overwrites id, so share_picture can never be the name reported in the exception.
      TextView sharePicture = ViewBindings.findChildViewById(rootView, id);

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

      // Throws ClassCastException if the view given to bind is not a GridLayout.
      return new PopupwindowShareVideoBinding((GridLayout) rootView, shareCancel, shareCopy,
          sharePicture, sharePlatformNative, shareQq, shareQzone, shareSina, shareWeixin,
          shareWxCircle);
    }
    // Only reached by break, because the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
