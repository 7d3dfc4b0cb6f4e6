/*
 * Data-binding adapters for plain views. The annotations map selected, activated and enabled to
 * their setters. outlineProvider builds a ViewOutlineProvider from a class name by reflection.
 * animating starts or stops an Animatable drawable on an ImageView, but leaves it alone in
 * power-save mode.
 */
package com.torleren.viewModel;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.BindingMethod;
import androidx.databinding.BindingMethods;

import com.torleren.util.LogDispatcher;
import com.torleren.util.PowerSaveModeHelper;

@BindingMethods({@BindingMethod(attribute = "android:selected", method = "setSelected", type = View.class), @BindingMethod(attribute = "android:activated", method = "setActivated", type = View.class), @BindingMethod(attribute = "android:enabled", method = "setEnabled", type = View.class),})
public class ViewBindingAdapter {
    private static final String TAG = "KW_ViewBindingAdapter";

    // Examples: ".Foo" gives the app package name plus ".Foo", "a.b.Foo" is kept, and "Foo" on an
    // android.view.View gives "android.view.Foo". The name must be non-empty, since its first char
    // is read.
    private static String resolveClassName(Context context, View view, String className) {
        // The class name is relative to the application package.
        if (className.charAt(0) == '.') {
            return context.getPackageName() + className;
        }
        if (className.contains(".")) {
            return className;
        }
        // Assume the outline provider is in the same package as the view
        String viewPackageName = view.getClass().getPackage().getName();
        return viewPackageName + '.' + className;
    }

    @BindingAdapter("android:outlineProvider")
    public static void setOutlineByClass(View view, String className) {
        // View outline providers exist only from Lollipop, so older versions ignore the attribute.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        if (className != null) {
            className = className.trim();
            // An empty name is not resolved; Class.forName then fails and the failure is logged in
            // the catch.
            if (!className.isEmpty()) {
                className = resolveClassName(view.getContext(), view, className);
            }
            final ViewOutlineProvider outlineProvider = view.getOutlineProvider();
            // If the current provider already has this class, no new instance is created on
            // rebinding.
            if (outlineProvider != null && outlineProvider.getClass().getName().equals(className)) {
                return;
            }
            try {
                // The class needs an accessible no-argument constructor; a failed lookup or
                // construction is logged and the existing provider kept.
                Class<?> aClass = Class.forName(className);
                view.setOutlineProvider((ViewOutlineProvider) aClass.newInstance());
            } catch (ReflectiveOperationException e) {
                LogDispatcher.error(TAG, "setOutlineByClass: " + className + " into View " + view, e);
            }
        }
    }

    @BindingAdapter("animating")
    public static void setAnimating(ImageView imageView, boolean animating) {
        final Drawable drawable = imageView.getDrawable();
        // In power-save mode the drawable is neither started nor stopped.
        if (drawable instanceof Animatable && !PowerSaveModeHelper.isPowerSaveMode(imageView.getContext())) {
            final Animatable animatable = (Animatable) drawable;
            if (animating) {
                animatable.start();
            } else {
                animatable.stop();
            }
        }
    }
}
