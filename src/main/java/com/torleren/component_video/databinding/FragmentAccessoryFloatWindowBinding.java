/*
 * Wraps a layout whose root is itself the only bound view, an ImageView. inflate creates it and
 * passes it to bind, which performs no id lookup and stores that one view twice, as both root and
 * image.
 */
package com.torleren.component_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_video.R;

public final class FragmentAccessoryFloatWindowBinding implements ViewBinding {
  @NonNull
  private final ImageView root;

  @NonNull
  public final ImageView image;

  private FragmentAccessoryFloatWindowBinding(@NonNull ImageView root, @NonNull ImageView image) {
    this.root = root;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAccessoryFloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the image's XML layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attaching is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_accessory_float_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryFloatWindowBinding bind(@NonNull View rootView) {
    // The explicit check turns a null rootView into a NullPointerException whose message is
    // rootView, before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A rootView that is not an ImageView throws ClassCastException here. Otherwise image and root
    // end up referring to the same object.
    ImageView image = (ImageView) rootView;

    return new FragmentAccessoryFloatWindowBinding((ImageView) rootView, image);
  }
}
