/*
 * Binds item_video_detail_recommend_title, a LinearLayout root holding a title text and four
 * included copies of the recommend layout. bind finds each include root by its own id and passes
 * it to ItemVideoDetailRecommendBinding.bind. Each nested binding therefore searches only its own
 * subtree, even though the four copies share child ids. The title text is resolved last, and the
 * binding is built only after every nested bind has succeeded.
 */
package com.torleren.component_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_video.R;

/**
 * Backed by a {@link LinearLayout}.
 */
public final class ItemVideoDetailRecommendTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    /**
     * Nested binding for include_video0. The fields map one place higher than the id's digit, so
     * include_video2, for example, becomes thirdVideo.
     */
    @NonNull
    public final ItemVideoDetailRecommendBinding firstVideo;
    
    @NonNull
    public final ItemVideoDetailRecommendBinding secondVideo;
    
    @NonNull
    public final ItemVideoDetailRecommendBinding thirdVideo;
    
    @NonNull
    public final ItemVideoDetailRecommendBinding fourthVideo;
    
    /**
     * Bound to R.id.tv_title, looked up from this root after the four includes.
     */
    @NonNull
    public final TextView titleText;
    
    /**
     * Private; bind supplies four nested bindings and a title view, all already resolved.
     */
    private ItemVideoDetailRecommendTitleBinding(@NonNull LinearLayout rootView,
            @NonNull ItemVideoDetailRecommendBinding firstVideo,
            @NonNull ItemVideoDetailRecommendBinding secondVideo,
            @NonNull ItemVideoDetailRecommendBinding thirdVideo,
            @NonNull ItemVideoDetailRecommendBinding fourthVideo, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.firstVideo = firstVideo;
        this.secondVideo = secondVideo;
        this.thirdVideo = thirdVideo;
        this.fourthVideo = fourthVideo;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoDetailRecommendTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoDetailRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params only; attaching, if requested, happens on the
        // next lines.
        View root = inflater.inflate(R.layout.item_video_detail_recommend_title, parent, false);
        // A null parent together with a true flag throws in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoDetailRecommendTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.include_video0;
            // Only the include's root is checked here. A missing child inside that copy makes the
            // nested bind throw with the child's id, for example tv_duration, rather than
            // include_video0.
            View firstVideo = ViewBindings.findChildViewById(rootView, id);
            if (firstVideo == null) {
                break missingId;
            }
            // Each nested bind runs before the next include is looked up. A broken include_video0
            // therefore ends the method before include_video1 is checked.
            ItemVideoDetailRecommendBinding binding_firstVideo = ItemVideoDetailRecommendBinding.bind(firstVideo);

            id = R.id.include_video1;
            View secondVideo = ViewBindings.findChildViewById(rootView, id);
            if (secondVideo == null) {
                break missingId;
            }
            ItemVideoDetailRecommendBinding binding_secondVideo = ItemVideoDetailRecommendBinding.bind(secondVideo);

            id = R.id.include_video2;
            View thirdVideo = ViewBindings.findChildViewById(rootView, id);
            if (thirdVideo == null) {
                break missingId;
            }
            ItemVideoDetailRecommendBinding binding_thirdVideo = ItemVideoDetailRecommendBinding.bind(thirdVideo);

            id = R.id.include_video3;
            View fourthVideo = ViewBindings.findChildViewById(rootView, id);
            if (fourthVideo == null) {
                break missingId;
            }
            ItemVideoDetailRecommendBinding binding_fourthVideo = ItemVideoDetailRecommendBinding.bind(fourthVideo);

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout.
            return new ItemVideoDetailRecommendTitleBinding((LinearLayout) rootView,
                    binding_firstVideo, binding_secondVideo, binding_thirdVideo, binding_fourthVideo,
                    titleText);
        }
        // For a missing include root or title, the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
