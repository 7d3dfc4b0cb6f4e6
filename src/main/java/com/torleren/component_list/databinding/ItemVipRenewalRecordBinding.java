/*
 * Wraps item_vip_renewal_record, a GridLayout root holding six text views: due time, effective,
 * order number, order title, pay time and pay type. Instances come only from bind, which is
 * reached directly or through either inflate overload, and bind requires all six children. The
 * fields are final and public, so callers can write to the views directly but cannot replace them.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ItemVipRenewalRecordBinding implements ViewBinding {

    /**
     * This is the androidx GridLayout, not android.widget.GridLayout. The root in the layout must
     * be that class, or the cast in bind fails.
     */
    @NonNull
    private final GridLayout rootView;

    @NonNull
    public final TextView dueTime;

    @NonNull
    public final TextView effective;

    @NonNull
    public final TextView orderNo;

    @NonNull
    public final TextView orderTitle;

    @NonNull
    public final TextView payTime;

    @NonNull
    public final TextView payType;

    private ItemVipRenewalRecordBinding(@NonNull GridLayout rootView, @NonNull TextView dueTime,
            @NonNull TextView effective, @NonNull TextView orderNo,
            @NonNull TextView orderTitle, @NonNull TextView payTime,
            @NonNull TextView payType) {
        this.rootView = rootView;
        this.dueTime = dueTime;
        this.effective = effective;
        this.orderNo = orderNo;
        this.orderTitle = orderTitle;
        this.payTime = payTime;
        this.payType = payType;
    }

    @Override
    @NonNull
    public GridLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVipRenewalRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVipRenewalRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is created unattached, with layout params taken from the parent; it is added
        // only when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_vip_renewal_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipRenewalRecordBinding bind(@NonNull View rootView) {
        // Required children are looked up in order; the first missing one is reported by id.
        int id;
        // The six lookups run in a fixed order. For example, if only tv_payType is absent, the
        // first five succeed, id ends as R.id.tv_payType, and the exception names that id.
        missingId: {
            id = R.id.tv_dueTime;
            TextView dueTime = ViewBindings.findChildViewById(rootView, id);
            if (dueTime == null) {
                break missingId;
            }

            id = R.id.tv_effective;
            TextView effective = ViewBindings.findChildViewById(rootView, id);
            if (effective == null) {
                break missingId;
            }

            id = R.id.tv_orderNo;
            TextView orderNo = ViewBindings.findChildViewById(rootView, id);
            if (orderNo == null) {
                break missingId;
            }

            id = R.id.tv_orderTitle;
            TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
            if (orderTitle == null) {
                break missingId;
            }

            id = R.id.tv_payTime;
            TextView payTime = ViewBindings.findChildViewById(rootView, id);
            if (payTime == null) {
                break missingId;
            }

            id = R.id.tv_payType;
            TextView payType = ViewBindings.findChildViewById(rootView, id);
            if (payType == null) {
                break missingId;
            }

            // The cast to GridLayout follows all six lookups, so a root of the wrong class is
            // reported as a ClassCastException after the children were found.
            return new ItemVipRenewalRecordBinding((GridLayout) rootView, dueTime, effective,
                    orderNo, orderTitle, payTime, payType);
        }
        // getResourceName turns the stored int id back into its "package:type/entry" name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
