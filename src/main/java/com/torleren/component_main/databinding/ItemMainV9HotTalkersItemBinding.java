/*
 * Binds the item_main_v9_hot_talkers_item layout, a ConstraintLayout with one image and three text
 * views, to typed public fields. inflate builds the view tree and passes its root to bind. bind
 * looks up the four views in a fixed order. It either builds the binding or throws for the first
 * id it cannot find. Every field is final and set only by the private constructor, so a binding
 * never changes after bind returns.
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

public final class ItemMainV9HotTalkersItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * ImageView found under id iv_header. Field names here differ from the layout ids: newTag
     * comes from tv_new and talkerName from tv_talkerName.
     */
    @NonNull
    public final ImageView header;

    /**
     * new 标签
     */
    @NonNull
    public final TextView newTag;

    /**
     * 简要信息
     */
    @NonNull
    public final TextView summary;

    /**
     * 讨论者姓名
     */
    @NonNull
    public final TextView talkerName;

    private ItemMainV9HotTalkersItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView header, @NonNull TextView newTag, @NonNull TextView summary,
            @NonNull TextView talkerName) {
        this.rootView = rootView;
        this.header = header;
        this.newTag = newTag;
        this.summary = summary;
        this.talkerName = talkerName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainV9HotTalkersItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainV9HotTalkersItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated against parent for layout params but never attached by the
        // inflater. A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_main_v9_hot_talkers_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainV9HotTalkersItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a null result breaks out with id naming
        // that view. For example, if iv_header is found but tv_new is not, the search stops there.
        // The message is then "Missing required view with ID: " followed by a name of the form
        // package:id/tv_new, and tv_summary and tv_talkerName are never looked up.
        missingId: {
            id = R.id.iv_header;
            ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.tv_new;
            TextView tvNew = ViewBindings.findChildViewById(rootView, id);
            if (tvNew == null) {
                break missingId;
            }

            id = R.id.tv_summary;
            TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvSummary == null) {
                break missingId;
            }

            id = R.id.tv_talkerName;
            TextView tvTalkerName = ViewBindings.findChildViewById(rootView, id);
            if (tvTalkerName == null) {
                break missingId;
            }

            return new ItemMainV9HotTalkersItemBinding((ConstraintLayout) rootView, ivHeader, tvNew,
                    tvSummary, tvTalkerName);
        }
        // getResourceName turns the numeric id into its package:type/entry name, which makes the
        // exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
