/*
 * Holds typed references to the video course detail screen: an app bar with a collapsing toolbar,
 * a detail header wrapped in its own binding, a tab strip and a content pager, all under a
 * CoordinatorLayout root. bind looks up each child in turn from the root and returns a binding
 * only when all five are found. The header view is handed to
 * IncludeCourseDetailHeaderBinding.bind, so its nine lookups also run inside this call.
 */
package com.torleren.component_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.FixCollapsingToolbarLayout;
import com.torleren.component_course.R;
import com.torleren.widget.NestedScrollingViewPager;
import com.torleren.widget.TabLayout;

public final class IncludeCourseVideoDetailBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Found by searching under the root, not through appBar, so it resolves wherever it sits below
     * the root.
     */
    @NonNull
    public final FixCollapsingToolbarLayout collapsingToolbar;

    /**
     * Holds the nested header binding built from the view found under include_header, giving
     * access to its like button, share icon and texts.
     */
    @NonNull
    public final IncludeCourseDetailHeaderBinding includeHeader;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final NestedScrollingViewPager contentPager;

    private IncludeCourseVideoDetailBinding(@NonNull CoordinatorLayout rootView,
                                            @NonNull AppBarLayout appBar,
                                            @NonNull FixCollapsingToolbarLayout collapsingToolbar,
                                            @NonNull IncludeCourseDetailHeaderBinding includeHeader,
                                            @NonNull TabLayout tabs,
                                            @NonNull NestedScrollingViewPager contentPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.includeHeader = includeHeader;
        this.tabs = tabs;
        this.contentPager = contentPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCourseVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCourseVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the root itself, and attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.include_course_video_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCourseVideoDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // findChildViewById searches inside each child of the root, so views nested at any
            // depth are found, but the root itself never matches.
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.ctl_toolbar;
            FixCollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.include_header;
            View includeHeader = ViewBindings.findChildViewById(rootView, id);
            if (includeHeader == null) {
                break missingId;
            }
            // The nested bind runs before tabs and vp_content are checked, so a missing header
            // child is reported by the header binding even if later views here are also absent.
            IncludeCourseDetailHeaderBinding binding_includeHeader = IncludeCourseDetailHeaderBinding.bind(includeHeader);

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.vp_content;
            // The pager must be a NestedScrollingViewPager, as its declared type requires.
            NestedScrollingViewPager contentPager = ViewBindings.findChildViewById(rootView, id);
            if (contentPager == null) {
                break missingId;
            }

            // The CoordinatorLayout cast runs only after all lookups and the nested bind succeed,
            // so a wrong root type surfaces last.
            return new IncludeCourseVideoDetailBinding((CoordinatorLayout) rootView, appBar,
                    collapsingToolbar, binding_includeHeader, tabs, contentPager);
        }
        // id is left at the first lookup that failed, and getResourceName expands it into the full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
