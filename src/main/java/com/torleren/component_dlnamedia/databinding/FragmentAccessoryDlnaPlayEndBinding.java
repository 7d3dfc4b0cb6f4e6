/*
 * Wraps a layout made of a single TextView. The root and tvPlayEnd are the same view, so bind
 * performs no child lookup.
 */
package com.torleren.component_dlnamedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_dlnamedia.R;

public final class FragmentAccessoryDlnaPlayEndBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvPlayEnd;

  private FragmentAccessoryDlnaPlayEndBinding(@NonNull TextView rootView,
      @NonNull TextView tvPlayEnd) {
    this.rootView = rootView;
    this.tvPlayEnd = tvPlayEnd;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryDlnaPlayEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryDlnaPlayEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the TextView itself. addView attaches it afterward and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_accessory_dlna_play_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryDlnaPlayEndBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass both casts and produce a holder with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the tvPlayEnd view, so both fields refer to one object.
    TextView tvPlayEnd = (TextView) rootView;

    return new FragmentAccessoryDlnaPlayEndBinding((TextView) rootView, tvPlayEnd);
  }
}
