/*
 * Binds the item_video_detail_recommend layout, a ConstraintLayout root with four required
 * children. The class is used both on its own through inflate and in nested form:
 * ItemVideoDetailRecommendTitleBinding calls bind on each of its four included copies of this
 * layout. bind resolves the children in a fixed order and throws a NullPointerException naming the
 * first missing id.
 */
package com.torleren.component_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_video.R;
import com.torleren.widget.OutlineClipImageView;

/**
 * Backed by a {@link ConstraintLayout}.
 */
public final class ItemVideoDetailRecommendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    /**
     * Bound to R.id.iv_cover and typed as OutlineClipImageView.
     */
    @NonNull
    public final OutlineClipImageView coverImage;
    
    @NonNull
    public final TextView durationText;
    
    @NonNull
    public final TextView playCountText;
    
    @NonNull
    public final TextView titleText;
    
    /**
     * Called only from bind, with views that are already non-null.
     */
    private ItemVideoDetailRecommendBinding(@NonNull ConstraintLayout rootView,
            @NonNull OutlineClipImageView coverImage, @NonNull TextView durationText,
            @NonNull TextView playCountText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.durationText = durationText;
        this.playCountText = playCountText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoDetailRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. Attaching happens below, so bind always receives the
        // inflated root.
        View root = inflater.inflate(R.layout.item_video_detail_recommend, parent, false);
        // A true flag with a null parent fails in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoDetailRecommendBinding bind(@NonNull View rootView) {
        // When the title binding calls bind, rootView is one include's root. The ids are then
        // searched only inside that copy, and each copy resolves its own four views.
        int id;
        missingId: {
            id = R.id.iv_cover;
            OutlineClipImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.tv_playCount;
            TextView playCountText = ViewBindings.findChildViewById(rootView, id);
            if (playCountText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root.
            return new ItemVideoDetailRecommendBinding((ConstraintLayout) rootView, coverImage,
                    durationText, playCountText, titleText);
        }
        // id still holds the last id tried, which is the one that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
