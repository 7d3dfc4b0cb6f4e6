/*
 * Wraps the bg_guide_speech_reight layout, which consists of one ImageView and nothing else;
 * inflate builds it, and bind just validates and casts that view.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_liveproxy.R;

public final class BgGuideSpeechReightBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private BgGuideSpeechReightBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BgGuideSpeechReightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgGuideSpeechReightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the ImageView the parent's layout params even when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.bg_guide_speech_reight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null rootView throws a NullPointerException with the message rootView before the cast; a
   * root that is not an ImageView fails the cast with ClassCastException.
   */
  @NonNull
  public static BgGuideSpeechReightBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BgGuideSpeechReightBinding((ImageView) rootView);
  }
}
