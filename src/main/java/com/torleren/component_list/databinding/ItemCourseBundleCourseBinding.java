/*
 * Binds the course row layout used inside a course bundle. inflate creates the tree, bind resolves
 * eight children by id and passes them with the root to the private constructor, and getRoot
 * returns that root. The three image slots ivAudio, ivCover and ivVideo are all
 * OutlineClipImageView, and tvBought is a CommonShapeTextView, so the layout must declare those
 * classes at those ids. ItemCourseBundleCourseSummaryBinding calls this bind on its included
 * course view, so an id change here also affects that item.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

/**
 * <p>课程信息</p>
 */
public final class ItemCourseBundleCourseBinding implements ViewBinding {
    /**
     * Root of the inflated layout, held as ConstraintLayout because bind casts the root view to
     * that type.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final OutlineClipImageView ivAudio;

    @NonNull
    public final OutlineClipImageView ivCover;

    @NonNull
    public final OutlineClipImageView ivVideo;

    @NonNull
    public final CommonShapeTextView tvBought;

    @NonNull
    public final TextView tvOldPrice;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTalkerName;

    @NonNull
    public final TextView tvTitle;

    private ItemCourseBundleCourseBinding(@NonNull ConstraintLayout root,
            @NonNull OutlineClipImageView ivAudio, @NonNull OutlineClipImageView ivCover,
            @NonNull OutlineClipImageView ivVideo, @NonNull CommonShapeTextView tvBought,
            @NonNull TextView tvOldPrice, @NonNull TextView tvPrice, @NonNull TextView tvTalkerName,
            @NonNull TextView tvTitle) {
        this.root = root;
        this.ivAudio = ivAudio;
        this.ivCover = ivCover;
        this.ivVideo = ivVideo;
        this.tvBought = tvBought;
        this.tvOldPrice = tvOldPrice;
        this.tvPrice = tvPrice;
        this.tvTalkerName = tvTalkerName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCourseBundleCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflate(inflater, null, false): the root is returned unattached and
        // without LayoutParams from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCourseBundleCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches on its own here, so it returns the item root. attachToParent
        // then adds the root by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_course_bundle_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseBundleCourseBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        // Lookups run in constructor argument order, and the first null breaks out with id still
        // set to that view. For example, with iv_audio missing, nothing else is searched and the
        // message names iv_audio.
        missingId: {
            id = R.id.iv_audio;
            OutlineClipImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
            if (ivAudio == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_video;
            OutlineClipImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivVideo == null) {
                break missingId;
            }

            id = R.id.tv_bought;
            CommonShapeTextView tvBought = ViewBindings.findChildViewById(rootView, id);
            if (tvBought == null) {
                break missingId;
            }

            id = R.id.tv_oldPrice;
            TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOldPrice == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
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

            // Reached only when all eight lookups returned non-null, so every field is non-null as
            // annotated.
            return new ItemCourseBundleCourseBinding((ConstraintLayout) rootView, ivAudio, ivCover,
                    ivVideo, tvBought, tvOldPrice, tvPrice, tvTalkerName, tvTitle);
        }
        // Converts the numeric id into its resource name so the NullPointerException names the
        // missing view rather than showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
