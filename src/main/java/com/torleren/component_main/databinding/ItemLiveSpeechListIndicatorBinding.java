/*
 * Wraps a layout that consists of a single TextView as its root and binds no children.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_main.R;

public final class ItemLiveSpeechListIndicatorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemLiveSpeechListIndicatorBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  /**
   * Returns the TextView itself, so text is set directly on the root.
   */
  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveSpeechListIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveSpeechListIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to the parent only when attachToParent is true, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_live_speech_list_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveSpeechListIndicatorBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, since there are no child lookups.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new ItemLiveSpeechListIndicatorBinding((TextView) rootView);
  }
}
