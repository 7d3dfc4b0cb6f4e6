/*
 * Binds the include_live_detail_radio layout, whose only view is a MarqueeTextView root with no
 * child lookups, so bind just checks the root for null and casts it.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_live.R;
import com.torleren.widget.MarqueeTextView;

public final class IncludeLiveDetailRadioBinding implements ViewBinding {
  @NonNull
  private final MarqueeTextView rootView;

  private IncludeLiveDetailRadioBinding(@NonNull MarqueeTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MarqueeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLiveDetailRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLiveDetailRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the MarqueeTextView root comes back instead of the parent; parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.include_live_detail_radio, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLiveDetailRadioBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only guard against a null root,
    // and its message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a MarqueeTextView.
    return new IncludeLiveDetailRadioBinding((MarqueeTextView) rootView);
  }
}
