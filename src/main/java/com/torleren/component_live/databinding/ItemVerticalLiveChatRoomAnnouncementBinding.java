/*
 * Binds item_vertical_live_chat_room_announcement, a layout whose whole content is one TextView.
 * There are no children to look up, so bind only checks for null and casts the root.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_live.R;

public final class ItemVerticalLiveChatRoomAnnouncementBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemVerticalLiveChatRoomAnnouncementBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerticalLiveChatRoomAnnouncementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root gets no parent layout params and is not attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalLiveChatRoomAnnouncementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vertical_live_chat_room_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalLiveChatRoomAnnouncementBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView instead of the cast below
    // passing null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    return new ItemVerticalLiveChatRoomAnnouncementBinding((TextView) rootView);
  }
}
