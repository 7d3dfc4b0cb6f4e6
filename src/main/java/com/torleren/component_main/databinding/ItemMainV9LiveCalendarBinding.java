/*
 * Binds item_main_v9_live_calendar, a ConstraintLayout holding a RadioGroup and a RecyclerView, to
 * typed fields. bind looks up rg_type and then rv_content. It builds the binding only if both
 * exist, and otherwise throws a NullPointerException naming the missing id.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;

public final class ItemMainV9LiveCalendarBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 内容
     */
    @NonNull
    public final RecyclerView content;

    /**
     * 切换类型
     */
    @NonNull
    public final RadioGroup typeGroup;

    /**
     * Takes typeGroup before content, matching the lookup order in bind rather than the order the
     * fields are declared. The two types differ, so swapping the arguments would not compile.
     */
    private ItemMainV9LiveCalendarBinding(@NonNull ConstraintLayout rootView,
            @NonNull RadioGroup typeGroup, @NonNull RecyclerView content) {
        this.rootView = rootView;
        this.typeGroup = typeGroup;
        this.content = content;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainV9LiveCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainV9LiveCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses parent only for layout params during inflation. attachToParent true with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.item_main_v9_live_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainV9LiveCalendarBinding bind(@NonNull View rootView) {
        int id;
        // If rg_type is missing, id still holds R.id.rg_type at the break and rv_content is never
        // searched. If rg_type is found but rv_content is not, the exception names rv_content.
        missingId: {
            id = R.id.rg_type;
            RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
            if (rgType == null) {
                break missingId;
            }

            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemMainV9LiveCalendarBinding((ConstraintLayout) rootView, rgType,
                    rvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
