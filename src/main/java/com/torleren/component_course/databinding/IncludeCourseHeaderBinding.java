/*
 * Holds typed references to the course header used at the top of the lesson list: an article
 * image, a header text and a divider, under a ConstraintLayout root.
 * FragmentCourseLessonListBinding nests it by passing the view found under include_header to bind.
 * bind can also be reached through inflate for standalone use.
 */
package com.torleren.component_course.databinding;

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

import com.torleren.component_course.R;

public final class IncludeCourseHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView articleImage;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final View divider;

    private IncludeCourseHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView articleImage,
                                       @NonNull TextView headerText, @NonNull View divider) {
        this.rootView = rootView;
        this.articleImage = articleImage;
        this.headerText = headerText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCourseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCourseHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the root itself, and attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.include_course_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCourseHeaderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Children are checked in the order image, text, divider, and id tracks the current
            // one so the error names it.
            id = R.id.iv_article;
            ImageView articleImage = ViewBindings.findChildViewById(rootView, id);
            if (articleImage == null) {
                break missingId;
            }
            id = R.id.tv_header;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            // If iv_article and tv_header are found but v_div is not, the break leaves id at v_div
            // and the message names it.
            id = R.id.v_div;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            // The ConstraintLayout cast happens only after all three lookups succeed, so a missing
            // child is reported before a wrong root type.
            return new IncludeCourseHeaderBinding((ConstraintLayout) rootView, articleImage, headerText,
                    divider);
        }
        // Only the first missing child is reported, as its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
