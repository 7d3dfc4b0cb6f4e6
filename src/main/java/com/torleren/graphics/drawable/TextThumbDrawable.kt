package com.torleren.graphics.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.View

/**
 * A SeekBar thumb that draws [view] (a measured text label) at its bounds; its size is the view's
 * measured size.
 */
open class TextThumbDrawable(private val view: View) : Drawable() {

    override fun getIntrinsicWidth(): Int = view.measuredWidth

    override fun getIntrinsicHeight(): Int = view.measuredHeight

    override fun draw(canvas: Canvas) {
        view.layout(0, 0, bounds.width(), bounds.height())
        val save = canvas.save()
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
        view.draw(canvas)
        canvas.restoreToCount(save)
    }

    override fun setAlpha(alpha: Int) {
        view.alpha = alpha / 255f
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
