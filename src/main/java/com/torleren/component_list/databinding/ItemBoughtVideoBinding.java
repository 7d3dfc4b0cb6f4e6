/*
 * Binds the item_bought_video layout: a ConstraintLayout root holding an outline-clipped cover, a
 * LinearLayout for tags and four TextViews. inflate creates the tree and delegates to bind. bind
 * looks up the six ids in order and returns an instance with them as final public fields. If any
 * child is absent, it throws NullPointerException naming the first missing id.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemBoughtVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Shares the iv_cover id with other item layouts, but here it is resolved within this item's
     * own root only.
     */
    @NonNull
    public final OutlineClipImageView ivCover;

    /**
     * llTags is a LinearLayout container, so tag views can be added to or removed from it as
     * children.
     */
    @NonNull
    public final LinearLayout llTags;

    @NonNull
    public final TextView tvDuration;

    /**
     * tvLiveTypeTag is a separate TextView from the ones inside llTags, looked up under its own
     * id.
     */
    @NonNull
    public final TextView tvLiveTypeTag;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTitle;

    private ItemBoughtVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull OutlineClipImageView ivCover, @NonNull LinearLayout llTags,
            @NonNull TextView tvDuration, @NonNull TextView tvLiveTypeTag,
            @NonNull TextView tvName, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.llTags = llTags;
        this.tvDuration = tvDuration;
        this.tvLiveTypeTag = tvLiveTypeTag;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBoughtVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBoughtVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns this item's root, which bind expects; parent is used
        // only for layout params until it is added below.
        View root = inflater.inflate(R.layout.item_bought_video, parent, false);
        // Passing true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBoughtVideoBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Lookups go iv_cover, ll_tags, tv_duration, tv_liveTypeTag, tv_name, tv_title, and
            // that order decides which id is reported first.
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

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_liveTypeTag;
            TextView tvLiveTypeTag = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveTypeTag == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // By this point all six lookups returned non-null views; the root itself must be a
            // ConstraintLayout for the cast.
            return new ItemBoughtVideoBinding((ConstraintLayout) rootView, ivCover, llTags,
                    tvDuration, tvLiveTypeTag, tvName, tvTitle);
        }
        // For example, if iv_cover and ll_tags exist but tv_duration does not, id is
        // R.id.tv_duration and that name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
