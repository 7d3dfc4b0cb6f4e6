/*
 * Binds item_main_v9_live_calendar_type, whose root is itself a RadioButton, so there are no child
 * lookups. bind only checks for null and casts, and inflate builds the view and passes it through.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_main.R;

/**
 * 日历类型
 */
public final class ItemMainV9LiveCalendarTypeBinding implements ViewBinding {

    /**
     * The RadioButton is the whole layout, so getRoot is the only way to reach it.
     */
    @NonNull
    private final RadioButton rootView;

    private ItemMainV9LiveCalendarTypeBinding(@NonNull RadioButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RadioButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainV9LiveCalendarTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainV9LiveCalendarTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with parent for layout params but not attached. With attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.item_main_v9_live_calendar_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainV9LiveCalendarTypeBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so this check turns a null argument into a
        // NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a RadioButton.
        return new ItemMainV9LiveCalendarTypeBinding((RadioButton) rootView);
    }
}
