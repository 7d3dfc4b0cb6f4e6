package com.torleren.graphics.drawable

import android.animation.TypeEvaluator
import android.graphics.PointF

/**
 * Moves along the cubic Bezier curve from the start to the end value through two control points.
 */
class PointFEvaluator(private val control1: PointF, private val control2: PointF) : TypeEvaluator<PointF> {

    override fun evaluate(fraction: Float, startValue: PointF, endValue: PointF): PointF {
        val rest = 1 - fraction
        val a = rest * rest * rest
        val b = 3 * rest * rest * fraction
        val c = 3 * rest * fraction * fraction
        val d = fraction * fraction * fraction
        return PointF(
            a * startValue.x + b * control1.x + c * control2.x + d * endValue.x,
            a * startValue.y + b * control1.y + c * control2.y + d * endValue.y
        )
    }
}
