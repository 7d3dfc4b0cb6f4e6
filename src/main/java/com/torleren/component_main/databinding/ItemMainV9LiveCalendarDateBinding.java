/*
 * Binds item_main_v9_live_calendar_date, a ConstraintLayout with one image and three text views,
 * to typed fields. inflate creates the tree and hands its root to bind. bind looks up iv_living,
 * tv_date, tv_name and tv_timing in that order. It builds an immutable binding when all four
 * exist. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.torleren.component_main.databinding;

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

import com.torleren.component_main.R;

public final class ItemMainV9LiveCalendarDateBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 正在直播图标
     */
    @NonNull
    public final ImageView living;

    /**
     * 开播日期
     */
    @NonNull
    public final TextView date;

    /**
     * 名称
     */
    @NonNull
    public final TextView name;

    /**
     * TextView found under tv_timing. It is separate from date, which comes from tv_date.
     */
    @NonNull
    public final TextView timing;

    /**
     * bind passes these by position. date, name and timing are all TextViews, so reordering them
     * would compile and silently swap fields.
     */
    private ItemMainV9LiveCalendarDateBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView living, @NonNull TextView date, @NonNull TextView name,
            @NonNull TextView timing) {
        this.rootView = rootView;
        this.living = living;
        this.date = date;
        this.name = name;
        this.timing = timing;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainV9LiveCalendarDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainV9LiveCalendarDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent without being attached. A true attachToParent
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_main_v9_live_calendar_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainV9LiveCalendarDateBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a null result exits with id naming that view. For
        // example, with iv_living and tv_date present but tv_name absent, the message ends in a
        // name of the form package:id/tv_name, and tv_timing is never looked up.
        missingId: {
            id = R.id.iv_living;
            ImageView ivLiving = ViewBindings.findChildViewById(rootView, id);
            if (ivLiving == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_timing;
            TextView tvTiming = ViewBindings.findChildViewById(rootView, id);
            if (tvTiming == null) {
                break missingId;
            }

            // Casting requires a ConstraintLayout root; any other class throws ClassCastException.
            return new ItemMainV9LiveCalendarDateBinding((ConstraintLayout) rootView, ivLiving,
                    tvDate, tvName, tvTiming);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
