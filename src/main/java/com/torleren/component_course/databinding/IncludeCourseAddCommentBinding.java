/*
 * Wraps the add-comment layout, a LinearLayout root with one required TextView. It is used alone
 * through inflate, or nested by IncludeCoursePayBinding, which passes the view it finds under
 * ll_addComment to bind.
 */
package com.torleren.component_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_course.R;

public final class IncludeCourseAddCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView addCommentText;

    private IncludeCourseAddCommentBinding(@NonNull LinearLayout rootView,
                                           @NonNull TextView addCommentText) {
        this.rootView = rootView;
        this.addCommentText = addCommentText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCourseAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCourseAddCommentBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the root itself, and attachToParent true needs
        // a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.include_course_add_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCourseAddCommentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id = R.id.tv_addComment;
        // With only one required child, a missing tv_addComment throws at once with its full
        // resource name instead of breaking out of a labeled block.
        TextView addCommentText = ViewBindings.findChildViewById(rootView, id);
        if (addCommentText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout, and any other type fails this cast with
        // ClassCastException.
        return new IncludeCourseAddCommentBinding((LinearLayout) rootView, addCommentText);
    }
}
