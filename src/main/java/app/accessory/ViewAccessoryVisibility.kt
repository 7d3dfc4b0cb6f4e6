package app.accessory

import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import com.torleren.ui.videoPlayer.videoView.accessory.VisibilityControl
import com.torleren.ui.videoPlayer.videoView.accessory.touch.AccessoryProvider

/**
 * Shows and hides a player accessory's view, sliding it in from [animateGravity]'s edge, as one
 * member of the [visibleDecisionMaker]'s group (a tap on the player shows or hides the group).
 * A shown view hides itself again after [HIDE_DELAY] ms.
 *
 * @param visible the view's visibility at the start ([View.VISIBLE], [View.GONE]); -1 follows the group
 */
internal open class ViewAccessoryVisibility(
    private val visibleDecisionMaker: AccessoryProvider?,
    private val view: View,
    private val animateGravity: Int,
    private val visible: Int,
    private val onVisibleChange: () -> Unit
) : VisibilityControl {

    /**
     * 自动隐藏
     */
    val hideRunnable = Runnable { hide() }

    /**
     * 强制隐藏（如锁屏时）
     */
    var isForceHidden: Boolean = false
        set(value) {
            field = value
            if (value) hide()
        }

    override val isVisible: Boolean
        get() = view.visibility == View.VISIBLE

    open fun postHide() {
        view.removeCallbacks(hideRunnable)
        view.postDelayed(hideRunnable, HIDE_DELAY)
    }

    open fun removeHide() {
        view.removeCallbacks(hideRunnable)
    }

    override fun show() {
        if (isForceHidden) return
        view.animate().cancel()
        view.visibility = View.VISIBLE
        view.animate().translationX(0f).translationY(0f).alpha(1f).setDuration(ANIMATE_DURATION)
            .withEndAction(::invokeViewVisibleChange).start()
        postHide()
    }

    override fun hide() {
        removeHide()
        view.animate().cancel()
        val horizontal = Gravity.getAbsoluteGravity(animateGravity, view.layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK
        val vertical = animateGravity and Gravity.VERTICAL_GRAVITY_MASK
        view.animate()
            .translationX(if (horizontal == Gravity.LEFT) -view.width.toFloat() else if (horizontal == Gravity.RIGHT) view.width.toFloat() else 0f)
            .translationY(if (vertical == Gravity.TOP) -view.height.toFloat() else if (vertical == Gravity.BOTTOM) view.height.toFloat() else 0f)
            .alpha(0f).setDuration(ANIMATE_DURATION)
            .withEndAction {
                view.visibility = View.GONE
                invokeViewVisibleChange()
            }.start()
    }

    /**
     * 加入可见性组，并按初始可见性或组的可见性显示
     */
    fun scheduleSync() {
        visibleDecisionMaker?.accessory?.add(this)
        val shown = when (visible) {
            View.VISIBLE -> true
            -1 -> visibleDecisionMaker?.accessory?.any { it !== this && it.isVisible } ?: true
            else -> false
        }
        if (shown && !isForceHidden) {
            view.visibility = View.VISIBLE
            postHide()
        } else {
            view.visibility = View.GONE
        }
        invokeViewVisibleChange()
    }

    fun invokeViewVisibleChange() = onVisibleChange()

    fun onVisibilityChanged(hidden: Boolean) {
        if (hidden) cancelAnimation()
    }

    fun onConfigurationChanged(newConfig: Configuration) {
        // The slide distances change with the size: settle at the current state.
        view.animate().cancel()
        view.translationX = 0f
        view.translationY = 0f
        view.alpha = 1f
    }

    /**
     * 停止动画并离开可见性组
     */
    fun cancelAnimation() {
        removeHide()
        view.animate().cancel()
        visibleDecisionMaker?.accessory?.remove(this)
    }

    companion object {
        const val HIDE_DELAY = 5000L
        const val ANIMATE_DURATION = 200L
    }
}
