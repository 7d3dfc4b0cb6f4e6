/*
 * Holds typed references to the course purchase area: a buy layout, a buy button, old, regular and
 * VIP price texts, and a nested add-comment binding, under a FrameLayout root. bind finds each
 * child in a fixed order and returns a binding only when all six are present. The add-comment view
 * is passed straight to IncludeCourseAddCommentBinding.bind, so that nested check also runs during
 * this bind.
 */
package com.torleren.component_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_course.R;

public final class IncludeCoursePayBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout buyLayout;

    /**
     * Holds the nested binding, whose root is the view found under ll_addComment and whose text
     * view is reached through its own field.
     */
    @NonNull
    public final IncludeCourseAddCommentBinding addComment;

    @NonNull
    public final CommonShapeTextView buyButton;

    @NonNull
    public final TextView oldPriceText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView vipPriceText;

    /**
     * The three trailing TextView parameters share a type, so the call in bind must keep the order
     * old price, price, VIP price, or the fields would silently point at the wrong views.
     */
    private IncludeCoursePayBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout buyLayout, @NonNull IncludeCourseAddCommentBinding addComment, @NonNull CommonShapeTextView buyButton, @NonNull TextView oldPriceText, @NonNull TextView priceText, @NonNull TextView vipPriceText) {
        this.rootView = rootView;
        this.buyLayout = buyLayout;
        this.addComment = addComment;
        this.buyButton = buyButton;
        this.oldPriceText = oldPriceText;
        this.priceText = priceText;
        this.vipPriceText = vipPriceText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCoursePayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCoursePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the root itself, and a non-null parent only
        // supplies its layout params.
        View root = inflater.inflate(R.layout.include_course_pay, parent, false);
        // A true flag needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCoursePayBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.cl_buy;
            ConstraintLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
            if (buyLayout == null) {
                break missingId;
            }

            id = R.id.ll_addComment;
            View addComment = ViewBindings.findChildViewById(rootView, id);
            if (addComment == null) {
                break missingId;
            }
            // The nested bind runs before tv_buy is checked; if the ll_addComment root is not a
            // LinearLayout or lacks tv_addComment, the exception comes from there and names
            // tv_addComment.
            IncludeCourseAddCommentBinding binding_addComment = IncludeCourseAddCommentBinding.bind(addComment);

            id = R.id.tv_buy;
            // The buy button is typed as CommonShapeTextView, so the found view must be of that
            // type to be assigned here.
            CommonShapeTextView buyButton = ViewBindings.findChildViewById(rootView, id);
            if (buyButton == null) {
                break missingId;
            }

            id = R.id.tv_oldPrice;
            TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
            if (oldPriceText == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.tv_vipPrice;
            TextView vipPriceText = ViewBindings.findChildViewById(rootView, id);
            if (vipPriceText == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after all lookups and the nested bind have succeeded.
            return new IncludeCoursePayBinding((FrameLayout) rootView, buyLayout, binding_addComment,
                    buyButton, oldPriceText, priceText, vipPriceText);
        }
        // id still holds the failed lookup; for example, a missing tv_vipPrice after the other
        // five are found gives a message naming tv_vipPrice.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
