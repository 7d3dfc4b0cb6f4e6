/*
 * Collects the nine required children of include_go_site_detail_head, a ConstraintLayout-rooted
 * header, into final public fields. bind walks the ids in a fixed order and stops at the first one
 * not present under the root. It then throws a NullPointerException that carries that id's
 * resource name, so only a complete set reaches the private constructor. The inflate overloads
 * create the tree from the layout resource and pass it straight to bind, so an inflated layout
 * missing an id fails the same way as a root supplied by the caller.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_liveproxy.R;
import com.torleren.widget.OutlineClipImageView;

/**
 * Wrapper for root view include_go_site_detail_head.xml
 *
 */
public final class IncludeGoSiteDetailHeadBinding implements ViewBinding {

    /**
     * The root view passed to bind and returned by getRoot; it is not among the nine looked-up
     * children.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final OutlineClipImageView ivCover;

    @NonNull
    public final LinearLayout llTags;

    @NonNull
    public final TextView tvGoReservation;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvReservationTitle;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVipFreePrice;

    @NonNull
    public final FrameLayout vHeaderRound;

    /**
     * Argument order must match the call at the end of bind; every parameter after rootLayout is
     * one lookup result.
     */
    private IncludeGoSiteDetailHeadBinding(@NonNull ConstraintLayout rootLayout,
                                           @NonNull OutlineClipImageView ivCover,
                                           @NonNull LinearLayout llTags,
                                           @NonNull TextView tvGoReservation, @NonNull TextView tvPrice,
                                           @NonNull TextView tvReservationTitle, @NonNull TextView tvTag,
                                           @NonNull TextView tvTitle, @NonNull TextView tvVipFreePrice,
                                           @NonNull FrameLayout vHeaderRound) {
        this.rootLayout = rootLayout;
        this.ivCover = ivCover;
        this.llTags = llTags;
        this.tvGoReservation = tvGoReservation;
        this.tvPrice = tvPrice;
        this.tvReservationTitle = tvReservationTitle;
        this.tvTag = tvTag;
        this.tvTitle = tvTitle;
        this.tvVipFreePrice = tvVipFreePrice;
        this.vHeaderRound = vHeaderRound;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Accepts a view that was already inflated elsewhere, as long as its descendants carry all
     * nine ids.
     */
    @NonNull
    public static IncludeGoSiteDetailHeadBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each step assigns id before the lookup, so at a break id always names the lookup that
        // just failed, never an earlier one that succeeded.
        missingId: {
            id = R.id.iv_cover;
            OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ll_tags;
            LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
            if (llTags == null) {
                break missingId;
            }

            id = R.id.tv_go_reservation;
            TextView tvGoReservation = ViewBindings.findChildViewById(rootView, id);
            if (tvGoReservation == null) {
                break missingId;
            }

            // Worked case: with iv_cover, ll_tags and tv_go_reservation present but tv_price
            // absent, control breaks here with id equal to R.id.tv_price, and tv_reservation_title
            // onward are never searched.
            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_reservation_title;
            TextView tvReservationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvReservationTitle == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_vipFreePrice;
            TextView tvVipFreePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvVipFreePrice == null) {
                break missingId;
            }

            id = R.id.v_headerRound;
            FrameLayout vHeaderRound = ViewBindings.findChildViewById(rootView, id);
            if (vHeaderRound == null) {
                break missingId;
            }

            // Casting rootView here means a root that is not a ConstraintLayout fails only after
            // all nine lookups have passed.
            return new IncludeGoSiteDetailHeadBinding((ConstraintLayout) rootView, ivCover, llTags,
                    tvGoReservation, tvPrice, tvReservationTitle, tvTag, tvTitle, tvVipFreePrice,
                    vHeaderRound);
        }
        // getResourceName turns the int id into its package:id/name form so the exception text is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With no parent, the inflated root gets no parent-derived layout params and is left detached.
     */
    @NonNull
    public static IncludeGoSiteDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeGoSiteDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToRoot is always false here; when attachToParent is set, addView below attaches
        // the root, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.include_go_site_detail_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
