package com.torleren.lib_polyvplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torleren.lib_polyvplayer.R;

/** View binding for item_polyv_normal_link_mic. */
public final class ItemPolyvNormalLinkMicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout renderContainer;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final View vTeacherTag;

  private ItemPolyvNormalLinkMicBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout renderContainer, @NonNull ImageView ivAvatar, @NonNull TextView tvNick, @NonNull View vTeacherTag) {
    this.rootView = rootView;
    this.renderContainer = renderContainer;
    this.ivAvatar = ivAvatar;
    this.tvNick = tvNick;
    this.vTeacherTag = vTeacherTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPolyvNormalLinkMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPolyvNormalLinkMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_polyv_normal_link_mic, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemPolyvNormalLinkMicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.renderContainer;
      FrameLayout renderContainer = ViewBindings.findChildViewById(rootView, id);
      if (renderContainer == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvNick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.vTeacherTag;
      View vTeacherTag = ViewBindings.findChildViewById(rootView, id);
      if (vTeacherTag == null) {
        break missingId;
      }

      return new ItemPolyvNormalLinkMicBinding((LinearLayout) rootView, renderContainer, ivAvatar, tvNick, vTeacherTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
