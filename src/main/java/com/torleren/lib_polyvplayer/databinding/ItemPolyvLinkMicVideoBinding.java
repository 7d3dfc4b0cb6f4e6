package com.torleren.lib_polyvplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torleren.lib_polyvplayer.R;

/** View binding for item_polyv_link_mic_video. */
public final class ItemPolyvLinkMicVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRender;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final View vTeacherTag;

  private ItemPolyvLinkMicVideoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flRender, @NonNull TextView tvNick, @NonNull View vTeacherTag) {
    this.rootView = rootView;
    this.flRender = flRender;
    this.tvNick = tvNick;
    this.vTeacherTag = vTeacherTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPolyvLinkMicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPolyvLinkMicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_polyv_link_mic_video, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemPolyvLinkMicVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flRender;
      FrameLayout flRender = ViewBindings.findChildViewById(rootView, id);
      if (flRender == null) {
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

      return new ItemPolyvLinkMicVideoBinding((LinearLayout) rootView, flRender, tvNick, vTeacherTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
