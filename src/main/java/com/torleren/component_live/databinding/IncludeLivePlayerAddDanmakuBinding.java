/*
 * Binds the include_live_player_add_danmaku layout, a LinearLayout root with one required
 * ImageView. The inflate overloads inflate the layout detached, optionally add it to a parent, and
 * pass the root to bind. bind either finds the ImageView by id and builds the binding, or throws a
 * NullPointerException naming that id.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_live.R;

public final class IncludeLivePlayerAddDanmakuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.iv_vip_level, an id distinct from the R.id.iv_vipLevel used by the
   * bottom-accessories binding.
   */
  @NonNull
  public final ImageView vipLevel;

  private IncludeLivePlayerAddDanmakuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView vipLevel) {
    this.rootView = rootView;
    this.vipLevel = vipLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLivePlayerAddDanmakuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the LinearLayout root is returned without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLivePlayerAddDanmakuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so the call returns the layout root, which bind casts.
    View root = inflater.inflate(R.layout.include_live_player_add_danmaku, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLivePlayerAddDanmakuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With only one lookup, the block either returns or breaks with id still set to
    // R.id.iv_vip_level, so the error message always names that id.
    missingId: {
      id = R.id.iv_vip_level;
      ImageView vipLevel = ViewBindings.findChildViewById(rootView, id);
      if (vipLevel == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is another type.
      return new IncludeLivePlayerAddDanmakuBinding((LinearLayout) rootView, vipLevel);
    }
    // Turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
