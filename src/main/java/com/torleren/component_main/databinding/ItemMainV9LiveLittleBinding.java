/*
 * Binds item_main_v9_live_little, a ConstraintLayout with a cover image and three text views, to
 * typed fields. inflate builds the tree and passes its root to bind. bind looks up iv_cover,
 * tv_liveTypeTag, tv_time and tv_title in that order and throws a NullPointerException naming the
 * first one missing. These ids and field names match four of the seven in
 * ItemMainV9LiveBigBinding. That layout adds the live icon and the tag container with its text.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMainV9LiveLittleBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 封面
     */
    @NonNull
    public final OutlineClipImageView cover;

    /**
     * TextView found under tv_liveTypeTag. It is the only field without a description and is bound
     * like the others.
     */
    @NonNull
    public final TextView liveTypeTag;

    /**
     * 开播时间
     */
    @NonNull
    public final TextView time;

    /**
     * 直播标题
     */
    @NonNull
    public final TextView title;

    /**
     * Arguments arrive by position from bind. Three are TextViews, so a reorder would compile but
     * swap fields.
     */
    private ItemMainV9LiveLittleBinding(@NonNull ConstraintLayout rootView,
            @NonNull OutlineClipImageView cover, @NonNull TextView liveTypeTag,
            @NonNull TextView time, @NonNull TextView title) {
        this.rootView = rootView;
        this.cover = cover;
        this.liveTypeTag = liveTypeTag;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainV9LiveLittleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainV9LiveLittleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. Attaching happens through addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_main_v9_live_little, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainV9LiveLittleBinding bind(@NonNull View rootView) {
        int id;
        // If iv_cover is found but tv_liveTypeTag is not, id still holds R.id.tv_liveTypeTag at
        // the break. The exception then names that id, and tv_time and tv_title are never
        // searched. A view under iv_cover that is not an OutlineClipImageView throws
        // ClassCastException instead.
        missingId: {
            id = R.id.iv_cover;
            OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_liveTypeTag;
            TextView tvLiveTypeTag = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveTypeTag == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemMainV9LiveLittleBinding((ConstraintLayout) rootView, ivCover,
                    tvLiveTypeTag, tvTime, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
