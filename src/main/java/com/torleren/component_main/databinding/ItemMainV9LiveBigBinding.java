/*
 * Binds item_main_v9_live_big to seven typed fields: a cover, a live icon, a tag container with
 * its text, a type tag, a time and a title. Static inflate creates the view tree and passes its
 * root to bind. bind resolves every view by id in a fixed order and builds the binding only when
 * all seven are present. Otherwise it throws a NullPointerException naming the first absent id.
 * ItemMainV9LiveBigSmallBinding calls this bind on its include_big view, so that included subtree
 * must contain all seven ids too.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMainV9LiveBigBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 封面
     */
    @NonNull
    public final OutlineClipImageView cover;

    /**
     * 直播图标
     */
    @NonNull
    public final ImageView live;

    /**
     * Container found under ll_live_tag. Its text is bound separately as liveTagText, from
     * tv_live_tag.
     */
    @NonNull
    public final LinearLayout liveTag;

    @NonNull
    public final TextView liveTagText;

    /**
     * TextView found under tv_liveTypeTag. ItemMainV9LiveLittleBinding looks up the same id in its
     * own layout.
     */
    @NonNull
    public final TextView liveTypeTag;

    /**
     * 开播时间
     */
    @NonNull
    public final TextView time;

    /**
     * 直播标题
     */
    @NonNull
    public final TextView title;

    /**
     * bind passes its arguments by position in this order. The five TextView parameters share a
     * type, so reordering them compiles but silently swaps fields.
     */
    private ItemMainV9LiveBigBinding(@NonNull ConstraintLayout rootView,
            @NonNull OutlineClipImageView cover, @NonNull ImageView live,
            @NonNull LinearLayout liveTag, @NonNull TextView liveTagText,
            @NonNull TextView liveTypeTag, @NonNull TextView time, @NonNull TextView title) {
        this.rootView = rootView;
        this.cover = cover;
        this.live = live;
        this.liveTag = liveTag;
        this.liveTagText = liveTagText;
        this.liveTypeTag = liveTypeTag;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainV9LiveBigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainV9LiveBigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with parent so its layout params apply, without attaching. A true
        // attachToParent needs a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.item_main_v9_live_big, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainV9LiveBigBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The result is assigned to an OutlineClipImageView. If the view under iv_cover is of
            // another class, this assignment throws ClassCastException instead of taking the
            // missing-view path.
            id = R.id.iv_cover;
            OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_live;
            ImageView ivLive = ViewBindings.findChildViewById(rootView, id);
            if (ivLive == null) {
                break missingId;
            }

            id = R.id.ll_live_tag;
            LinearLayout llLiveTag = ViewBindings.findChildViewById(rootView, id);
            if (llLiveTag == null) {
                break missingId;
            }

            id = R.id.tv_live_tag;
            TextView tvLiveTag = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveTag == null) {
                break missingId;
            }

            id = R.id.tv_liveTypeTag;
            TextView tvLiveTypeTag = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveTypeTag == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Last lookup. If every earlier view is found but tv_title is not, id holds
            // R.id.tv_title at the break, and only that id is named in the exception.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout; any other root class
            // throws ClassCastException.
            return new ItemMainV9LiveBigBinding((ConstraintLayout) rootView, ivCover, ivLive,
                    llLiveTag, tvLiveTag, tvLiveTypeTag, tvTime, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
