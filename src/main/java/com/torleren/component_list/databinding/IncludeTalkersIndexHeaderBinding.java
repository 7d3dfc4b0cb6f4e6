/*
 * Binds the include_talkers_index_header layout: a ConstraintLayout root with a nested include, a
 * LinearLayout indicator, a FlexboxLayout and a RecyclerView. inflate builds the tree and hands it
 * to bind. bind checks each id in order and delegates the include's subtree to
 * IncludeTalkersIndexHeaderSettledBinding.bind. The nested binding, not its bare view, is stored
 * in includeTalkers, so its own fields are reached through that object.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.torleren.component_list.R;

public final class IncludeTalkersIndexHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a complete binding for the included subtree, built before the remaining children of
     * this header are looked up.
     */
    @NonNull
    public final IncludeTalkersIndexHeaderSettledBinding includeTalkers;

    @NonNull
    public final LinearLayout llContentIndicator;

    @NonNull
    public final FlexboxLayout rgDomains;

    @NonNull
    public final RecyclerView rvContent;

    private IncludeTalkersIndexHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull IncludeTalkersIndexHeaderSettledBinding includeTalkers,
            @NonNull LinearLayout llContentIndicator, @NonNull FlexboxLayout rgDomains,
            @NonNull RecyclerView rvContent) {
        this.rootView = rootView;
        this.includeTalkers = includeTalkers;
        this.llContentIndicator = llContentIndicator;
        this.rgDomains = rgDomains;
        this.rvContent = rvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeTalkersIndexHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeTalkersIndexHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes inflate return this layout's root, which bind needs,
        // while still taking layout params from parent.
        View root = inflater.inflate(R.layout.include_talkers_index_header, parent, false);
        // A true flag requires a non-null parent, since addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeTalkersIndexHeaderBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.include_talkers;
            View includeTalkers = ViewBindings.findChildViewById(rootView, id);
            if (includeTalkers == null) {
                break missingId;
            }
            // The nested bind runs before ll_contentIndicator is checked, so a child missing
            // inside the include throws from there first. The include's root must also pass that
            // class's ConstraintLayout cast.
            IncludeTalkersIndexHeaderSettledBinding binding_includeTalkers = IncludeTalkersIndexHeaderSettledBinding.bind(includeTalkers);

            id = R.id.ll_contentIndicator;
            LinearLayout llContentIndicator = ViewBindings.findChildViewById(rootView, id);
            if (llContentIndicator == null) {
                break missingId;
            }

            id = R.id.rg_domains;
            // rg_domains is a FlexboxLayout from the Google flexbox library, so the layout element
            // with that id must be of that class.
            FlexboxLayout rgDomains = ViewBindings.findChildViewById(rootView, id);
            if (rgDomains == null) {
                break missingId;
            }

            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            // The outer root must itself be a ConstraintLayout; only the nested binding object is
            // passed, not the included View.
            return new IncludeTalkersIndexHeaderBinding((ConstraintLayout) rootView,
                    binding_includeTalkers, llContentIndicator, rgDomains, rvContent);
        }
        // For example, a missing rv_content leaves id at R.id.rv_content, and its full resource
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
