/*
 * Binds the item_video_comment_title layout, which is a single TextView, so getRoot() returns that
 * TextView directly and no child lookups are needed. Both inflate overloads end in bind.
 */
package com.torleren.component_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_video.R;

public final class ItemVideoCommentTitleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemVideoCommentTitleBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoCommentTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoCommentTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params; the addView below attaches the view and throws if
        // parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.item_video_comment_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoCommentTitleBinding bind(@NonNull View rootView) {
        // Rejects null with a NullPointerException naming rootView before the cast; any root that
        // is not a TextView fails at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemVideoCommentTitleBinding((TextView) rootView);
    }
}
