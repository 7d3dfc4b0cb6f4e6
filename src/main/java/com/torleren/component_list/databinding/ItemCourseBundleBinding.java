/*
 * Binds the course-bundle list item. inflate turns the layout into a view tree, bind finds six
 * children by id below the root and stores them in public final fields, and getRoot returns the
 * ConstraintLayout root. ivCover is typed as OutlineClipImageView, so the layout must declare that
 * class at iv_cover; a different view class there fails on assignment in bind.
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

/**
 * <p>课程包列表项</p>
 */
public final class ItemCourseBundleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final OutlineClipImageView ivCover;

    @NonNull
    public final ImageView ivVideo;

    @NonNull
    public final TextView tvCourseCount;

    @NonNull
    public final TextView tvPlayCount;

    @NonNull
    public final TextView tvSummary;

    @NonNull
    public final TextView tvTitle;

    private ItemCourseBundleBinding(@NonNull ConstraintLayout root,
            @NonNull OutlineClipImageView ivCover, @NonNull ImageView ivVideo,
            @NonNull TextView tvCourseCount, @NonNull TextView tvPlayCount,
            @NonNull TextView tvSummary, @NonNull TextView tvTitle) {
        this.root = root;
        this.ivCover = ivCover;
        this.ivVideo = ivVideo;
        this.tvCourseCount = tvCourseCount;
        this.tvPlayCount = tvPlayCount;
        this.tvSummary = tvSummary;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCourseBundleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, for callers that place the root themselves;
        // in this case the root's layout_ attributes get no LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCourseBundleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent build LayoutParams for the root while
        // the inflater still returns the root. Attaching happens only through the addView below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_course_bundle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseBundleBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        // Each lookup writes its id first and breaks on null, leaving id pointing at the missing
        // view. For example, an absent tv_playCount stops the block after three successful
        // lookups, and tv_summary and tv_title are never searched.
        missingId: {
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

            id = R.id.tv_courseCount;
            TextView tvCourseCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseCount == null) {
                break missingId;
            }

            id = R.id.tv_playCount;
            TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayCount == null) {
                break missingId;
            }

            id = R.id.tv_summary;
            TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvSummary == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a ConstraintLayout; any other root type fails
            // here with ClassCastException even after all six lookups succeed.
            return new ItemCourseBundleBinding((ConstraintLayout) rootView, ivCover, ivVideo,
                    tvCourseCount, tvPlayCount, tvSummary, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
