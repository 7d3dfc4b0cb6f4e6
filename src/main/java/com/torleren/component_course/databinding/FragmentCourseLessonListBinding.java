/*
 * Holds typed references to the course lesson list layout: a RecyclerView, a swipe-refresh
 * container, and a header that is itself wrapped in an IncludeCourseHeaderBinding. inflate builds
 * the layout and passes its root to bind. bind looks up each required child in turn and throws,
 * naming the first missing id, or returns a binding whose final fields never change.
 */
package com.torleren.component_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydara.contentlistfragment.widget.SwipeRefreshLayout;
import com.torleren.component_course.R;

public final class FragmentCourseLessonListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds the same object as rootView, taken by casting the root in bind rather than by a
     * lookup.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final IncludeCourseHeaderBinding includeHeader;

    private FragmentCourseLessonListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
                                            @NonNull FrameLayout container, @NonNull SwipeRefreshLayout swipeRefresh,
                                            @NonNull IncludeCourseHeaderBinding includeHeader) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.container = container;
        this.swipeRefresh = swipeRefresh;
        this.includeHeader = includeHeader;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCourseLessonListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCourseLessonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, and a non-null parent
        // only supplies its layout params.
        View root = inflater.inflate(R.layout.fragment_course_lesson_list, parent, false);
        // A true flag needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCourseLessonListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The recycler lookup runs before the root is cast, so a missing baseList_recyclerView
            // is reported even when the root is not a FrameLayout.
            id = R.id.baseList_recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // A root of any other type fails here with ClassCastException, after the recycler was
            // found.
            FrameLayout container = (FrameLayout) rootView;
            id = R.id.baseList_swipe;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = R.id.include_header;
            View includeHeader = ViewBindings.findChildViewById(rootView, id);
            if (includeHeader == null) {
                break missingId;
            }
            // Delegates to the header binding's bind, which needs iv_article, tv_header and v_div
            // under the included root and throws its own missing-view error if one is absent.
            IncludeCourseHeaderBinding binding_includeHeader = IncludeCourseHeaderBinding.bind(includeHeader);

            return new FragmentCourseLessonListBinding((FrameLayout) rootView, recyclerView, container,
                    swipeRefresh, binding_includeHeader);
        }
        // id still holds the lookup that failed; for example, a missing include_header yields a
        // message naming include_header.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
