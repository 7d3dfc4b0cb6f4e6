/*
 * Holds typed references to the views of the course detail fragment layout, so callers can reach
 * the swipe-refresh container, the included empty-state layout, the web view placeholder and its
 * progress bar without repeated lookups. A caller either uses inflate, which builds the layout and
 * passes its root to bind, or calls bind on a root it already holds. bind checks each required
 * child in a fixed order, then either returns a fully populated binding or throws.
 */
package com.torleren.component_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydara.contentlistfragment.widget.SwipeRefreshLayout;
import com.torleren.component_course.R;

public final class FragmentCourseDetailBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Holds the nested binding built from the view found under include_state, not the raw included
     * view.
     */
    @NonNull
    public final EmptyCourseLessonBinding includeState;

    @NonNull
    public final View webViewPlaceHolder;

    @NonNull
    public final ProgressBar webViewProgressBar;

    private FragmentCourseDetailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull EmptyCourseLessonBinding includeState, @NonNull View webViewPlaceHolder, @NonNull ProgressBar webViewProgressBar) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.swipeRefresh = swipeRefresh;
        this.includeState = includeState;
        this.webViewPlaceHolder = webViewPlaceHolder;
        this.webViewProgressBar = webViewProgressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the returned view the layout root itself, while
        // a non-null parent still supplies its layout params.
        View root = inflater.inflate(R.layout.fragment_course_detail, parent, false);
        // The root is attached by hand after inflating, so passing true with a null parent throws
        // NullPointerException here, before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCourseDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a FrameLayout fails with
            // ClassCastException rather than with the missing-view message.
            FrameLayout frameLayout = (FrameLayout) rootView;
            // id always holds the resource of the current lookup, so a break reports that exact
            // view; for example, if baseList_swipe is found but include_state is not, the message
            // names include_state.
            id = R.id.baseList_swipe;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = R.id.include_state;
            View includeState = ViewBindings.findChildViewById(rootView, id);
            if (includeState == null) {
                break missingId;
            }
            EmptyCourseLessonBinding binding_includeState = EmptyCourseLessonBinding.bind(includeState);
            id = R.id.webViewPlaceHolder;
            View webViewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (webViewPlaceHolder == null) {
                break missingId;
            }
            id = R.id.webView_progressBar;
            ProgressBar webViewProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (webViewProgressBar == null) {
                break missingId;
            }

            return new FragmentCourseDetailBinding((FrameLayout) rootView, frameLayout, swipeRefresh,
                    binding_includeState, webViewPlaceHolder, webViewProgressBar);
        }
        // getResourceName turns the numeric id into its full resource name, and only the first
        // missing view in lookup order is ever reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
