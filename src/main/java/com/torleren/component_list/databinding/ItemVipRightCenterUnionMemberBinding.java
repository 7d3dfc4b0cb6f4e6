/*
 * Wraps item_vip_right_center_union_member, a ConstraintLayout root holding a cover image, a buy
 * view of type CommonShapeTextView and three text views for the content title, new price and old
 * price. The root is exposed twice, through getRoot and through the public layout field, and both
 * point at the same object. bind casts the root first, then requires all five children before it
 * builds the binding.
 */
package com.torleren.component_list.databinding;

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
import com.torleren.component_list.R;

public final class ItemVipRightCenterUnionMemberBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the same object as rootView, exposed as a public field; it gives the same view that
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView knowledgeCover;

    /**
     * The view under tv_knowledgeBuy must be a CommonShapeTextView, or assigning the lookup result
     * in bind throws a ClassCastException.
     */
    @NonNull
    public final CommonShapeTextView knowledgeBuy;

    @NonNull
    public final TextView knowledgeContentTitle;

    @NonNull
    public final TextView knowledgeNewPrice;

    @NonNull
    public final TextView knowledgeOldPrice;

    private ItemVipRightCenterUnionMemberBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout, @NonNull ImageView knowledgeCover,
            @NonNull CommonShapeTextView knowledgeBuy, @NonNull TextView knowledgeContentTitle,
            @NonNull TextView knowledgeNewPrice, @NonNull TextView knowledgeOldPrice) {
        this.rootView = rootView;
        this.layout = layout;
        this.knowledgeCover = knowledgeCover;
        this.knowledgeBuy = knowledgeBuy;
        this.knowledgeContentTitle = knowledgeContentTitle;
        this.knowledgeNewPrice = knowledgeNewPrice;
        this.knowledgeOldPrice = knowledgeOldPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVipRightCenterUnionMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVipRightCenterUnionMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. The root is attached next, only
        // when attachToParent is true, and a null parent then throws at addView.
        View root = inflater.inflate(R.layout.item_vip_right_center_union_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipRightCenterUnionMemberBinding bind(@NonNull View rootView) {
        // The root view is both the binding root and the bound layout.
        ConstraintLayout layout = (ConstraintLayout) rootView;

        // Required children are looked up in order; the first missing one is reported by id.
        int id;
        // The cast above runs before any lookup, so a root that is not a ConstraintLayout throws a
        // ClassCastException before any child is searched.
        missingId: {
            id = R.id.iv_knowledgeCover;
            ImageView knowledgeCover = ViewBindings.findChildViewById(rootView, id);
            if (knowledgeCover == null) {
                break missingId;
            }

            // If the cover was found but this view is missing, id is left as R.id.tv_knowledgeBuy,
            // and the message reads "Missing required view with ID: <package>:id/tv_knowledgeBuy".
            id = R.id.tv_knowledgeBuy;
            CommonShapeTextView knowledgeBuy = ViewBindings.findChildViewById(rootView, id);
            if (knowledgeBuy == null) {
                break missingId;
            }

            id = R.id.tv_knowledgeContentTitle;
            TextView knowledgeContentTitle = ViewBindings.findChildViewById(rootView, id);
            if (knowledgeContentTitle == null) {
                break missingId;
            }

            id = R.id.tv_knowledgeNewPrice;
            TextView knowledgeNewPrice = ViewBindings.findChildViewById(rootView, id);
            if (knowledgeNewPrice == null) {
                break missingId;
            }

            id = R.id.tv_knowledgeOldPrice;
            TextView knowledgeOldPrice = ViewBindings.findChildViewById(rootView, id);
            if (knowledgeOldPrice == null) {
                break missingId;
            }

            // The same cast root is passed twice, once as rootView and once as the layout field,
            // which is why both always refer to one view.
            return new ItemVipRightCenterUnionMemberBinding(layout, layout,
                    knowledgeCover, knowledgeBuy, knowledgeContentTitle, knowledgeNewPrice,
                    knowledgeOldPrice);
        }
        // id holds the value set by the last step that ran, which is the step whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
