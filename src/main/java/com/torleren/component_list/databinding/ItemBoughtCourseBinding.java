/*
 * Binds the item_bought_course layout: a ConstraintLayout root with two ImageViews, an
 * outline-clipped cover image and three TextViews. inflate builds the tree and calls bind, which
 * finds the six children by id in a fixed order. It returns an instance exposing them as final
 * fields, or throws NullPointerException with the first missing id's resource name. Instances keep
 * no state beyond these view references, so one binding serves as long as its view tree is reused.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemBoughtCourseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * ivAudio and ivVideo are plain ImageViews, separate from the cover, and are looked up under
     * their own ids.
     */
    @NonNull
    public final ImageView ivAudio;

    /**
     * ivCover uses the project's OutlineClipImageView, so the layout's iv_cover element must be
     * that class.
     */
    @NonNull
    public final OutlineClipImageView ivCover;

    @NonNull
    public final ImageView ivVideo;

    /**
     * tvCourseCount, tvTalkerName and tvTitle are distinct TextViews; all three must be present
     * for bind to succeed.
     */
    @NonNull
    public final TextView tvCourseCount;

    @NonNull
    public final TextView tvTalkerName;

    @NonNull
    public final TextView tvTitle;

    private ItemBoughtCourseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAudio,
            @NonNull OutlineClipImageView ivCover, @NonNull ImageView ivVideo,
            @NonNull TextView tvCourseCount, @NonNull TextView tvTalkerName,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivAudio = ivAudio;
        this.ivCover = ivCover;
        this.ivVideo = ivVideo;
        this.tvCourseCount = tvCourseCount;
        this.tvTalkerName = tvTalkerName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBoughtCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBoughtCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the item's root rather than parent, while parent
        // still shapes its layout params.
        View root = inflater.inflate(R.layout.item_bought_course, parent, false);
        // A true flag needs a non-null parent; addView is called with no null check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBoughtCourseBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // iv_audio is checked first. If it and later ids are all missing, only iv_audio
            // appears in the exception.
            id = R.id.iv_audio;
            ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
            if (ivAudio == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_video;
            ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivVideo == null) {
                break missingId;
            }

            // A view found under tv_courseCount that is not a TextView fails with
            // ClassCastException at this assignment, not with the missing-view message.
            id = R.id.tv_courseCount;
            TextView tvCourseCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseCount == null) {
                break missingId;
            }

            id = R.id.tv_talkerName;
            TextView tvTalkerName = ViewBindings.findChildViewById(rootView, id);
            if (tvTalkerName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All six children were found. The root must be a ConstraintLayout or this cast throws
            // ClassCastException.
            return new ItemBoughtCourseBinding((ConstraintLayout) rootView, ivAudio, ivCover,
                    ivVideo, tvCourseCount, tvTalkerName, tvTitle);
        }
        // For example, if only tv_talkerName is missing, id is left at R.id.tv_talkerName and its
        // full resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
