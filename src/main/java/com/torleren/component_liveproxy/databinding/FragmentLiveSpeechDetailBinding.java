/*
 * Binds the fragment_live_speech_detail layout, whose root is a SwipeRefreshLayout. It exposes the
 * app bar, the collapsing toolbar layout, the list, the toolbar and a nested binding for the
 * included header. bind checks ids in declaration order and delegates the included header's
 * children to IncludeLiveSpeechDetailHeaderBinding.bind. It constructs the instance only after
 * every lookup succeeds. The root is exposed twice, as getRoot and as swipeRefresh, and both are
 * the same object.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.FixCollapsingToolbarLayout;
import com.torleren.component_liveproxy.R;

/**
 * Wrapper for root view fragment_live_speech_detail.xml
 *
 */
public final class FragmentLiveSpeechDetailBinding implements ViewBinding {

    /**
     * Same reference as swipeRefresh; both are set from the one rootView in bind.
     */
    @NonNull
    private final SwipeRefreshLayout rootLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FixCollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * Built from the view found under include_header, so its own fields point into that subtree.
     */
    @NonNull
    public final IncludeLiveSpeechDetailHeaderBinding includeHeader;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final Toolbar toolbar;

    private FragmentLiveSpeechDetailBinding(@NonNull SwipeRefreshLayout rootLayout,
                                            @NonNull AppBarLayout appBar,
                                            @NonNull FixCollapsingToolbarLayout collapsingToolbarLayout,
                                            @NonNull IncludeLiveSpeechDetailHeaderBinding includeHeader,
                                            @NonNull SwipeRefreshLayout swipeRefresh,
                                            @NonNull RecyclerView rvContent, @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.includeHeader = includeHeader;
        this.swipeRefresh = swipeRefresh;
        this.rvContent = rvContent;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public SwipeRefreshLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentLiveSpeechDetailBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Order is appBar, collapsingToolbarLayout, include_header and its children, rv_content,
        // toolbar; the first failure stops the rest.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.collapsingToolbarLayout;
            FixCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.include_header;
            // Looked up as a plain View because only its subtree matters here; the typed fields
            // come from the nested binding.
            View includeHeader = ViewBindings.findChildViewById(rootView, id);
            if (includeHeader == null) {
                break missingId;
            }
            // The nested bind throws its own NullPointerException if the header lacks a child, so
            // a broken header is reported before rv_content or toolbar are checked.
            IncludeLiveSpeechDetailHeaderBinding binding_includeHeader = IncludeLiveSpeechDetailHeaderBinding.bind(includeHeader);

            // Taken from rootView by cast rather than by lookup, since findChildViewById searches
            // only beneath the root and would not match the root itself.
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentLiveSpeechDetailBinding((SwipeRefreshLayout) rootView, appBar,
                    collapsingToolbarLayout, binding_includeHeader, swipeRefresh, rvContent, toolbar);
        }
        // For example, if appBar through include_header resolve but rv_content is missing, id
        // still equals R.id.rv_content here and the message ends with that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentLiveSpeechDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveSpeechDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // As in the other bindings, parent only supplies layout params during inflation, and
        // addView below attaches the root when asked.
        View root = inflater.inflate(R.layout.fragment_live_speech_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
