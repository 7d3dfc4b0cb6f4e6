/*
 * Maps the item_video_comment layout, a RelativeLayout holding a header image, a reply icon and
 * six text views, to final fields. Inflation goes through either inflate overload into bind, which
 * can also be used on a root obtained elsewhere. bind checks eight IDs one after another. It
 * either returns a binding with all eight children set or throws naming the first ID it could not
 * find, and it never returns a partly filled binding.
 */
package com.torleren.component_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_video.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemVideoCommentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final OutlineClipImageView ivHeaderImg;

    @NonNull
    public final ImageView ivReply;

    @NonNull
    public final TextView tvCommentEx;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVipLevel;

    private ItemVideoCommentBinding(@NonNull RelativeLayout rootView,
            @NonNull OutlineClipImageView ivHeaderImg, @NonNull ImageView ivReply,
            @NonNull TextView tvCommentEx, @NonNull TextView tvContent, @NonNull TextView tvDelete,
            @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvVipLevel) {
        this.rootView = rootView;
        this.ivHeaderImg = ivHeaderImg;
        this.ivReply = ivReply;
        this.tvCommentEx = tvCommentEx;
        this.tvContent = tvContent;
        this.tvDelete = tvDelete;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvVipLevel = tvVipLevel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument overload passes a null parent and false, so the returned root is
        // detached and takes its layout params from no container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only so the inflater builds matching layout params; the addView below
        // does the attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_video_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoCommentBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each search, so it always names the view under test. With seven
        // views present and tv_vipLevel absent, the break at the last check leaves id equal to
        // R.id.tv_vipLevel, while a missing iv_headerImg stops at the very first check.
        missingId: {
            id = R.id.iv_headerImg;
            OutlineClipImageView ivHeaderImg = (OutlineClipImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHeaderImg == null) {
                break missingId;
            }

            id = R.id.iv_reply;
            ImageView ivReply = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivReply == null) {
                break missingId;
            }

            id = R.id.tv_commentEx;
            TextView tvCommentEx = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCommentEx == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_vipLevel;
            TextView tvVipLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVipLevel == null) {
                break missingId;
            }

            // All eight lookups succeeded; the root is cast to RelativeLayout only here, after the
            // children were found.
            return new ItemVideoCommentBinding((RelativeLayout) rootView, ivHeaderImg, ivReply, tvCommentEx, tvContent,
                    tvDelete, tvTime, tvTitle, tvVipLevel);
        }
        // The error is a NullPointerException carrying the resource name, for example one ending
        // in id/tv_delete when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
