/*
 * Binds the dialog_live_chat_room_need layout to a hide icon, a title text and an upgrade button
 * under a LinearLayout root. inflate builds the view tree and passes it to bind. bind checks the
 * three children in order and throws NullPointerException naming the first absent one; otherwise
 * it wraps them with the root.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_live.R;

public final class DialogLiveChatRoomNeedBinding implements ViewBinding {
  /**
   * Must match the layout's root type: bind casts the given view to LinearLayout, and does so only
   * after all three children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CommonShapeTextView tvUpgradeVip;

  private DialogLiveChatRoomNeedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHide,
      @NonNull TextView tvTitle, @NonNull CommonShapeTextView tvUpgradeVip) {
    this.rootView = rootView;
    this.ivHide = ivHide;
    this.tvTitle = tvTitle;
    this.tvUpgradeVip = tvUpgradeVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveChatRoomNeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveChatRoomNeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_chat_room_need, parent, false);
    // Passing attachToParent with a null parent fails here on addView, so callers asking to attach
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveChatRoomNeedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_hide;
      ImageView ivHide = ViewBindings.findChildViewById(rootView, id);
      if (ivHide == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgradeVip;
      CommonShapeTextView tvUpgradeVip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeVip == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a break skips straight past this return to the
      // exception below.
      return new DialogLiveChatRoomNeedBinding((LinearLayout) rootView, ivHide, tvTitle,
          tvUpgradeVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
