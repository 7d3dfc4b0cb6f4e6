/*
 * Slides an accessory view in and out along the edge named by gravity, and keeps it hidden while
 * the configuration's orientation does not match focusOrientation (0 matches any orientation).
 * Callers drive it through visibilityHandle: show() and hide() record the wanted state in shown
 * and call updateVisibility. updateVisibility drops redundant requests, cancels any running
 * animation on hostView, and then hides at once, animates in, or animates out. The animating flag
 * is shared by updateVisibility, animateHide and cancelAnimation, so a hide animation is not
 * restarted while it runs. onConfigurationChanged and scheduleSync reapply the recorded shown
 * state, and a hide along that path is never animated.
 */
package app.accessory

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.Configuration
import android.os.Handler
import android.view.Gravity
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.ui.videoPlayer.videoView.accessory.VisibilityControl
import com.torleren.util.kotlin.hasAllFlags
import com.torleren.viewModel.marginBottom
import com.torleren.viewModel.marginEnd
import com.torleren.viewModel.marginStart
import com.torleren.viewModel.marginTop

/**
 * 视频接控制器
 */
abstract class AccessoryVisibilityController(
    val handler: Handler,
    val gravity: Int,
    private val focusOrientation: Int,
    private val onViewVisibleChange: Function0<Unit>
) {

    abstract val hostView: View?

    open val visibilityHandle: VisibilityHandle = object : VisibilityHandle {

        // Requested state, not actual view visibility; onConfigurationChanged and scheduleSync
        // reapply it, so a view hidden for a wrong orientation comes back once the orientation
        // matches again.
        private var shown: Boolean = false

        override fun isShown(): Boolean = shown

        override fun hide() {
            shown = false
            updateVisibility(visible = false, autoLink = true)
        }

        // Reads the host view directly, so it can disagree with isShown() while a hide animation
        // is still running or when the orientation forced the view hidden.
        override val isVisible: Boolean
            get() = hostView?.visibility == View.VISIBLE

        override fun show() {
            shown = true
            updateVisibility(visible = true, autoLink = true)
        }

    }

    /**
     * Set by animateHide and cleared when that animation ends, on a forced or orientation hide, or
     * by cancelAnimation. It blocks a second animated hide and lets a show request interrupt a
     * running hide, because the view is still VISIBLE at that point.
     */
    private var animating = false

    /**
     * Returns the distance that puts the view just past its gravity edge, margin included. For
     * example, LEFT with width 200 and start margin 16 gives -216, and BOTTOM with height 120 and
     * bottom margin 0 gives 120. Gravity is first resolved for the view's layout direction, so
     * START and END become LEFT and RIGHT. Cases are tried in the order LEFT, TOP, RIGHT, BOTTOM,
     * so TOP|LEFT takes the left case, and no edge gives 0. It uses the measured size from the
     * last measure pass.
     */
    private fun computeOffset(view: View): Float {
        val layoutDirection = view.layoutDirection
        val absoluteGravity = Gravity.getAbsoluteGravity(gravity, layoutDirection)
        val offset = when {
            absoluteGravity.hasAllFlags(Gravity.LEFT) -> -view.measuredWidth - view.marginStart
            absoluteGravity.hasAllFlags(Gravity.TOP) -> -view.measuredHeight - view.marginTop
            absoluteGravity.hasAllFlags(Gravity.RIGHT) -> view.measuredWidth + view.marginEnd
            absoluteGravity.hasAllFlags(Gravity.BOTTOM) -> view.measuredHeight + view.marginBottom
            else -> 0
        }
        return offset.toFloat()
    }

    //是否匹配
    private fun isOrientationMatched(configuration: Configuration): Boolean {
        // With a nonzero value, this must equal Configuration.orientation exactly, e.g.
        // ORIENTATION_LANDSCAPE.
        return focusOrientation == 0 || configuration.orientation == focusOrientation
    }

    abstract val configuration: Configuration

    /**
     * Order matters here. An orientation mismatch first turns any show into a non-animated hide.
     * Requests that change nothing then return early: a show while the view is visible and not
     * mid-hide, a hide while it is already not VISIBLE, or an animated hide while one is running.
     * Any other request cancels the current animation before acting.
     */
    open fun updateVisibility(visible: Boolean, autoLink: Boolean) {
        if (!isOrientationMatched(configuration) && visible) {
            updateVisibility(false, autoLink = false)
            return
        }
        if (visible && !isHidden && !animating) {
            // 不需要show
            return
        }
        if (!visible && isHidden) {
            // 不需要hide
            return
        }
        if (!visible && autoLink) {
            // 隐藏动画
            if (animating) {
                return
            }
        }
        val hostView = hostView ?: return
        // Clearing the listener before cancel stops a pending hide listener from calling hideView
        // after this request, since cancelling also ends the animation.
        hostView.animate().setListener(null).cancel()
        when {
            // Only hide requests reach this branch with a mismatch, because show requests were
            // redirected above.
            !isOrientationMatched(configuration) -> {
                //不匹配情况下，直接隐藏
                hideView()
                animating = false
            }
            visible -> {
                //恢复显示动画
                animating = false
                animateShow(hostView)
                // The callback fires only on show paths, never when hiding.
                onViewVisibleChange()
            }
            // Hides at once. This path is taken by onConfigurationChanged, scheduleSync and the
            // orientation redirect.
            !autoLink -> {
                //隐藏无动画
                hideView()
                animating = false
            }
            else -> {
                // 隐藏动画
                animateHide(hostView)
            }
        }
    }

    abstract fun hideView()

    /**
     * Makes the view VISIBLE, places it at the off-edge offset and animates translation back to 0
     * over 300 ms. Horizontal gravity moves it on X and anything else on Y. Because it restarts
     * from the offset, a show that interrupts a hide jumps to the edge instead of reversing from
     * the current position.
     */
    open fun animateShow(view: View) {
        view.visibility = View.VISIBLE
        VdsAgent.onSetViewVisibility(view, View.VISIBLE)
        val animate = view.animate()
        if (Gravity.isHorizontal(gravity)) {
            val offset = computeOffset(view)
            view.translationX = offset
            animate.translationXBy(offset).translationX(0F)
        } else {
            val offset = computeOffset(view)
            view.translationY = offset
            animate.translationYBy(offset).translationY(0F)
        }
        animate.setDuration(300).setListener(null).start()
    }

    /**
     * Moves the view from translation 0 to the computeOffset position over 300 ms. hideView runs
     * and animating clears only in onAnimationEnd, so isHidden stays false until then.
     */
    open fun animateHide(view: View) {
        animating = true
        val animate = view.animate()
        if (Gravity.isHorizontal(gravity)) {
            view.translationX = 0F
            animate.translationXBy(0F).translationX(computeOffset(view))
        } else {
            view.translationY = 0F
            animate.translationYBy(0F).translationY(computeOffset(view))
        }
        animate.setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    hideView()
                    animating = false
                }
            }).start()
    }

    /**
     * INVISIBLE, GONE and a missing hostView all count as hidden.
     */
    open val isHidden: Boolean
        get() = hostView?.visibility != View.VISIBLE

    fun onConfigurationChanged(newConfig: Configuration) {
        // newConfig itself is not read; the configuration property supplies the orientation.
        updateVisibility(visibilityHandle.isShown(), false)
    }

    open fun cancelAnimation() {
        hostView?.animate()?.setListener(null)?.cancel()
        // Also clears animating, so a later animated hide is not ignored.
        animating = false
    }

    fun invokeViewVisibleChange() {
        onViewVisibleChange()
    }

    open fun scheduleSync() {
        // Posted rather than run directly, so the update runs on the handler's thread on a later
        // turn.
        handler.post {
            updateVisibility(visibilityHandle.isShown(), false)
        }
    }

    interface VisibilityHandle : VisibilityControl {
        fun isShown(): Boolean
    }
}
