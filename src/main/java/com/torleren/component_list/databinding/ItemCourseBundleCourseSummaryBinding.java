/*
 * Binds the course-bundle summary row, which wraps an included course row together with an index
 * label and a summary text in a LinearLayout root. bind finds the include by id and hands its
 * contents to ItemCourseBundleCourseBinding.bind, so callers reach the nested views through
 * includeCourse. Both bind steps share the same missing-view error path.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

/**
 * <p>课程包简介包含的课程列表项</p>
 */
public final class ItemCourseBundleCourseSummaryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Holds a nested binding rather than a View, so course fields are set through
     * includeCourse.tvTitle and similar references.
     */
    @NonNull
    public final ItemCourseBundleCourseBinding includeCourse;

    @NonNull
    public final TextView tvIndex;

    @NonNull
    public final TextView tvSummary;

    private ItemCourseBundleCourseSummaryBinding(@NonNull LinearLayout root,
            @NonNull ItemCourseBundleCourseBinding includeCourse, @NonNull TextView tvIndex,
            @NonNull TextView tvSummary) {
        this.root = root;
        this.includeCourse = includeCourse;
        this.tvIndex = tvIndex;
        this.tvSummary = tvSummary;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCourseBundleCourseSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCourseBundleCourseSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns this row's root; the addView below then
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_course_bundle_course_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseBundleCourseSummaryBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.include_course;
            View includeCourse = ViewBindings.findChildViewById(rootView, id);
            if (includeCourse == null) {
                break missingId;
            }
            // The nested bind runs before tv_index and tv_summary are looked up. An id missing
            // inside the included course layout therefore throws from there first and names that
            // inner id.
            ItemCourseBundleCourseBinding binding_includeCourse = ItemCourseBundleCourseBinding.bind(includeCourse);

            id = R.id.tv_index;
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            id = R.id.tv_summary;
            TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvSummary == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new ItemCourseBundleCourseSummaryBinding((LinearLayout) rootView,
                    binding_includeCourse, tvIndex, tvSummary);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
