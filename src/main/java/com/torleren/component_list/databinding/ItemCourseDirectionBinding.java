/*
 * Binds the course direction item, a LinearLayout with two text views found by the ids tv_free and
 * tv_superCourse. inflate builds the tree and passes it to bind, which checks both ids in that
 * order. bind then returns a binding holding them and the root, or throws a NullPointerException
 * naming the first id that was not found.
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

public final class ItemCourseDirectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView tvFree;

    @NonNull
    public final TextView tvSuperCourse;

    private ItemCourseDirectionBinding(@NonNull LinearLayout root, @NonNull TextView tvFree,
            @NonNull TextView tvSuperCourse) {
        this.root = root;
        this.tvFree = tvFree;
        this.tvSuperCourse = tvSuperCourse;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCourseDirectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached, with no parent LayoutParams applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCourseDirectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false applies parent's LayoutParams and still
        // returns the root; the addView below requires a non-null parent.
        View root = inflater.inflate(R.layout.item_course_direction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseDirectionBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.tv_free;
            TextView tvFree = ViewBindings.findChildViewById(rootView, id);
            if (tvFree == null) {
                break missingId;
            }

            id = R.id.tv_superCourse;
            TextView tvSuperCourse = ViewBindings.findChildViewById(rootView, id);
            if (tvSuperCourse == null) {
                break missingId;
            }

            // The LinearLayout cast ties this class to the layout's root type; any other root
            // throws ClassCastException here.
            return new ItemCourseDirectionBinding((LinearLayout) rootView, tvFree, tvSuperCourse);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
