/*
 * Binds item_main_v9_live_big_small, a LinearLayout whose two included sections are bound by their
 * own binding classes and exposed as big and small. bind first finds the include_big view and
 * hands it to ItemMainV9LiveBigBinding.bind. It then does the same for include_small with
 * ItemMainV9LiveSmallListBinding. This class throws only when an include itself is missing.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;

public final class ItemMainV9LiveBigSmallBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ItemMainV9LiveBigBinding big;

    @NonNull
    public final ItemMainV9LiveSmallListBinding small;

    private ItemMainV9LiveBigSmallBinding(@NonNull LinearLayout rootView,
            @NonNull ItemMainV9LiveBigBinding big,
            @NonNull ItemMainV9LiveSmallListBinding small) {
        this.rootView = rootView;
        this.big = big;
        this.small = small;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainV9LiveBigSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainV9LiveBigSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout params but not attached by the inflater. With
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_main_v9_live_big_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainV9LiveBigSmallBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.include_big;
            View includeBig = ViewBindings.findChildViewById(rootView, id);
            if (includeBig == null) {
                break missingId;
            }
            // Runs before include_small is searched. If a view is missing inside the big section,
            // ItemMainV9LiveBigBinding.bind throws its own exception first, and the small include
            // is never checked.
            ItemMainV9LiveBigBinding binding_big = ItemMainV9LiveBigBinding.bind(includeBig);

            id = R.id.include_small;
            View includeSmall = ViewBindings.findChildViewById(rootView, id);
            if (includeSmall == null) {
                break missingId;
            }
            // The small section is bound by its own class. Any error raised inside that bind
            // passes straight out of this method.
            ItemMainV9LiveSmallListBinding binding_small = ItemMainV9LiveSmallListBinding.bind(includeSmall);

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemMainV9LiveBigSmallBinding((LinearLayout) rootView, binding_big,
                    binding_small);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
