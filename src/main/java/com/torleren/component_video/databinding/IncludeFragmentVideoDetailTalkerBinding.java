/*
 * Gives typed access to the views of the include_fragment_video_detail_talker layout: a checkbox,
 * an OutlineClipImageView cover, a second image and two text views, all under a ConstraintLayout
 * root. Either inflate method inflates the layout and passes the root to bind, and bind can also
 * be called on a root inflated elsewhere. bind looks up every child by ID and stops at the first
 * one that is absent, so a constructed binding always has all five fields set.
 */
package com.torleren.component_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_video.R;
import com.torleren.widget.OutlineClipImageView;

public final class IncludeFragmentVideoDetailTalkerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbSubscribe;

    @NonNull
    public final OutlineClipImageView ivCover;

    @NonNull
    public final ImageView ivWeibo;

    @NonNull
    public final TextView tvBriefSummary;

    @NonNull
    public final TextView tvName;

    private IncludeFragmentVideoDetailTalkerBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox cbSubscribe, @NonNull OutlineClipImageView ivCover,
            @NonNull ImageView ivWeibo, @NonNull TextView tvBriefSummary, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.cbSubscribe = cbSubscribe;
        this.ivCover = ivCover;
        this.ivWeibo = ivWeibo;
        this.tvBriefSummary = tvBriefSummary;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeFragmentVideoDetailTalkerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeFragmentVideoDetailTalkerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only so the inflater can give the root layout params suited to that
        // container; attaching is left to the explicit addView below, which throws if
        // attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.include_fragment_video_detail_talker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeFragmentVideoDetailTalkerBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump to the error path. If cb_subscribe and
        // iv_cover are found but iv_weibo is not, control leaves the block with id still
        // R.id.iv_weibo, and that ID's name goes into the exception; tv_briefSummary and tv_name
        // are not searched.
        missingId: {
            id = R.id.cb_subscribe;
            CheckBox cbSubscribe = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbSubscribe == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            OutlineClipImageView ivCover = (OutlineClipImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_weibo;
            ImageView ivWeibo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivWeibo == null) {
                break missingId;
            }

            id = R.id.tv_briefSummary;
            TextView tvBriefSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBriefSummary == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new IncludeFragmentVideoDetailTalkerBinding((ConstraintLayout) rootView, cbSubscribe, ivCover,
                    ivWeibo, tvBriefSummary, tvName);
        }
        // getResourceName turns the numeric ID into a readable package:type/entry name for the
        // message; it throws Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
