/*
 * Looks up the five required child views of the dialog_speech_exchange layout under a
 * ConstraintLayout root and keeps them as final fields, so callers reach them without repeated
 * findViewById calls. Either inflate overload creates the view tree and hands it to bind. bind
 * checks each id in a fixed order and builds the instance only when all are found. Otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_liveproxy.R;

/**
 * Wrapper for root view dialog_speech_exchange.xml
 *
 */
public final class DialogSpeechExchangeBinding implements ViewBinding {

    /**
     * Same object that bind received; getRoot returns it so callers can attach or show the whole
     * tree.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView ivContent;

    @NonNull
    public final CommonShapeTextView tvDetermine;

    @NonNull
    public final TextView tvExchangeSummary;

    @NonNull
    public final TextView tvExchangeType;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which guarantees that every argument is non-null.
     */
    private DialogSpeechExchangeBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView ivContent, @NonNull CommonShapeTextView tvDetermine, @NonNull TextView tvExchangeSummary, @NonNull TextView tvExchangeType, @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.ivContent = ivContent;
        this.tvDetermine = tvDetermine;
        this.tvExchangeSummary = tvExchangeSummary;
        this.tvExchangeType = tvExchangeType;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogSpeechExchangeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Ids are checked in the order iv_content, tv_determine, tv_exchangeSummary,
        // tv_exchangeType, tv_title; if both iv_content and tv_title are absent, the message names
        // iv_content.
        missingId: {
            id = R.id.iv_content;
            ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
            if (ivContent == null) {
                break missingId;
            }

            id = R.id.tv_determine;
            CommonShapeTextView tvDetermine = ViewBindings.findChildViewById(rootView, id);
            if (tvDetermine == null) {
                break missingId;
            }

            id = R.id.tv_exchangeSummary;
            TextView tvExchangeSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvExchangeSummary == null) {
                break missingId;
            }

            id = R.id.tv_exchangeType;
            TextView tvExchangeType = ViewBindings.findChildViewById(rootView, id);
            if (tvExchangeType == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when
            // every child was found.
            return new DialogSpeechExchangeBinding((ConstraintLayout) rootView, ivContent,
                    tvDetermine, tvExchangeSummary, tvExchangeType, tvTitle);
        }
        // Reached only through a break, so id holds the failing lookup; getResourceName yields the
        // full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogSpeechExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because addView is called on it.
     */
    @NonNull
    public static DialogSpeechExchangeBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params for
        // root, while the explicit addView below controls attachment.
        View root = inflater.inflate(R.layout.dialog_speech_exchange, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
