/*
 * Wraps a layout whose whole content is one ImageView. bind has no children to look up, so it only
 * checks for null and casts the root.
 */
package com.torleren.component_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_course.R;

public final class EmptyCourseLessonBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private EmptyCourseLessonBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCourseLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCourseLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_course_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyCourseLessonBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException carrying the message
    // "rootView" instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the image, so binding any view that is not an ImageView throws
    // ClassCastException.
    return new EmptyCourseLessonBinding((ImageView) rootView);
  }
}
