/*
 * Wraps the item_main_v9_head layout, a LinearLayout root holding one included banner, and exposes
 * that banner as a nested binding. Both inflate overloads lead into bind. bind finds the include
 * by its id and binds it with IncludeCommonBannerBinding. If the include is absent, bind throws a
 * NullPointerException naming the id.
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

import com.torleren.component_list.databinding.IncludeCommonBannerBinding;
import com.torleren.component_main.R;

public final class ItemMainV9HeadBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding for the view with id include_banner. It is built once in bind and never
     * reassigned.
     */
    @NonNull
    public final IncludeCommonBannerBinding banner;

    private ItemMainV9HeadBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeCommonBannerBinding banner) {
        this.rootView = rootView;
        this.banner = banner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainV9HeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainV9HeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent so the parent's layout params apply, but never attaches here.
        // Attaching depends only on attachToParent. A true attachToParent needs a non-null parent,
        // because parent.addView is called directly.
        View root = inflater.inflate(R.layout.item_main_v9_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainV9HeadBinding bind(@NonNull View rootView) {
        int id;
        // When a lookup returns null, the labeled block lets it jump to the error path. At that
        // point id still holds the id that was searched for.
        missingId: {
            id = R.id.include_banner;
            View includeBanner = ViewBindings.findChildViewById(rootView, id);
            if (includeBanner == null) {
                break missingId;
            }
            IncludeCommonBannerBinding binding_banner = IncludeCommonBannerBinding.bind(includeBanner);

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new ItemMainV9HeadBinding((LinearLayout) rootView, binding_banner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
