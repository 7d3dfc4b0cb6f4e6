/*
 * Wraps a layout whose root is itself a CommonShapeTextView and that has no child views to look
 * up. bind only checks and casts the root, and inflate builds the layout before passing it to
 * bind.
 */
package com.torleren.component_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_course.R;

import java.util.Objects;

public final class IncludeCourseAudioThumbBinding implements ViewBinding {

    @NonNull
    private final CommonShapeTextView rootView;

    private IncludeCourseAudioThumbBinding(@NonNull CommonShapeTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CommonShapeTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCourseAudioThumbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCourseAudioThumbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the root itself, and attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.include_course_audio_thumb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCourseAudioThumbBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView, the only missing-view
        // check this binding has.
        Objects.requireNonNull(rootView, "rootView");


        // A root of any other type fails this cast with ClassCastException.
        return new IncludeCourseAudioThumbBinding((CommonShapeTextView) rootView);
    }
}
