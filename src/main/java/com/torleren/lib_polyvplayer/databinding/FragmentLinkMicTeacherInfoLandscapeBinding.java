/*
 * Wraps a layout made of a single ImageView. inflate builds it, and bind casts the root directly,
 * so rootView and teacherImage are the same object and no child lookup happens.
 */
package com.torleren.lib_polyvplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.lib_polyvplayer.R;

public final class FragmentLinkMicTeacherInfoLandscapeBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView teacherImage;

  private FragmentLinkMicTeacherInfoLandscapeBinding(@NonNull ImageView rootView,
      @NonNull ImageView teacherImage) {
    this.rootView = rootView;
    this.teacherImage = teacherImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkMicTeacherInfoLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkMicTeacherInfoLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the addView below attaches only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_link_mic_teacher_info_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkMicTeacherInfoLandscapeBinding bind(@NonNull View rootView) {
    // Explicit check, since bind makes no lookup that would fail first on a null root; the message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the teacher image; a root of any other type throws ClassCastException.
    ImageView teacherImage = (ImageView) rootView;

    return new FragmentLinkMicTeacherInfoLandscapeBinding((ImageView) rootView, teacherImage);
  }
}
