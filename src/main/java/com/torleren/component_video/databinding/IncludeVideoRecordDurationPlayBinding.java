/*
 * Binds the include_video_record_duration_play layout, which is a single CommonShapeTextView root
 * with no child views to look up. The inflate overloads create that view, and bind wraps it after
 * a null check and a cast.
 */
package com.torleren.component_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_video.R;

public final class IncludeVideoRecordDurationPlayBinding implements ViewBinding {
    @NonNull
    private final CommonShapeTextView rootView;

    private IncludeVideoRecordDurationPlayBinding(@NonNull CommonShapeTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CommonShapeTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeVideoRecordDurationPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeVideoRecordDurationPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater give the root layout params for that container while
        // leaving attachment to the explicit addView below; attachToParent set to true with a null
        // parent throws there.
        View root = inflater.inflate(R.layout.include_video_record_duration_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeVideoRecordDurationPlayBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new IncludeVideoRecordDurationPlayBinding((CommonShapeTextView) rootView);
    }
}
