/*
 * Holds typed references to the seven required children of the item_video_detail_live_brother_item
 * layout, whose root is a ConstraintLayout. The inflate overloads inflate that layout and delegate
 * to bind. bind looks up each child in turn and builds the binding only when all seven are
 * present; otherwise it throws a NullPointerException naming the first absent id. Every field is
 * final and set once by the private constructor.
 */
package com.torleren.component_video.databinding;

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

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_video.R;
import com.torleren.widget.OutlineClipImageView;

/**
 * Backed by a {@link ConstraintLayout}.
 */
public final class ItemVideoDetailLiveBrotherItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    /**
     * Bound to R.id.iv_cover. If the view under that id is not an OutlineClipImageView, the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final OutlineClipImageView coverImage;
    
    /**
     * Bound to R.id.iv_playAnimation.
     */
    @NonNull
    public final ImageView playAnimationImage;
    
    /**
     * Bound to R.id.ll_playing, a LinearLayout inside the root.
     */
    @NonNull
    public final LinearLayout playingLayout;
    
    @NonNull
    public final TextView durationText;
    
    @NonNull
    public final TextView talkerNameText;
    
    @NonNull
    public final TextView titleText;
    
    /**
     * Bound to R.id.tv_vipBadge and typed as CommonShapeTextView.
     */
    @NonNull
    public final CommonShapeTextView vipBadge;
    
    /**
     * Only bind calls this constructor, after all seven views have passed their null checks.
     */
    private ItemVideoDetailLiveBrotherItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull OutlineClipImageView coverImage, @NonNull ImageView playAnimationImage,
            @NonNull LinearLayout playingLayout, @NonNull TextView durationText,
            @NonNull TextView talkerNameText, @NonNull TextView titleText,
            @NonNull CommonShapeTextView vipBadge) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.playAnimationImage = playAnimationImage;
        this.playingLayout = playingLayout;
        this.durationText = durationText;
        this.talkerNameText = talkerNameText;
        this.titleText = titleText;
        this.vipBadge = vipBadge;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoDetailLiveBrotherItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoDetailLiveBrotherItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout params. The inflater never attaches, so the returned
        // view is the layout root that bind expects, and any attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_video_detail_live_brother_item, parent, false);
        // Callers that pass true must also pass a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoDetailLiveBrotherItemBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.iv_cover;
            OutlineClipImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.iv_playAnimation;
            ImageView playAnimationImage = ViewBindings.findChildViewById(rootView, id);
            if (playAnimationImage == null) {
                break missingId;
            }

            id = R.id.ll_playing;
            LinearLayout playingLayout = ViewBindings.findChildViewById(rootView, id);
            if (playingLayout == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.tv_talkerName;
            TextView talkerNameText = ViewBindings.findChildViewById(rootView, id);
            if (talkerNameText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_vipBadge;
            CommonShapeTextView vipBadge = ViewBindings.findChildViewById(rootView, id);
            if (vipBadge == null) {
                break missingId;
            }

            // All seven children were found. The cast still requires the root to be a
            // ConstraintLayout.
            return new ItemVideoDetailLiveBrotherItemBinding((ConstraintLayout) rootView, coverImage,
                    playAnimationImage, playingLayout, durationText, talkerNameText, titleText,
                    vipBadge);
        }
        // Turns the failing id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
