/*
 * Helpers for placing content in a BottomSheetDialog and getting a ViewBinding for it. Three
 * helpers add a view, a binding inflater's result or a layout directly into the material container
 * frame, which is looked up again on each call. bindContent instead sets the layout as the sheet's
 * content and binds the first child of the bottom sheet view.
 */
package com.torleren.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torleren.component_base.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * 绑定ViewBinding的BottomSheetDialog
 */
public class ExtViewBottomSheetDialog extends BottomSheetDialog {

    public ExtViewBottomSheetDialog(@NonNull Context context) {
        // Theme 0 leaves the theme choice to BottomSheetDialog.
        this(context, 0);
    }

    public ExtViewBottomSheetDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public ExtViewBottomSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void addContentView(View view) {
        FrameLayout container = findViewById(com.google.android.material.R.id.container);
        container.addView(view);
    }

    public <T extends ViewBinding> T inflateBinding(@NonNull Function3<LayoutInflater, ViewGroup, Boolean, T> inflater) {
        FrameLayout container = findViewById(com.google.android.material.R.id.container);
        // Passes true as the attach flag, so a generated inflate function such as
        // SomeBinding::inflate adds its root to the container itself.
        return inflater.invoke(getLayoutInflater(), container, true);
    }

    public void addLayoutContent(@LayoutRes int layoutRes) {
        FrameLayout container = findViewById(com.google.android.material.R.id.container);
        getLayoutInflater().inflate(layoutRes, container, true);
    }

    public <T extends ViewBinding> T bindContent(@LayoutRes int layoutRes, Function1<View, T> block) {
        setContentView(layoutRes);
        // After setContentView the inflated layout is the first child of the bottom sheet view,
        // and that child is what the block receives, for example a generated bind method.
        ViewGroup decorView = findViewById(R.id.design_bottom_sheet);
        return block.invoke(decorView.getChildAt(0));
    }
}
