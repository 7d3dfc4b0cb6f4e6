/*
 * Wraps the fragment_vip_user_hint layout, whose root view is itself a CommonShapeTextView, so the
 * binding has no child fields and getRoot() is its only handle. inflate builds the view and hands
 * it to bind, which only checks for null and casts.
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

public final class FragmentVipUserHintBinding implements ViewBinding {
    @NonNull
    private final CommonShapeTextView rootView;

    private FragmentVipUserHintBinding(@NonNull CommonShapeTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CommonShapeTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVipUserHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVipUserHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params to the inflater; attaching happens in the addView
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_vip_user_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVipUserHintBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a CommonShapeTextView.
        return new FragmentVipUserHintBinding((CommonShapeTextView) rootView);
    }
}
