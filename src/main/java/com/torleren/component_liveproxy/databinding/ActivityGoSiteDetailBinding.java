/*
 * Binds the activity_go_site_detail layout, whose root is a SwipeRefreshLayout, to typed fields
 * for the collapsing app bar, the header, the message and sign areas, and the content list.
 * inflate builds the view tree and passes it to bind. bind resolves each child by id in field
 * order, wraps the included header in its own binding, and throws with the resource name of the
 * first absent view. The root is exposed twice, through getRoot and as refreshLayout, and both
 * refer to the same object. The private constructor sets every field once.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.FixCollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_liveproxy.R;

public final class ActivityGoSiteDetailBinding implements ViewBinding {
    /**
     * Same reference as refreshLayout; getRoot returns it.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ConstraintLayout clMessage;

    @NonNull
    public final ConstraintLayout clPresentGift;

    @NonNull
    public final FixCollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final FrameLayout flSign;

    /**
     * Nested binding that bind builds from the view under R.id.include_header; the header's
     * children are reached through it.
     */
    @NonNull
    public final IncludeGoSiteDetailHeadBinding includeHeader;

    @NonNull
    public final RoundedImageView ivBackground;

    @NonNull
    public final ImageView ivBgMessage;

    @NonNull
    public final ImageView ivHideMessage;

    @NonNull
    public final ImageView ivIcon;

    /**
     * bind does not look this up: it takes the root itself, so this field and getRoot return the
     * same SwipeRefreshLayout.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Found under R.id.rv_content, whose name differs from this field.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvSign;

    /**
     * Found under R.id.v_div. A Guideline only anchors constraints and draws nothing.
     */
    @NonNull
    public final Guideline vDivider;

    private ActivityGoSiteDetailBinding(@NonNull SwipeRefreshLayout rootView,
        @NonNull AppBarLayout appBar, @NonNull ConstraintLayout clMessage,
        @NonNull ConstraintLayout clPresentGift,
        @NonNull FixCollapsingToolbarLayout collapsingToolbarLayout, @NonNull FrameLayout flSign,
        @NonNull IncludeGoSiteDetailHeadBinding includeHeader, @NonNull RoundedImageView ivBackground,
        @NonNull ImageView ivBgMessage, @NonNull ImageView ivHideMessage, @NonNull ImageView ivIcon,
        @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
        @NonNull Toolbar toolbar, @NonNull TextView tvMessage, @NonNull TextView tvSign,
        @NonNull Guideline vDivider) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.clMessage = clMessage;
        this.clPresentGift = clPresentGift;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.flSign = flSign;
        this.includeHeader = includeHeader;
        this.ivBackground = ivBackground;
        this.ivBgMessage = ivBgMessage;
        this.ivHideMessage = ivHideMessage;
        this.ivIcon = ivIcon;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvMessage = tvMessage;
        this.tvSign = tvSign;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container layout params and stays detached.
     */
    @NonNull
    public static ActivityGoSiteDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only to build layout params for the root, and addView does the attaching.
     * Passing attachToParent as true needs a non-null parent.
     */
    @NonNull
    public static ActivityGoSiteDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_go_site_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGoSiteDetailBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block so its resource name can be reported.
        int id;
        // Lookups stop at the first miss. id keeps the last id tried, so the code after this block
        // can name the missing view.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.cl_message;
            ConstraintLayout clMessage = ViewBindings.findChildViewById(rootView, id);
            if (clMessage == null) {
                break missingId;
            }

            id = R.id.cl_presentGift;
            ConstraintLayout clPresentGift = ViewBindings.findChildViewById(rootView, id);
            if (clPresentGift == null) {
                break missingId;
            }

            id = R.id.collapsingToolbarLayout;
            FixCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.fl_sign;
            FrameLayout flSign = ViewBindings.findChildViewById(rootView, id);
            if (flSign == null) {
                break missingId;
            }

            id = R.id.include_header;
            // The include is first found as a plain View. If it is missing, bind breaks out before
            // its binding is built.
            View includeHeader = ViewBindings.findChildViewById(rootView, id);
            if (includeHeader == null) {
                break missingId;
            }
            // Built before the remaining lookups, so a later miss discards it unused.
            IncludeGoSiteDetailHeadBinding binding = IncludeGoSiteDetailHeadBinding.bind(includeHeader);

            id = R.id.iv_background;
            RoundedImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.iv_bg_message;
            ImageView ivBgMessage = ViewBindings.findChildViewById(rootView, id);
            if (ivBgMessage == null) {
                break missingId;
            }

            id = R.id.iv_hideMessage;
            ImageView ivHideMessage = ViewBindings.findChildViewById(rootView, id);
            if (ivHideMessage == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // No id is set for this step, so a non-SwipeRefreshLayout root fails here with
            // ClassCastException instead of the missing-view message.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.rv_content;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_sign;
            TextView tvSign = ViewBindings.findChildViewById(rootView, id);
            if (tvSign == null) {
                break missingId;
            }

            // The field name and the id differ here: vDivider comes from R.id.v_div.
            id = R.id.v_div;
            Guideline vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            // The root is cast again for rootView, so rootView and refreshLayout hold the same
            // reference.
            return new ActivityGoSiteDetailBinding((SwipeRefreshLayout) rootView, appBar, clMessage,
                clPresentGift, collapsingToolbarLayout, flSign, binding, ivBackground, ivBgMessage,
                ivHideMessage, ivIcon, refreshLayout, recyclerView, toolbar, tvMessage, tvSign, vDivider);
        }
        // For example, if iv_hideMessage is absent, id still holds R.id.iv_hideMessage and the
        // message ends with a name ending in id/iv_hideMessage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
