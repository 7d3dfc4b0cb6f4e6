/*
 * Binds the include_talker_detail_header layout: a ConstraintLayout root with two guide views, a
 * rounded background image, an outline-clipped header image, an ExpandTextView and two plain
 * TextViews. inflate creates the tree and calls bind. bind resolves seven children by id in a
 * fixed order and stores them in final public fields, or throws NullPointerException naming the
 * first missing id. Once built, an instance only hands out the views it was constructed with; it
 * holds no other state.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_list.R;
import com.torleren.view.ExpandTextView;
import com.torleren.widget.OutlineClipImageView;

public final class IncludeTalkerDetailHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain View rather than a Guideline, so the view with id guide_bottom may be of
     * any View type.
     */
    @NonNull
    public final View guideBottom;

    /**
     * The top guide is a ConstraintLayout Guideline, so the lookup below returns it as that type.
     */
    @NonNull
    public final Guideline guideTop;

    @NonNull
    public final RoundedImageView ivBg;

    @NonNull
    public final OutlineClipImageView ivHeader;

    @NonNull
    public final TextView tvBrief;

    /**
     * ExpandTextView comes from the project's view package, so the layout's tv_info element must
     * be that class for the typed lookup to fit.
     */
    @NonNull
    public final ExpandTextView tvInfo;

    @NonNull
    public final TextView tvTitle;

    private IncludeTalkerDetailHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull View guideBottom, @NonNull Guideline guideTop, @NonNull RoundedImageView ivBg,
            @NonNull OutlineClipImageView ivHeader, @NonNull TextView tvBrief,
            @NonNull ExpandTextView tvInfo, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.guideBottom = guideBottom;
        this.guideTop = guideTop;
        this.ivBg = ivBg;
        this.ivHeader = ivHeader;
        this.tvBrief = tvBrief;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeTalkerDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeTalkerDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the header's own root, not the
        // parent; the parent, if any, only supplies layout params here.
        View root = inflater.inflate(R.layout.include_talker_detail_header, parent, false);
        // A true flag with a null parent ends in a NullPointerException from addView, so callers
        // that attach must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeTalkerDetailHeaderBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // guide_bottom is looked up first. If it and any later child are both absent, only
            // guide_bottom appears in the message.
            id = R.id.guide_bottom;
            View guideBottom = ViewBindings.findChildViewById(rootView, id);
            if (guideBottom == null) {
                break missingId;
            }

            id = R.id.guide_top;
            Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
            if (guideTop == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            RoundedImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            // A view that has the right id but a different class than OutlineClipImageView fails
            // with ClassCastException at this typed lookup, not with the missing-view exception.
            id = R.id.iv_header;
            OutlineClipImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.tv_brief;
            TextView tvBrief = ViewBindings.findChildViewById(rootView, id);
            if (tvBrief == null) {
                break missingId;
            }

            id = R.id.tv_info;
            ExpandTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All seven children were found by this point. The root must be a ConstraintLayout for
            // the cast to succeed.
            return new IncludeTalkerDetailHeaderBinding((ConstraintLayout) rootView, guideBottom,
                    guideTop, ivBg, ivHeader, tvBrief, tvInfo, tvTitle);
        }
        // For example, if only tv_info is absent, the first five lookups succeed, id is left as
        // R.id.tv_info, and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
