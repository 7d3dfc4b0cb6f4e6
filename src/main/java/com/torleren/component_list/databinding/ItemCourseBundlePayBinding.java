/*
 * Binds the course-bundle pay row. inflate builds its LinearLayout tree, and bind finds the price
 * and title texts by id, checking tv_price first, then returns them with the root. A missing id
 * ends the lookup and becomes the text of a NullPointerException.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ItemCourseBundlePayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTitle;

    private ItemCourseBundlePayBinding(@NonNull LinearLayout root, @NonNull TextView tvPrice,
            @NonNull TextView tvTitle) {
        this.root = root;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCourseBundlePayBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached root with no parent LayoutParams, leaving the caller to add it to
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCourseBundlePayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets parent create the root's LayoutParams.
        // attachToParent true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_course_bundle_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseBundlePayBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        // If both texts are missing, only tv_price is reported, because the block breaks before
        // tv_title is searched.
        missingId: {
            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemCourseBundlePayBinding((LinearLayout) rootView, tvPrice, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
