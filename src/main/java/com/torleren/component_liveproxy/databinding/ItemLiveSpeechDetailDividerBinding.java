/*
 * Holds item_live_speech_detail_divider, whose root is kept as a plain View with no typed
 * children. inflate creates it and passes it to bind, which only null-checks the root before
 * wrapping it.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_liveproxy.R;

public final class ItemLiveSpeechDetailDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemLiveSpeechDetailDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveSpeechDetailDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveSpeechDetailDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the root is added through addView after
    // inflation.
    View root = inflater.inflate(R.layout.item_live_speech_detail_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveSpeechDetailDividerBinding bind(@NonNull View rootView) {
    // A null root is rejected here because the @NonNull annotation does not check at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no cast, so any root view type is accepted.
    return new ItemLiveSpeechDetailDividerBinding(rootView);
  }
}
