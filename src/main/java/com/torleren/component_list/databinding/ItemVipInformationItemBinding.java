/*
 * Wraps the item_vip_information_item layout, a LinearLayout root holding a summary text view and
 * a title text view, either by inflating it or by binding an existing view. Inflation always
 * passes through bind, which checks that both children exist before it builds the binding.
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

public final class ItemVipInformationItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView summary;

    @NonNull
    public final TextView title;

    private ItemVipInformationItemBinding(@NonNull LinearLayout rootView, @NonNull TextView summary,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.summary = summary;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVipInformationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVipInformationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params. The view is added to
        // the parent afterwards only when attachToParent is true, and a null parent in that case
        // fails at addView.
        View root = inflater.inflate(R.layout.item_vip_information_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipInformationItemBinding bind(@NonNull View rootView) {
        // Required children are looked up in order; the first missing one is reported by id.
        int id;
        // Summary is searched first, so if both views are absent the error names tv_summary.
        missingId: {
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

            // The LinearLayout cast comes after both lookups, so a wrong root type shows up as a
            // ClassCastException, not as a missing-view error.
            return new ItemVipInformationItemBinding((LinearLayout) rootView, summary, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
