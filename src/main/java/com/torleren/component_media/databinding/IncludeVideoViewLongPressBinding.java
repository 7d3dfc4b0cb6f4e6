/*
 * Binds a ConstraintLayout root holding three icon ImageViews, a background ImageView, an icon
 * LinearLayout and a message TextView. inflate loads the layout and delegates to bind. bind
 * resolves the six children by id in order and either returns a complete instance or throws, so
 * every field is non-null.
 */
package com.torleren.component_media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_media.R;

public final class IncludeVideoViewLongPressBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final TextView messageText;

  /**
   * Four ImageView parameters come in a row: icon0, icon1 and icon2 become firstIcon, secondIcon
   * and thirdIcon, then ivBackground becomes backgroundImage. Swapping them still compiles, so the
   * order must match the calls in bind.
   */
  private IncludeVideoViewLongPressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon0, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView ivBackground, @NonNull LinearLayout llIcon, @NonNull TextView message) {
    this.root = rootView;
    this.firstIcon = icon0;
    this.secondIcon = icon1;
    this.thirdIcon = icon2;
    this.backgroundImage = ivBackground;
    this.iconLayout = llIcon;
    this.messageText = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeVideoViewLongPressBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVideoViewLongPressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false. The parent only shapes layout params, and attaching is left to the
    // explicit addView.
    View root = inflater.inflate(R.layout.include_video_view_long_press, parent, false);
    // Throws NullPointerException from addView if this is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeVideoViewLongPressBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before every lookup, so a break leaves the failing id in place. For
    // example, if iv_background is missing, the three icons resolve, and the message names
    // iv_background.
    missingId: {
      id = R.id.icon0;
      ImageView icon0 = ViewBindings.findChildViewById(rootView, id);
      if (icon0 == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ll_icon;
      LinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new IncludeVideoViewLongPressBinding((ConstraintLayout) rootView, icon0, icon1, icon2,
          ivBackground, llIcon, message);
    }
    // Only reached by break, because the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
