/*
 * Wraps the item_vip_course_limited_free layout: a root ConstraintLayout with one rounded cover
 * image and seven text views, each held as a typed reference. Both inflate overloads end in bind,
 * and bind is the only place an instance is built, so every field is set once and is never null
 * afterwards. Callers either inflate a fresh view or pass an already inflated one to bind, then
 * read the public fields to fill the item in.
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

public final class ItemVipCourseLimitedFreeBinding implements ViewBinding {

    /**
     * getRoot returns this field; it is the same view object that was passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView cover;

    @NonNull
    public final TextView courseCount;

    @NonNull
    public final TextView free;

    @NonNull
    public final TextView oldPrice;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView studyNum;

    @NonNull
    public final TextView talkerName;

    @NonNull
    public final TextView title;

    /**
     * The constructor is private, so an instance exists only after bind has found every child
     * view.
     */
    private ItemVipCourseLimitedFreeBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundedImageView cover, @NonNull TextView courseCount,
            @NonNull TextView free, @NonNull TextView oldPrice, @NonNull TextView price,
            @NonNull TextView studyNum, @NonNull TextView talkerName, @NonNull TextView title) {
        this.rootView = rootView;
        this.cover = cover;
        this.courseCount = courseCount;
        this.free = free;
        this.oldPrice = oldPrice;
        this.price = price;
        this.studyNum = studyNum;
        this.talkerName = talkerName;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVipCourseLimitedFreeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no layout params from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVipCourseLimitedFreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params for the root;
        // the view is attached in the next step, and only when attachToParent is true. If
        // attachToParent is true and parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_vip_course_limited_free, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipCourseLimitedFreeBinding bind(@NonNull View rootView) {
        // Required children are looked up in order; the first missing one is reported by id.
        int id;
        // findChildViewById searches the root's descendants, not the root itself. Each step stores
        // the id before its lookup, so breaking out leaves id naming the view that was not found.
        // For example, if iv_cover is present and tv_courseCount is absent, id holds
        // R.id.tv_courseCount when the block exits, and the later views are never searched.
        missingId: {
            id = R.id.iv_cover;
            RoundedImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.tv_courseCount;
            TextView courseCount = ViewBindings.findChildViewById(rootView, id);
            if (courseCount == null) {
                break missingId;
            }

            id = R.id.tv_free;
            TextView free = ViewBindings.findChildViewById(rootView, id);
            if (free == null) {
                break missingId;
            }

            id = R.id.tv_oldPrice;
            TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
            if (oldPrice == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.tv_studyNum;
            TextView studyNum = ViewBindings.findChildViewById(rootView, id);
            if (studyNum == null) {
                break missingId;
            }

            id = R.id.tv_talkerName;
            TextView talkerName = ViewBindings.findChildViewById(rootView, id);
            if (talkerName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast runs only after all eight children are found, so a root of another type
            // fails here with a ClassCastException rather than the missing-view error.
            return new ItemVipCourseLimitedFreeBinding((ConstraintLayout) rootView, cover,
                    courseCount, free, oldPrice, price, studyNum, talkerName, title);
        }
        // getResourceName returns the "package:type/entry" form, so the example above yields
        // "Missing required view with ID: <package>:id/tv_courseCount".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
