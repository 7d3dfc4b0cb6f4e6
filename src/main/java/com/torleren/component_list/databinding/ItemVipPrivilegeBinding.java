/*
 * Wraps the item_vip_privilege layout, whose root is a ScrollView, and exposes a cover image and
 * three text views: summary, title and view-details content. The inflate overloads create the view
 * and hand it to bind; bind can also be called alone on a view inflated elsewhere. All four
 * children must exist or bind throws, so a returned binding never holds a null field.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ItemVipPrivilegeBinding implements ViewBinding {

    /**
     * getRoot returns this ScrollView, the same object that was given to bind.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final TextView summary;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView viewDetailsContent;

    private ItemVipPrivilegeBinding(@NonNull ScrollView rootView, @NonNull ImageView cover,
            @NonNull TextView summary, @NonNull TextView title,
            @NonNull TextView viewDetailsContent) {
        this.rootView = rootView;
        this.cover = cover;
        this.summary = summary;
        this.title = title;
        this.viewDetailsContent = viewDetailsContent;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends only layout params here. Attaching happens in the next step when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_vip_privilege, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipPrivilegeBinding bind(@NonNull View rootView) {
        // Required children are looked up in order; the first missing one is reported by id.
        int id;
        // Lookups run in the order cover, summary, title, then tv_viewDetailsContent. If the cover
        // exists but the summary is missing, id stays R.id.tv_summary and title and view-details
        // content are never searched.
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

            id = R.id.tv_viewDetailsContent;
            TextView viewDetailsContent = ViewBindings.findChildViewById(rootView, id);
            if (viewDetailsContent == null) {
                break missingId;
            }

            // The ScrollView cast is done last, after every child is found, so a root of another
            // type throws a ClassCastException here.
            return new ItemVipPrivilegeBinding((ScrollView) rootView, cover, summary, title,
                    viewDetailsContent);
        }
        // The exception message carries the resource name of the id left from the failed step, in
        // "package:type/entry" form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
