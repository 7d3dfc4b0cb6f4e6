/*
 * Holds typed references to the views of the fragment_limit_video_hint layout, so callers can
 * reach them without looking each one up again. An instance comes from one of the two inflate
 * methods, which both end in bind, or from passing an already inflated root straight to bind. bind
 * finds each required child by ID. The private constructor only stores what bind found, so every
 * public field is set once and is never null afterwards.
 */
package com.torleren.component_video.databinding;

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

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_video.R;

public final class FragmentLimitVideoHintBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the given view to ConstraintLayout, so a root of any
     * other type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final CommonShapeTextView tvNormalPay;

    @NonNull
    public final CommonShapeTextView tvPayType;

    @NonNull
    public final CommonShapeTextView tvRecommendBuy;

    @NonNull
    public final TextView tvReplay;

    private FragmentLimitVideoHintBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull TextView tvHint, @NonNull CommonShapeTextView tvNormalPay,
            @NonNull CommonShapeTextView tvPayType, @NonNull CommonShapeTextView tvRecommendBuy,
            @NonNull TextView tvReplay) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvHint = tvHint;
        this.tvNormalPay = tvNormalPay;
        this.tvPayType = tvPayType;
        this.tvRecommendBuy = tvRecommendBuy;
        this.tvReplay = tvReplay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLimitVideoHintBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached; the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLimitVideoHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that match it;
        // attachment here is always false and is done by the addView below instead. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_limit_video_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLimitVideoHintBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id naming the first
        // view that was not found. For example, if iv_back is present but tv_hint is absent, the
        // block exits at the second check with id equal to R.id.tv_hint, and the later views are
        // never searched.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_normalPay;
            CommonShapeTextView tvNormalPay = (CommonShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNormalPay == null) {
                break missingId;
            }

            id = R.id.tv_payType;
            CommonShapeTextView tvPayType = (CommonShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPayType == null) {
                break missingId;
            }

            id = R.id.tv_recommendBuy;
            CommonShapeTextView tvRecommendBuy = (CommonShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendBuy == null) {
                break missingId;
            }

            id = R.id.tv_replay;
            TextView tvReplay = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvReplay == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the root is cast only at this point.
            return new FragmentLimitVideoHintBinding((ConstraintLayout) rootView, ivBack, tvHint, tvNormalPay,
                    tvPayType, tvRecommendBuy, tvReplay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
