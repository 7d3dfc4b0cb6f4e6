/*
 * Binds the include_talkers_index_header_settled layout: a ConstraintLayout root with a rounded
 * talker image and four TextViews for two label/value pairs. The subtree may be inflated alone
 * through inflate, or already exist inside a larger header. IncludeTalkersIndexHeaderBinding.bind
 * calls bind directly on its include_talkers view. Either way, bind resolves the five ids in order
 * and throws NullPointerException naming the first one absent.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_list.R;

public final class IncludeTalkersIndexHeaderSettledBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * RoundedImageView is the makeramen library class, so the layout's iv_talker element must use
     * it for the typed lookup to succeed.
     */
    @NonNull
    public final RoundedImageView ivTalker;

    /**
     * tvCount and tvCountValue are separate views, so a label and its number can be set
     * independently; the same holds for the week pair.
     */
    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvCountValue;

    @NonNull
    public final TextView tvWeekCount;

    @NonNull
    public final TextView tvWeekCountValue;

    private IncludeTalkersIndexHeaderSettledBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundedImageView ivTalker, @NonNull TextView tvCount,
            @NonNull TextView tvCountValue, @NonNull TextView tvWeekCount,
            @NonNull TextView tvWeekCountValue) {
        this.rootView = rootView;
        this.ivTalker = ivTalker;
        this.tvCount = tvCount;
        this.tvCountValue = tvCountValue;
        this.tvWeekCount = tvWeekCount;
        this.tvWeekCountValue = tvWeekCountValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeTalkersIndexHeaderSettledBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeTalkersIndexHeaderSettledBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns this layout's own root because attachToRoot is false; attaching,
        // when asked, happens on the next lines.
        View root = inflater.inflate(R.layout.include_talkers_index_header_settled, parent, false);
        // With attachToParent true, a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeTalkersIndexHeaderSettledBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The lookups run iv_talker first and tv_weekCountValue last, which decides which id
            // is reported when several are missing.
            id = R.id.iv_talker;
            RoundedImageView ivTalker = ViewBindings.findChildViewById(rootView, id);
            if (ivTalker == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_countValue;
            TextView tvCountValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCountValue == null) {
                break missingId;
            }

            id = R.id.tv_weekCount;
            TextView tvWeekCount = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekCount == null) {
                break missingId;
            }

            id = R.id.tv_weekCountValue;
            TextView tvWeekCountValue = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekCountValue == null) {
                break missingId;
            }

            // When this binding is built from the outer header, the cast requires the
            // include_talkers view to be a ConstraintLayout.
            return new IncludeTalkersIndexHeaderSettledBinding((ConstraintLayout) rootView, ivTalker, tvCount, tvCountValue, tvWeekCount, tvWeekCountValue);
        }
        // For example, a missing tv_countValue is reached after iv_talker and tv_count succeed, so
        // its resource name is the one reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
