package com.torleren.util

import android.content.Context
import android.util.TypedValue
import androidx.annotation.DimenRes

/**
 * Unit conversions against a context's display metrics. Pixel sizes as Int round to the nearest
 * pixel, and a non-zero value never rounds to 0.
 */
object DensityUtils {

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = toPixelSize(dpToPxFloat(context, dp))

    @JvmStatic
    fun dpToPxFloat(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    @JvmStatic
    fun sp2px(context: Context, sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)

    @JvmStatic
    fun getDimension(context: Context, @DimenRes resId: Int): Float = context.resources.getDimension(resId)

    @JvmStatic
    fun getDimensionPixelSize(context: Context, @DimenRes resId: Int): Int =
        context.resources.getDimensionPixelSize(resId)

    /** Rounds like Resources.getDimensionPixelSize: to the nearest pixel, at least 1 (or -1) if not 0. */
    internal fun toPixelSize(px: Float): Int {
        val rounded = (px + if (px >= 0) 0.5f else -0.5f).toInt()
        return when {
            rounded != 0 -> rounded
            px > 0 -> 1
            px < 0 -> -1
            else -> 0
        }
    }
}
