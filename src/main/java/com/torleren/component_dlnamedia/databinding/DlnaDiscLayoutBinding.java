/*
 * Wraps a layout whose root is itself a CommonShapeImageView with no bound children, so bind only
 * checks for null and casts the root.
 */
package com.torleren.component_dlnamedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradetro.view.CommonShapeImageView;
import com.torleren.component_dlnamedia.R;

public final class DlnaDiscLayoutBinding implements ViewBinding {
  @NonNull
  private final CommonShapeImageView rootView;

  private DlnaDiscLayoutBinding(@NonNull CommonShapeImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CommonShapeImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DlnaDiscLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlnaDiscLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the image view rather than the parent. addView attaches it
    // afterward when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.dlna_disc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlnaDiscLayoutBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and yield a binding whose root is null.
    // The message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DlnaDiscLayoutBinding((CommonShapeImageView) rootView);
  }
}
