/*
 * Wraps item_vip_right_center_right, a LinearLayout root with a cover image, a summary text view
 * and a title text view. Either inflate overload builds the view and calls bind, which looks up
 * the three children by id and throws if any one is missing. Once built, the binding's fields
 * never change.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ItemVipRightCenterRightBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final TextView summary;

    @NonNull
    public final TextView title;

    /**
     * The constructor is private, so the only way to get an instance is through bind, after all
     * three lookups have passed.
     */
    private ItemVipRightCenterRightBinding(@NonNull LinearLayout rootView, @NonNull ImageView cover,
            @NonNull TextView summary, @NonNull TextView title) {
        this.rootView = rootView;
        this.cover = cover;
        this.summary = summary;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVipRightCenterRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVipRightCenterRightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is not attached during inflation; it is added to the parent afterwards only
        // when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_vip_right_center_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipRightCenterRightBinding bind(@NonNull View rootView) {
        // Required children are looked up in order; the first missing one is reported by id.
        int id;
        // Lookups run cover, summary, title. If the cover alone is missing, the block exits at
        // once with id equal to R.id.iv_cover, and summary and title are never searched.
        missingId: {
            id = R.id.iv_cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.tv_summary;
            TextView summary = ViewBindings.findChildViewById(rootView, id);
            if (summary == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The LinearLayout cast comes after the lookups, so a wrong root class fails with a
            // ClassCastException instead of the missing-view message.
            return new ItemVipRightCenterRightBinding((LinearLayout) rootView, cover, summary,
                    title);
        }
        // The message appends the full resource name of the id that failed, e.g.
        // "<package>:id/iv_cover".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
