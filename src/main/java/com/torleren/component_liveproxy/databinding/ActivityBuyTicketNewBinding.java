/*
 * Binds the three required children of the activity_buy_ticket_new layout to typed fields on a
 * ConstraintLayout root. inflate builds the tree and hands it to bind, which finds each child by
 * id in a fixed order and throws on the first one that is absent. The private constructor is
 * reached only from bind, so every field is non-null and final once the object exists.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_liveproxy.R;

public final class ActivityBuyTicketNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.rv_content, whose name does not match this field.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvSelect;

    private ActivityBuyTicketNewBinding(@NonNull ConstraintLayout rootView,
        @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView tvSelect) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvSelect = tvSelect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBuyTicketNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets the parent only to build layout params, and addView does the attaching.
     * Passing attachToParent as true needs a non-null parent.
     */
    @NonNull
    public static ActivityBuyTicketNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_buy_ticket_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBuyTicketNewBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block so its resource name can be reported.
        int id;
        // id is reassigned before each lookup, so after a break it still holds the id that was not
        // found.
        missingId: {
            id = R.id.rv_content;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_select;
            TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvSelect == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityBuyTicketNewBinding((ConstraintLayout) rootView, recyclerView, toolbar,
                tvSelect);
        }
        // For example, if tv_select is absent, the exception message ends with a resource name
        // ending in id/tv_select.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
