/*
 * Wraps a layout whose root is a FlexboxLayout and binds no child views by id, so the binding
 * carries only the root.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.torleren.component_main.R;

public final class IncludeLiveSpeechCategoryBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  private IncludeLiveSpeechCategoryBinding(@NonNull FlexboxLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLiveSpeechCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLiveSpeechCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is attached below only if requested.
    View root = inflater.inflate(R.layout.include_live_speech_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLiveSpeechCategoryBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only failure bind reports, and it names the
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a FlexboxLayout.
    return new IncludeLiveSpeechCategoryBinding((FlexboxLayout) rootView);
  }
}
