/*
 * Wraps the popupwindow_share layout, a GridLayout root with one ImageView and seven TextView
 * children, into final public fields. inflate builds the layout and passes it to bind, which looks
 * the children up in the listed order and stops at the first one absent, reporting it by resource
 * name. Nothing is kept besides the views; callers act on the fields directly.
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

public final class PopupwindowShareBinding implements ViewBinding {
  @NonNull
  private final GridLayout root;

  @NonNull
  public final ImageView shareCancel;

  @NonNull
  public final TextView shareCopy;

  @NonNull
  public final TextView sharePlatformNative;

  @NonNull
  public final TextView shareQq;

  @NonNull
  public final TextView shareQzone;

  @NonNull
  public final TextView shareSina;

  @NonNull
  public final TextView shareWeixin;

  @NonNull
  public final TextView shareWxCircle;

  /**
   * Private; bind is the only caller, so each child field has passed a null check.
   */
  private PopupwindowShareBinding(@NonNull GridLayout root, @NonNull ImageView shareCancel,
      @NonNull TextView shareCopy, @NonNull TextView sharePlatformNative,
      @NonNull TextView shareQq, @NonNull TextView shareQzone, @NonNull TextView shareSina,
      @NonNull TextView shareWeixin, @NonNull TextView shareWxCircle) {
    this.root = root;
    this.shareCancel = shareCancel;
    this.shareCopy = shareCopy;
    this.sharePlatformNative = sharePlatformNative;
    this.shareQq = shareQq;
    this.shareQzone = shareQzone;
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
  public static PopupwindowShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is done separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popupwindow_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowShareBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups follow a fixed order, so when several children are absent only the earliest one,
      // starting with share_cancel, is reported.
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

      // The root must be the androidx GridLayout imported here, not the platform
      // android.widget.GridLayout; any other root type fails this cast with ClassCastException.
      return new PopupwindowShareBinding((GridLayout) rootView, shareCancel, shareCopy,
          sharePlatformNative, shareQq, shareQzone, shareSina, shareWeixin, shareWxCircle);
    }
    // id keeps the value of the failed lookup; for example, if every child up to share_sina exists
    // but share_weixin does not, the message names share_weixin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
