package com.torleren.util

import android.content.res.Resources
import android.util.TypedValue

/**
 * [DensityUtils] for code without a context: converts against the system display metrics.
 */
object DimenUtil {

    @JvmStatic
    fun dp2px(dp: Float): Int = DensityUtils.toPixelSize(
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)
    )

    @JvmStatic
    fun dp2px(dp: Int): Int = dp2px(dp.toFloat())
}
