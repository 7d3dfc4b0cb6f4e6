/*
 * Resolves the fifteen children of include_v8_live_detail_head under a ConstraintLayout root.
 * These include four ScoreView fields and a nested IncludeLiveDetailRadioBinding built from the
 * view with id tv_radio. bind walks the ids in a fixed order and, at the first absent one, throws
 * a NullPointerException carrying its resource name. The radio subtree is handed to the binding
 * from the component_live package before the remaining ids are checked. The inflate overloads
 * produce the tree from the layout resource and feed it to bind, so both entry points enforce the
 * same requirements.
 */
package com.torleren.component_liveproxy.databinding;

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

import com.torleren.component_live.databinding.IncludeLiveDetailRadioBinding;
import com.torleren.component_liveproxy.R;
import com.torleren.view.scoreview.ScoreView;
import com.torleren.widget.OutlineClipImageView;

/**
 * Wrapper for root view include_v8_live_detail_head.xml
 *
 */
public final class IncludeV8LiveDetailHeadBinding implements ViewBinding {

    /**
     * The view passed to bind; it is distinct from lvCards, which is a second ConstraintLayout
     * found by id beneath it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final OutlineClipImageView ivCover;

    @NonNull
    public final ConstraintLayout lvCards;

    @NonNull
    public final LinearLayout lvHeads;

    @NonNull
    public final ScoreView tvDays;

    @NonNull
    public final ScoreView tvHours;

    @NonNull
    public final TextView tvLiveTag;

    @NonNull
    public final ScoreView tvMinutes;

    /**
     * Wraps the subtree found under tv_radio; the field name differs from the id, so searching for
     * tv_radio leads to binding_tvRadio in bind, not to a field.
     */
    @NonNull
    public final IncludeLiveDetailRadioBinding radioBinding;

    @NonNull
    public final ScoreView tvSeconds;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvV8Contain;

    @NonNull
    public final TextView tvV8Rtips;

    @NonNull
    public final TextView tvV8Submit;

    /**
     * Declared as a plain View, so bind accepts any view type under v_div.
     */
    @NonNull
    public final View vDiv;

    /**
     * Sixteen parameters whose order must match the return statement in bind; swapping two of the
     * same type, such as tvTime and tvTitle, would still type-check but assign each field the
     * other view.
     */
    private IncludeV8LiveDetailHeadBinding(@NonNull ConstraintLayout rootLayout, @NonNull OutlineClipImageView ivCover, @NonNull ConstraintLayout lvCards, @NonNull LinearLayout lvHeads, @NonNull ScoreView tvDays, @NonNull ScoreView tvHours, @NonNull TextView tvLiveTag, @NonNull ScoreView tvMinutes, @NonNull IncludeLiveDetailRadioBinding radioBinding, @NonNull ScoreView tvSeconds, @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvV8Contain, @NonNull TextView tvV8Rtips, @NonNull TextView tvV8Submit, @NonNull View vDiv) {
        this.rootLayout = rootLayout;
        this.ivCover = ivCover;
        this.lvCards = lvCards;
        this.lvHeads = lvHeads;
        this.tvDays = tvDays;
        this.tvHours = tvHours;
        this.tvLiveTag = tvLiveTag;
        this.tvMinutes = tvMinutes;
        this.radioBinding = radioBinding;
        this.tvSeconds = tvSeconds;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvV8Contain = tvV8Contain;
        this.tvV8Rtips = tvV8Rtips;
        this.tvV8Submit = tvV8Submit;
        this.vDiv = vDiv;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IncludeV8LiveDetailHeadBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Order is iv_cover, lv_cards, lv_heads, tv_days, tv_hours, tv_liveTag, tv_minutes,
        // tv_radio, tv_seconds, tv_time, tv_title, tv_v8Contain, tv_v8Rtips, tv_v8Submit, v_div.
        missingId: {
            id = R.id.iv_cover;
            OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.lv_cards;
            ConstraintLayout lvCards = ViewBindings.findChildViewById(rootView, id);
            if (lvCards == null) {
                break missingId;
            }

            id = R.id.lv_heads;
            LinearLayout lvHeads = ViewBindings.findChildViewById(rootView, id);
            if (lvHeads == null) {
                break missingId;
            }

            id = R.id.tv_days;
            ScoreView tvDays = ViewBindings.findChildViewById(rootView, id);
            if (tvDays == null) {
                break missingId;
            }

            id = R.id.tv_hours;
            ScoreView tvHours = ViewBindings.findChildViewById(rootView, id);
            if (tvHours == null) {
                break missingId;
            }

            id = R.id.tv_liveTag;
            TextView tvLiveTag = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveTag == null) {
                break missingId;
            }

            id = R.id.tv_minutes;
            ScoreView tvMinutes = ViewBindings.findChildViewById(rootView, id);
            if (tvMinutes == null) {
                break missingId;
            }

            id = R.id.tv_radio;
            // Found as a plain View because typed access comes through the nested binding below.
            View tvRadio = ViewBindings.findChildViewById(rootView, id);
            if (tvRadio == null) {
                break missingId;
            }
            // Runs before tv_seconds and the later ids are looked up, so its outcome for the radio
            // subtree comes first.
            IncludeLiveDetailRadioBinding binding_tvRadio = IncludeLiveDetailRadioBinding.bind(tvRadio);

            // Worked case: if every id through tv_radio resolves but tv_seconds is absent, id is
            // R.id.tv_seconds at the break, and the six ids after it are skipped.
            id = R.id.tv_seconds;
            ScoreView tvSeconds = ViewBindings.findChildViewById(rootView, id);
            if (tvSeconds == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_v8Contain;
            TextView tvV8Contain = ViewBindings.findChildViewById(rootView, id);
            if (tvV8Contain == null) {
                break missingId;
            }

            id = R.id.tv_v8Rtips;
            TextView tvV8Rtips = ViewBindings.findChildViewById(rootView, id);
            if (tvV8Rtips == null) {
                break missingId;
            }

            id = R.id.tv_v8Submit;
            TextView tvV8Submit = ViewBindings.findChildViewById(rootView, id);
            if (tvV8Submit == null) {
                break missingId;
            }

            id = R.id.v_div;
            View vDiv = ViewBindings.findChildViewById(rootView, id);
            if (vDiv == null) {
                break missingId;
            }

            // The root cast happens only after all fifteen lookups, so a wrong root type surfaces
            // as ClassCastException, not as a missing-view error.
            return new IncludeV8LiveDetailHeadBinding((ConstraintLayout) rootView, ivCover, lvCards,
                    lvHeads, tvDays, tvHours, tvLiveTag, tvMinutes, binding_tvRadio, tvSeconds,
                    tvTime, tvTitle, tvV8Contain, tvV8Rtips, tvV8Submit, vDiv);
        }
        // id is the one whose lookup failed; getResourceName gives its package:id/name form for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IncludeV8LiveDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root has no parent-derived layout params and stays detached until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeV8LiveDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // inflate never attaches directly; attachment, when requested, goes through addView and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.include_v8_live_detail_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
