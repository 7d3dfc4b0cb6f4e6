/*
 * Binds preference_image_select_widget, whose root is itself the only bound view, so root and
 * image hold the same OutlineClipImageView. bind does no child lookups and can fail only on a null
 * root or a root of another class.
 */
package com.torleren.component_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_base.R;
import com.torleren.widget.OutlineClipImageView;

public final class PreferenceImageSelectWidgetBinding implements ViewBinding {
  @NonNull
  private final OutlineClipImageView root;

  @NonNull
  public final OutlineClipImageView image;

  private PreferenceImageSelectWidgetBinding(@NonNull OutlineClipImageView root,
      @NonNull OutlineClipImageView image) {
    this.root = root;
    this.image = image;
  }

  @Override
  @NonNull
  public OutlineClipImageView getRoot() {
    return root;
  }

  @NonNull
  public static PreferenceImageSelectWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceImageSelectWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preference_image_select_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceImageSelectWidgetBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding with null fields would be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // image is the root cast, not a child; a root of another class throws ClassCastException.
    OutlineClipImageView image = (OutlineClipImageView) rootView;

    return new PreferenceImageSelectWidgetBinding((OutlineClipImageView) rootView, image);
  }
}
