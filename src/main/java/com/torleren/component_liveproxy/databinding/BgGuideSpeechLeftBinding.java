/*
 * Wraps the bg_guide_speech_left layout, whose whole tree is a single ImageView, so the binding
 * has no child fields and bind only checks and casts the root.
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

public final class BgGuideSpeechLeftBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private BgGuideSpeechLeftBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BgGuideSpeechLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgGuideSpeechLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached; a true attachToParent adds it afterwards and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bg_guide_speech_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no ids to search, the only checks are the explicit null test and the ImageView cast,
   * which throws ClassCastException for any other view type.
   */
  @NonNull
  public static BgGuideSpeechLeftBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BgGuideSpeechLeftBinding((ImageView) rootView);
  }
}
