/*
 * Holds references to the views of the item_video_comment_advertising layout under a
 * RelativeLayout root: a header image, a CommonShapeTextView action view, and content and title
 * text views. inflate produces the root, and bind resolves the four children by ID in a fixed
 * order. bind throws on the first child that is absent, so each public field is non-null once the
 * object exists.
 */
package com.torleren.component_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_video.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemVideoCommentAdvertisingBinding implements ViewBinding {
    /**
     * bind casts the root to RelativeLayout, so this binding cannot wrap a root of any other view
     * type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final OutlineClipImageView ivHeaderImg;

    @NonNull
    public final CommonShapeTextView tvAdGo;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private ItemVideoCommentAdvertisingBinding(@NonNull RelativeLayout rootView,
            @NonNull OutlineClipImageView ivHeaderImg, @NonNull CommonShapeTextView tvAdGo,
            @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivHeaderImg = ivHeaderImg;
        this.tvAdGo = tvAdGo;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoCommentAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoCommentAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only informs the layout params the inflater creates; the view is attached, if at
        // all, by the addView below, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_video_comment_advertising, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoCommentAdvertisingBinding bind(@NonNull View rootView) {
        int id;
        // The four lookups run in field order. If tv_content is missing, id holds R.id.tv_content
        // when the break fires, and tv_title is never searched.
        missingId: {
            id = R.id.iv_headerImg;
            // Each cast assumes the layout declares the ID on a view of the matching class; a view
            // of another class under the same ID causes a ClassCastException rather than the
            // missing-view error.
            OutlineClipImageView ivHeaderImg = (OutlineClipImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHeaderImg == null) {
                break missingId;
            }

            id = R.id.tv_adGo;
            CommonShapeTextView tvAdGo = (CommonShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAdGo == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemVideoCommentAdvertisingBinding((RelativeLayout) rootView, ivHeaderImg, tvAdGo, tvContent,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
