package com.torleren.graphics.drawable

import android.animation.AnimatorSet
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.Property

/**
 * A [RotatingDrawable] whose turn is played by [animate], so that a state-list transition can run it.
 */
class AnimatedDrawable(drawable: Drawable) : RotatingDrawable(drawable), Animatable {

    val animate = AnimatorSet()

    override fun start() = animate.start()

    override fun stop() = animate.cancel()

    override fun isRunning(): Boolean = animate.isRunning

    companion object {
        @JvmField
        val DEGREES = object : Property<AnimatedDrawable, Float>(Float::class.java, "degrees") {
            override fun get(drawable: AnimatedDrawable): Float = drawable.getDegrees()

            override fun set(drawable: AnimatedDrawable, value: Float) = drawable.setDegrees(value)
        }
    }
}
