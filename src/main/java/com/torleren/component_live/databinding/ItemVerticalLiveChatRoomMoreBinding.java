/*
 * Binds item_vertical_live_chat_room_more, whose entire layout is one ProgressBar. With no child
 * IDs to resolve, bind only rejects null and casts, so getRoot returns that ProgressBar directly.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_live.R;

public final class ItemVerticalLiveChatRoomMoreBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private ItemVerticalLiveChatRoomMoreBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerticalLiveChatRoomMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalLiveChatRoomMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the ProgressBar itself; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_vertical_live_chat_room_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalLiveChatRoomMoreBinding bind(@NonNull View rootView) {
    // Rejects a null root with a message naming the parameter before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ProgressBar.
    return new ItemVerticalLiveChatRoomMoreBinding((ProgressBar) rootView);
  }
}
