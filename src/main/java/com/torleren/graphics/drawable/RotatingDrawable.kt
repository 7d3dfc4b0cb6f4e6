package com.torleren.graphics.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * Draws the wrapped drawable turned by [degrees] about its centre.
 */
open class RotatingDrawable(private val drawable: Drawable) : Drawable() {

    private var degrees = 0f

    fun setDegrees(degrees: Float) {
        this.degrees = degrees
        invalidateSelf()
    }

    fun getDegrees(): Float = degrees

    override fun draw(canvas: Canvas) {
        val saved = canvas.save()
        canvas.rotate(degrees, bounds.exactCenterX(), bounds.exactCenterY())
        drawable.draw(canvas)
        canvas.restoreToCount(saved)
    }

    override fun onBoundsChange(bounds: Rect) {
        drawable.bounds = bounds
    }

    override fun getIntrinsicWidth(): Int = drawable.intrinsicWidth

    override fun getIntrinsicHeight(): Int = drawable.intrinsicHeight

    override fun setAlpha(alpha: Int) {
        drawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = drawable.opacity
}
