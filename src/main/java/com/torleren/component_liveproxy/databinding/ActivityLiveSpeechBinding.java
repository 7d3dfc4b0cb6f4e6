/*
 * Binds the children of the activity_live_speech layout to typed fields on a ConstraintLayout
 * root: back and share icons, a badge, two radio buttons with their group, and a content pager.
 * inflate builds the tree and hands it to bind, which looks up all seven children by id in order
 * and throws on the first absent one. Only a fully resolved tree reaches the private constructor,
 * so every field is final and non-null once the object exists.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_liveproxy.R;
import com.torleren.widget.DisPagerView;

public final class ActivityLiveSpeechBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivTiktokBadge;

    /**
     * rbDetail and rbTiktok are looked up separately from rgIndicator, and bind does not check
     * that they sit inside it.
     */
    @NonNull
    public final RadioButton rbDetail;

    @NonNull
    public final RadioButton rbTiktok;

    @NonNull
    public final RadioGroup rgIndicator;

    /**
     * Found under R.id.vp_content, whose name differs from this field.
     */
    @NonNull
    public final DisPagerView vpContent;

    private ActivityLiveSpeechBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
        @NonNull ImageView ivShare, @NonNull ImageView ivTiktokBadge, @NonNull RadioButton rbDetail,
        @NonNull RadioButton rbTiktok, @NonNull RadioGroup rgIndicator,
        @NonNull DisPagerView vpContent) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.ivTiktokBadge = ivTiktokBadge;
        this.rbDetail = rbDetail;
        this.rbTiktok = rbTiktok;
        this.rgIndicator = rgIndicator;
        this.vpContent = vpContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLiveSpeechBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets the parent only for layout params, and addView attaches the root when
     * asked. Passing attachToParent as true needs a non-null parent.
     */
    @NonNull
    public static ActivityLiveSpeechBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_live_speech, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLiveSpeechBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block so its resource name can be reported.
        int id;
        // id is updated before each lookup, so after a break it holds the id that was not found,
        // and later ids are never tried.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.iv_tiktokBadge;
            ImageView ivTiktokBadge = ViewBindings.findChildViewById(rootView, id);
            if (ivTiktokBadge == null) {
                break missingId;
            }

            id = R.id.rb_detail;
            RadioButton rbDetail = ViewBindings.findChildViewById(rootView, id);
            if (rbDetail == null) {
                break missingId;
            }

            id = R.id.rb_tiktok;
            RadioButton rbTiktok = ViewBindings.findChildViewById(rootView, id);
            if (rbTiktok == null) {
                break missingId;
            }

            id = R.id.rg_indicator;
            RadioGroup rgIndicator = ViewBindings.findChildViewById(rootView, id);
            if (rgIndicator == null) {
                break missingId;
            }

            id = R.id.vp_content;
            // findChildViewById is generic, so if a view with this id is not a DisPagerView, the
            // assignment throws ClassCastException instead of breaking out.
            DisPagerView vpContent = ViewBindings.findChildViewById(rootView, id);
            if (vpContent == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityLiveSpeechBinding((ConstraintLayout) rootView, ivBack, ivShare,
                ivTiktokBadge, rbDetail, rbTiktok, rgIndicator, vpContent);
        }
        // For example, if iv_tiktokBadge is the first view absent, the message ends with a
        // resource name ending in id/iv_tiktokBadge, even when later views are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
