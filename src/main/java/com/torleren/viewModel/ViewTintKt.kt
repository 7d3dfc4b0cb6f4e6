/*
 * Tints a View background or an ImageView image across API levels: the framework tint list from
 * Lollipop, the support tint property on widgets implementing it, otherwise a DrawableCompat
 * wrapper around the current drawable. Color-int and color-resource helpers build a ColorStateList
 * and feed it into the same paths.
 */
package com.torleren.viewModel

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.TintAwareDrawable
import androidx.core.view.TintableBackgroundView
import androidx.core.widget.TintableImageSourceView

/**
 * ColorStateList.valueOf gives a list holding one color for every state.
 */
fun View.setBackgroundTintColor(@ColorInt color: Int) = setBackgroundTintListCompat(ColorStateList.valueOf(color))

/**
 * Applies a tint to the background drawable.
 *
 * @see android.view.View.setBackgroundTintList
 */
@Suppress("DEPRECATION")
fun View.setBackgroundTintListCompat(list: ColorStateList?) {
    val sdkInt = Build.VERSION.SDK_INT
    when {
        sdkInt >= Build.VERSION_CODES.LOLLIPOP -> backgroundTintList = list
        this is TintableBackgroundView -> supportBackgroundTintList = list
        else -> {
            // With no background there is nothing to tint, so the call returns without effect.
            var bg: Drawable = background ?: return
            if (bg !is TintAwareDrawable) {
                // A plain drawable takes no tint before Lollipop, so it is wrapped and the wrapper
                // set back on the view, since the view draws only the drawable it holds;
                // setBackground exists only from API 16.
                bg = DrawableCompat.wrap(bg)
                if (sdkInt >= Build.VERSION_CODES.JELLY_BEAN) background = bg
                else setBackgroundDrawable(bg)
            }
            DrawableCompat.setTintList(bg, list)
        }
    }
}

fun View.setBackgroundTintRes(@ColorRes color: Int) {
    ContextCompat.getColorStateList(context, color).let(this::setBackgroundTintListCompat)
}


fun ImageView.setImageTintListCompat(list: ColorStateList?) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) imageTintList = list
    else if (this is TintableImageSourceView) supportImageTintList = list
    else {
        var drawable: Drawable = drawable ?: return
        if (drawable !is TintAwareDrawable) {
            drawable = DrawableCompat.wrap(drawable)
            setImageDrawable(drawable)
        }
        DrawableCompat.setTintList(drawable, list)
    }
}

fun ImageView.setImageTintRes(@ColorRes color: Int) {
    ContextCompat.getColorStateList(context, color).let(this::setImageTintListCompat)
}
