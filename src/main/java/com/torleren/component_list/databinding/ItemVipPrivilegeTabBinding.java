/*
 * Wraps item_vip_privilege_tab, a layout whose root is itself a single TextView, so the binding
 * holds just that one view. No child lookup takes place, so unlike the other bindings it never
 * throws a missing-view error.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class ItemVipPrivilegeTabBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tabText;

    private ItemVipPrivilegeTabBinding(@NonNull TextView rootView, @NonNull TextView tabText) {
        this.rootView = rootView;
        this.tabText = tabText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVipPrivilegeTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVipPrivilegeTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_vip_privilege_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipPrivilegeTabBinding bind(@NonNull View rootView) {
        // This explicit check makes a null argument fail at once with the message "rootView", even
        // though the parameter is marked non-null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is itself the tab's text view.
        TextView tabText = (TextView) rootView;
        // rootView and tabText are the same object. A root that is not a TextView has already
        // failed on the cast with a ClassCastException.
        return new ItemVipPrivilegeTabBinding(tabText, tabText);
    }
}
