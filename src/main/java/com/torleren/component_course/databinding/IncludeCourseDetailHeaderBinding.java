/*
 * Holds typed references to the course detail header: a like button, a share icon, a VIP hint
 * frame with its text, title, talker name, info and comment-count texts, and a divider. bind looks
 * up all nine children in a fixed order under the given root and returns a binding only if all of
 * them exist. Otherwise it throws, naming the first missing id. IncludeCourseVideoDetailBinding
 * reaches this class by passing the view it finds under include_header to bind.
 */
package com.torleren.component_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_course.R;
import com.torleren.widget.CheckableImageButton;

public final class IncludeCourseDetailHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckableImageButton likeButton;

    @NonNull
    public final FrameLayout vipHintLayout;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final TextView commentsText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView talkerNameText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView vipHintText;

    @NonNull
    public final View divider;

    /**
     * Five TextView parameters sit side by side, so the call in bind must pass them in the same
     * order as they are declared here; swapping two would still compile but leave the fields
     * pointing at the wrong views.
     */
    private IncludeCourseDetailHeaderBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull CheckableImageButton likeButton,
                                             @NonNull FrameLayout vipHintLayout,
                                             @NonNull ImageView shareIcon,
                                             @NonNull TextView commentsText,
                                             @NonNull TextView infoText,
                                             @NonNull TextView talkerNameText,
                                             @NonNull TextView titleText,
                                             @NonNull TextView vipHintText,
                                             @NonNull View divider) {
        this.rootView = rootView;
        this.likeButton = likeButton;
        this.vipHintLayout = vipHintLayout;
        this.shareIcon = shareIcon;
        this.commentsText = commentsText;
        this.infoText = infoText;
        this.talkerNameText = talkerNameText;
        this.titleText = titleText;
        this.vipHintText = vipHintText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCourseDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCourseDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Inflating with attachToRoot false returns the root itself, and a non-null parent only
        // supplies its layout params.
        View root = inflater.inflate(R.layout.include_course_detail_header, parent, false);
        // A true flag with a null parent throws NullPointerException at addView, before any
        // lookup.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCourseDetailHeaderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Lookups run in declaration order, and id is updated before each one, so the error
            // path always names the view that was being searched for.
            id = R.id.cb_like;
            CheckableImageButton likeButton = ViewBindings.findChildViewById(rootView, id);
            if (likeButton == null) {
                break missingId;
            }

            id = R.id.fl_vipHint;
            FrameLayout vipHintLayout = ViewBindings.findChildViewById(rootView, id);
            if (vipHintLayout == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.tv_comments;
            TextView commentsText = ViewBindings.findChildViewById(rootView, id);
            if (commentsText == null) {
                break missingId;
            }

            // tv_info is checked after tv_comments, so if both are missing, only tv_comments is
            // reported.
            id = R.id.tv_info;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.tv_talkerName;
            TextView talkerNameText = ViewBindings.findChildViewById(rootView, id);
            if (talkerNameText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_vipHint;
            TextView vipHintText = ViewBindings.findChildViewById(rootView, id);
            if (vipHintText == null) {
                break missingId;
            }

            // v_div is also used by IncludeCourseHeaderBinding, but each binding searches only
            // under its own root, so the two never clash; for example, if the first eight lookups
            // succeed and v_div is absent, the message names v_div.
            id = R.id.v_div;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, and this cast runs only after all nine lookups
            // have succeeded.
            return new IncludeCourseDetailHeaderBinding((ConstraintLayout) rootView, likeButton,
                    vipHintLayout, shareIcon, commentsText, infoText, talkerNameText, titleText,
                    vipHintText, divider);
        }
        // getResourceName expands id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
