/*
 * Wraps the item_video_no_comment layout, a LinearLayout root with no child lookups, so bind only
 * checks the root and stores it.
 */
package com.torleren.component_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_video.R;

/**
 * Backed by a {@link LinearLayout}.
 */
public final class ItemVideoNoCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    /**
     * Stores the root; this is the only state an instance has.
     */
    private ItemVideoNoCommentBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoNoCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoNoCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_video_no_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoNoCommentBinding bind(@NonNull View rootView) {
        // With no child lookups, a null root would not otherwise fail here. This check makes it
        // throw a NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails this cast with ClassCastException.
        return new ItemVideoNoCommentBinding((LinearLayout) rootView);
    }
}
