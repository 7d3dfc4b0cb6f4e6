/*
 * Overlay that shows the hint for a long-press speed change, pointing forward or backward.
 * showLongPressHint shows the root view, mirrors the icons, places the message, points the
 * background indicator, and starts an endlessly repeating animation. hideLongPressHint hides it
 * and cancels the animation. The animator set is built on the first show and reused on later
 * shows; onDestroyView cancels and drops it. onViewCreated creates the indicator drawable and
 * hides the hint, so the show and hide methods are only usable after the view exists.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.touch

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.component_media.databinding.IncludeVideoViewLongPressBinding
import com.torleren.ui.videoPlayer.videoView.accessory.BaseAccessoryFragment
import com.torleren.graphics.drawable.IndicatorDrawable

/**
 * 长按变速提示浮层
 */
class OnLongPressTouchFragment : BaseAccessoryFragment() {

    /**
     * Assigned in onCreateView; calling the show or hide methods before then throws.
     */
    private lateinit var viewBinding: IncludeVideoViewLongPressBinding

    /**
     * Null until onViewCreated runs, and startAnimation does nothing without it.
     */
    private var indicatorDrawable: IndicatorDrawable? = null

    /**
     * Built lazily by startAnimation and cleared in onDestroyView, so a new view gets a set that
     * animates its own icons.
     */
    private var animatorSet: AnimatorSet? = null

    /**
     * On the first call it builds and starts the set. On later calls it refreshes the offset range
     * from the current view width and restarts the existing set.
     */
    private fun startAnimation() {
        val animatorSet = this.animatorSet
        if (animatorSet != null) {
            view?.run {
                // The width is only trusted after layout has finished; otherwise the range is set
                // on the next layout pass.
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    // The indicator swings between half the width and 1.1 times that, e.g. a width
                    // of 1080 gives 540 to 594. This expects the offset animator to be the set's
                    // last child.
                    measuredWidth.div(2f).let {
                        (animatorSet.childAnimations.last() as? ValueAnimator)?.setFloatValues(it, it * 1.1f)
                    }
                } else {
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removes itself so the range is updated only once, on the first
                            // layout.
                            v.removeOnLayoutChangeListener(this)
                            v.measuredWidth.div(2f).let {
                                (animatorSet.childAnimations.last() as? ValueAnimator)?.setFloatValues(it, it * 1.1f)
                            }
                        }
                    })
                }
            }
            // Restarting resets the icon fades and the offset to their starting values.
            animatorSet.start()
            return
        }
        // Without the drawable, no set is built and nothing animates.
        val indicatorDrawable = this.indicatorDrawable ?: return
        this.animatorSet = AnimatorSet().apply {
            // A null interpolator makes every child animation run at constant speed.
            interpolator = null
            play(ObjectAnimator.ofFloat(viewBinding.firstIcon, View.ALPHA, 0f, 1f).apply {
                duration = 700
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
            }).with(ObjectAnimator.ofFloat(viewBinding.secondIcon, View.ALPHA, 0f, 1f).apply {
                // The fades are staggered at 0, 300 and 600 ms, so the three icons light up in
                // turn. Each fades in over 700 ms and back out over 700 ms, forever.
                startDelay = 300
                duration = 700
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
            }).with(ObjectAnimator.ofFloat(viewBinding.thirdIcon, View.ALPHA, 0f, 1f).apply {
                startDelay = 600
                duration = 700
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
            }).with(
                ObjectAnimator.ofFloat(indicatorDrawable, IndicatorDrawable.Offset.offsetProperty(), 0f, 0f).apply {
                    duration = 700
                    repeatMode = ValueAnimator.REVERSE
                    repeatCount = ValueAnimator.INFINITE
                    view?.run {
                        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                            measuredWidth.div(2f).let { setFloatValues(it, it * 1.1f) }
                        } else {
                            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                                override fun onLayoutChange(
                                    v: View,
                                    left: Int,
                                    top: Int,
                                    right: Int,
                                    bottom: Int,
                                    oldLeft: Int,
                                    oldTop: Int,
                                    oldRight: Int,
                                    oldBottom: Int
                                ) {
                                    v.removeOnLayoutChangeListener(this)
                                    v.measuredWidth.div(2f).let { setFloatValues(it, it * 1.1f) }
                                }
                            })
                        }
                    }
                }
            )
            start()
        }
    }

    fun hideLongPressHint() {
        viewBinding.root.isVisible = false
        VdsAgent.onSetViewVisibility(viewBinding.root, View.GONE)
        animatorSet?.cancel()
    }

    /**
     * Returns true when the last hint shown was forward, since showLongPressHint sets scaleX to -1
     * for forward.
     */
    fun isArrowFlipped(): Boolean = viewBinding.iconLayout.scaleX < 0


    /**
     * 展示向前/向后倍速提示。[forward]向前提示, [hint]文案
     */
    fun showLongPressHint(forward: Boolean, hint: CharSequence) {
        viewBinding.root.isVisible = true
        VdsAgent.onSetViewVisibility(viewBinding.root, View.VISIBLE)
        // A forward hint mirrors the icons horizontally; a backward hint keeps them as laid out.
        viewBinding.iconLayout.scaleX = if (forward) -1f else 1f
        viewBinding.messageText.text = hint
        viewBinding.messageText.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // Moves the message away from the centre: to 0.3 for forward and 0.7 for backward.
            horizontalBias = if (forward) 0.3f else 0.7f
        }
        (viewBinding.backgroundImage.drawable as? IndicatorDrawable)?.direction = if (forward) Gravity.LEFT else Gravity.RIGHT
        startAnimation()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = IncludeVideoViewLongPressBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the endless animators so they do not keep driving the old view after it is
        // destroyed.
        animatorSet?.cancel()
        animatorSet = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        indicatorDrawable = IndicatorDrawable().apply {
            color = 0x16ffffff
            direction = Gravity.RIGHT
        }.also {
            viewBinding.backgroundImage.setImageDrawable(it)
        }
        // The overlay starts hidden until showLongPressHint is called.
        hideLongPressHint()
    }

}
