package com.torleren.util

import android.content.Context
import android.util.TypedValue
import androidx.annotation.DimenRes

/**
 * Density-independent sizes turned into pixels of the given context's display.
 */
object DensityUtils {
    @JvmStatic
    fun toFloatPixels(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    @JvmStatic
    fun toIntPixels(context: Context, dp: Float): Int = (toFloatPixels(context, dp) + 0.5f).toInt()

    @JvmStatic
    fun scaleFloatDimension(context: Context, dp: Float): Float = toFloatPixels(context, dp)

    @JvmStatic
    fun scaleIntDimension(context: Context, dp: Float): Int = toIntPixels(context, dp)

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = toIntPixels(context, dp)

    @JvmStatic
    fun getDimension(context: Context, @DimenRes id: Int): Float = context.resources.getDimension(id)

    @JvmStatic
    fun getDimensionPixelSize(context: Context, @DimenRes id: Int): Int = context.resources.getDimensionPixelSize(id)
}
