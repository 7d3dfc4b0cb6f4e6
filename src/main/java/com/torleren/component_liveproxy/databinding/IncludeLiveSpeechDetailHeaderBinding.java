/*
 * Binds the include_live_speech_detail_header layout, and FragmentLiveSpeechDetailBinding.bind
 * also calls it on the view it finds under include_header. The five children sit beneath a
 * ConstraintLayout root and are resolved in declaration order. If any one is absent, bind stops
 * with a NullPointerException, which also propagates out of the enclosing fragment binding.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_liveproxy.R;
import com.torleren.view.ExpandTextView;

/**
 * Wrapper for root view include_live_speech_detail_header.xml
 *
 */
public final class IncludeLiveSpeechDetailHeaderBinding implements ViewBinding {

    /**
     * Must be a ConstraintLayout: bind casts the root, so an include whose root has another type
     * cannot be bound.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final CommonShapeTextView tvSpeech;

    @NonNull
    public final ExpandTextView tvSummary;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final CommonShapeTextView tvTimes;

    @NonNull
    public final TextView tvTitle;

    private IncludeLiveSpeechDetailHeaderBinding(@NonNull ConstraintLayout rootLayout, @NonNull CommonShapeTextView tvSpeech, @NonNull ExpandTextView tvSummary, @NonNull TextView tvTime, @NonNull CommonShapeTextView tvTimes, @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.tvSpeech = tvSpeech;
        this.tvSummary = tvSummary;
        this.tvTime = tvTime;
        this.tvTimes = tvTimes;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * When called from the fragment binding, rootView is the included header view, and lookups run
     * only within that subtree.
     */
    @NonNull
    public static IncludeLiveSpeechDetailHeaderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Order is tv_speech, tv_summary, tv_time, tv_times, tv_title; tv_time and tv_times are
        // separate ids backing separate fields.
        missingId: {
            id = R.id.tv_speech;
            CommonShapeTextView tvSpeech = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeech == null) {
                break missingId;
            }

            id = R.id.tv_summary;
            ExpandTextView tvSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvSummary == null) {
                break missingId;
            }

            // Worked case: if tv_speech and tv_summary resolve but tv_time does not, id is
            // R.id.tv_time when the break fires, and tv_times is never searched.
            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_times;
            CommonShapeTextView tvTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvTimes == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new IncludeLiveSpeechDetailHeaderBinding((ConstraintLayout) rootView, tvSpeech,
                    tvSummary, tvTime, tvTimes, tvTitle);
        }
        // Throws NullPointerException rather than returning null, so callers get either a complete
        // binding or none.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IncludeLiveSpeechDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLiveSpeechDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // Attachment is done separately below because inflate is told not to attach; parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.include_live_speech_detail_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
