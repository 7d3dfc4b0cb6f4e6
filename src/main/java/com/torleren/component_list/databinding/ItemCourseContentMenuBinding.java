/*
 * Binds the course content navigation item, a LinearLayout root holding a header image and a title
 * text. inflate creates the tree and hands the root to bind. bind checks iv_header and then
 * tv_title, and either returns a binding holding both or throws naming the first absent id.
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

/**
 * <p>课程内容 -- 内容导航</p>
 */
public final class ItemCourseContentMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final TextView tvTitle;

    private ItemCourseContentMenuBinding(@NonNull LinearLayout root, @NonNull ImageView ivHeader,
            @NonNull TextView tvTitle) {
        this.root = root;
        this.ivHeader = ivHeader;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCourseContentMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false), so the row comes back detached and without
        // parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCourseContentMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the row root. The manual addView
        // that follows requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_course_content_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseContentMenuBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.iv_header;
            ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemCourseContentMenuBinding((LinearLayout) rootView, ivHeader, tvTitle);
        }
        // Reached only by a break, when id holds iv_header or tv_title. getResourceName turns it
        // into a name such as <package>:id/tv_title for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
