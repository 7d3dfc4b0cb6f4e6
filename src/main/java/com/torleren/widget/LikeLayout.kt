/*
 * Floats drawables up from the bottom center of the frame. Each call to addLikeDrawable adds a new
 * ImageView and plays a 500 ms grow-and-fade-in. It then moves the view for 3000 ms along a path
 * through four random points while the view fades out, and removes it when the whole set ends.
 * Every point is drawn from the layout's measured size, so calls need a measured layout.
 */
package com.torleren.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import java.util.Random
import com.torleren.graphics.drawable.PointFEvaluator

class LikeLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val random = Random()

    /**
     * One params instance is handed to every added ImageView: wrap content, pinned to the bottom
     * and horizontally centered until the path animator starts setting x and y.
     */
    private var layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
    ).apply { gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM }

    /**
     * One of these is picked at random per item, so each item moves along its path at a different
     * pace.
     */
    private val interpolators = arrayOf<Interpolator>(
        AccelerateDecelerateInterpolator(),
        AccelerateInterpolator(),
        DecelerateInterpolator(),
        LinearInterpolator()
    )

    fun addLikeDrawable(drawable: Drawable) {
        val imageView = ImageView(context).apply {
            layoutParams = this@LikeLayout.layoutParams
            setImageDrawable(drawable)
        }
        // The view is added before its points are computed, because they read its drawable's
        // intrinsic size.
        addView(imageView)
        val animatorSet: AnimatorSet? = createItemAnimator(imageView)
        animatorSet?.apply {
            start()
            // Added after start() but still heard, since the end arrives on a later frame;
            // removing the view keeps finished items from piling up as children.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    removeView(imageView)
                }
            })
        }
    }

    /**
     * 创建计算路线的关联动画
     */
    private fun createItemAnimator(imageView: ImageView): AnimatorSet {
        val alpha = ObjectAnimator.ofFloat(imageView, ALPHA, 0.3f, 1F)
        val scaleX = ObjectAnimator.ofFloat(imageView, SCALE_X, 0.2f, 1F)
        val scaleY = ObjectAnimator.ofFloat(imageView, SCALE_Y, 0.2f, 1F)
        val enterAnim = AnimatorSet().apply {
            playTogether(alpha, scaleX, scaleY)
            duration = 500L
        }
        val pathAnim = createPathAnimator(imageView)
        return AnimatorSet().apply {
            playSequentially(enterAnim, pathAnim)
            setTarget(imageView)
        }
    }

    /**
     * PointFEvaluator gets points 1 and 2 at construction, and the animator runs from point 0 to
     * point 3; each frame writes the value into the view's position.
     */
    private fun createPathAnimator(imageView: ImageView): ValueAnimator {
        val pf = createBezierPoints(imageView)
        val animator = ValueAnimator.ofObject(
            PointFEvaluator(pf[1], pf[2]),
            pf[0], pf[3]
        ).apply {
            addUpdateListener { animator ->
                updatePosition(imageView, animator)
            }
            setTarget(imageView)
            duration = 3000L
            interpolator = interpolators[random.nextInt(4)]
        }
        return animator
    }

    /**
     * 创建贝塞尔四个点
     */
    private fun createBezierPoints(imageView: ImageView): Array<PointF> {
        // random.nextInt needs a positive bound, so the layout must be measured with width above 0
        // and height of at least 2, or these calls throw. Example for 300 x 600 and a 60 x 60
        // drawable: start is (120, 540), the first control point's y falls in 360..659, the
        // second's in 0..299, and the end sits on y = 0 at a random x.
        val likeLayoutWidth = measuredWidth
        val likeLayoutHeight = measuredHeight
        val likeLayoutHeightThree = likeLayoutHeight / 2
        val startPoint = PointF(
            (likeLayoutWidth - imageView.drawable.intrinsicWidth) / 2F,
            likeLayoutHeight.toFloat() - imageView.drawable.intrinsicHeight
        )
        val controlPointF1 = PointF(
            random.nextInt(likeLayoutWidth).toFloat(),
            (random.nextInt(likeLayoutHeightThree) +
                    likeLayoutHeightThree +
                    imageView.drawable.intrinsicHeight).toFloat()
        )
        val controlPointF2 = PointF(
            random.nextInt(likeLayoutWidth).toFloat(),
            random.nextInt(likeLayoutHeightThree).toFloat()
        )
        val endPointF = PointF(random.nextInt(likeLayoutWidth).toFloat(), 0F)
        return arrayOf(startPoint, controlPointF1, controlPointF2, endPointF)
    }

    companion object {
        /**
         * Alpha follows the path's animated fraction, fading from 1 to 0 and overriding the 1.0
         * that the enter animation left.
         */
        private fun updatePosition(iv: ImageView, animator: ValueAnimator) {
            val pf = animator.animatedValue as PointF
            iv.x = pf.x
            iv.y = pf.y
            iv.alpha = 1 - animator.animatedFraction
        }
    }
}
