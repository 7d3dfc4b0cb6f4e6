package com.torleren.graphics.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.util.Property
import android.view.Gravity
import android.graphics.drawable.Drawable

/**
 * The long-press speed hint's background: a disc of [color] centred on the edge named by
 * [direction] (Gravity.LEFT or Gravity.RIGHT), whose radius is the animated offset.
 */
class IndicatorDrawable : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var color: Int
        get() = paint.color
        set(value) {
            paint.color = value
            invalidateSelf()
        }

    var direction: Int = Gravity.RIGHT
        set(value) {
            field = value
            invalidateSelf()
        }

    private var offset = 0f

    override fun draw(canvas: Canvas) {
        val centerX = if (direction == Gravity.LEFT) bounds.left.toFloat() else bounds.right.toFloat()
        canvas.drawCircle(centerX, bounds.exactCenterY(), offset, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    object Offset {
        fun offsetProperty(): Property<IndicatorDrawable, Float> =
            object : Property<IndicatorDrawable, Float>(Float::class.java, "offset") {
                override fun get(drawable: IndicatorDrawable): Float = drawable.offset
                override fun set(drawable: IndicatorDrawable, value: Float) {
                    drawable.offset = value
                    drawable.invalidateSelf()
                }
            }
    }
}
