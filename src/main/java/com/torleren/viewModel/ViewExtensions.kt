/*
 * Small helpers that read dimension and drawable resources through a view, treating resource id 0
 * as absent, and that tint a drawable across API levels.
 */
package com.torleren.viewModel

import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.TintAwareDrawable

/**
 * 提取@[Px]
 */
fun View.getDimensionPixelSizeById(@DimenRes dimenRes: Int): Int {
    // Id 0 means no resource, so the result is 0 without a lookup.
    return if (dimenRes == 0) 0 else {
        resources.getDimensionPixelSize(dimenRes)
    }
}

/**
 * 获取@[Drawable]
 */
fun View.getDrawableById(@DrawableRes drawableRes: Int): Drawable? {
    // Id 0 gives null without a resource lookup.
    return if (drawableRes == 0) null else {
        ContextCompat.getDrawable(context, drawableRes)
    }
}

/**
 * 着色[Drawable]，@[ColorInt]
 */
fun Drawable.tintDrawable(@ColorInt tint: Int): Drawable? {
    @Suppress("NAME_SHADOWING")
    var d: Drawable = this
    // From API 21 the drawable tints itself in place. Below that, drawables that are not
    // TintAwareDrawable are mutated and wrapped, so the returned object can differ from the
    // receiver and callers must use the result.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        d.setTint(tint)
    } else {
        if (d is TintAwareDrawable) {
            DrawableCompat.setTint(d, tint)
        } else {
            d = DrawableCompat.wrap(d.mutate())
            DrawableCompat.setTint(d, tint)
        }
    }
    return d
}
