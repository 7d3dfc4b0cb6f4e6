package app.accessory

import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.view.ViewPropertyAnimator
import app.functions.Callback2
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.ui.videoPlayer.videoView.accessory.BaseAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.touch.AccessoryProvider
import com.torleren.util.SafeHandler
import kotlin.r1_2

/**
 * Fragment 接控制器
 */
class FragmentAccessoryVisibility(
    private val fragment: BaseAccessoryFragment,
    gravity: Int,
    focusOrientation: Int,
    private val onViewVisibleChange: Callback2<r1_2>
) : AccessoryVisibilityController(SafeHandler.create(fragment), gravity, focusOrientation, onViewVisibleChange) {

    override val configuration2: Configuration
        get() = fragment.resources.configuration

    override val hostView: View?
        get() = fragment.view

    /**
     * Auto-hide runs 5 s after each show.
     */
    val hideRunnable: Runnable = Runnable {
        updateVisibility(visible = false, autoLink = true)
    }

    override val visibilityHandle: VisibilityHandle = object : VisibilityHandle {
        private var shown = false
        override fun isVisible(): Boolean {
            return fragment.isVisible
        }

        override fun isShown(): Boolean = shown

        override fun hide() {
            shown = false
            // Removes the pending auto-hide so it cannot fire after a manual hide.
            handler.removeCallbacks(hideRunnable)
            updateVisibility(visible = false, autoLink = true)
        }

        override fun show() {
            shown = true
            // Posted before updateVisibility, so a show that turns out to be a no-op still
            // schedules an auto-hide.
            handler.postDelayed(hideRunnable, 5000L)
            updateVisibility(visible = true, autoLink = true)
        }
    }

    override fun hideView() {
        // The fragment is hidden through a transaction rather than view visibility. Fragments
        // already hidden or being removed are left alone.
        if (!fragment.isHidden && !fragment.isRemoving) {
            // 通过fragment的显示隐藏状态隐藏.
            fragment.parentFragmentManager
                .beginTransaction()
                .hide(fragment)
                .commitAllowingStateLoss()
            handler.removeCallbacks(hideRunnable)
        }
    }

    override fun updateVisibility(visible: Boolean, autoLink: Boolean) {
        // While the fragment is being removed, every visibility change is ignored.
        if (fragment.isRemoving) {
            // 移除不再动画
            return
        }
        super.updateVisibility(visible, autoLink)
    }

    override fun cancelAnimation() {
        super.cancelAnimation()
        fragment.findAccessory(AccessoryProvider::class.java)
            ?.accessory
            ?.remove(visibilityHandle)
    }

    /**
     * Besides the sync, this registers the handle with the AccessoryProvider. cancelAnimation
     * removes it again.
     */
    override fun scheduleSync() {
        super.scheduleSync()
        fragment.findAccessory(AccessoryProvider::class.java)
            ?.accessory
            ?.add(visibilityHandle)
    }

    /**
     * Separate from the handle's own shown flag. This one is set when the fragment is shown and is
     * read in onVisibilityChanged.
     */
    private var shown: Boolean = true

    /**
     * Showing is a fragment show transaction, not the base slide-in.
     */
    override fun animateShow(view: View) {
        shown = true
        val fragmentManager = fragment.parentFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val showTransaction = transaction.show(fragment)
        VdsAgent.onFragmentShow(transaction, fragment, showTransaction)
        showTransaction.commitAllowingStateLoss()
    }

    fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            return
        }

        //隐藏的情况
        onViewVisibleChange()

        val view = fragment.view ?: return
        // An unmeasured view would give an offset of 0, so nothing is animated.
        if (view.measuredWidth == 0 || view.measuredHeight == 0) {
            return
        }
        val animate: ViewPropertyAnimator = view.animate()
        // Drops any running animation and its listener before the position is reset or the view
        // slides in.
        animate.setListener(null).cancel()

        // 如果已经隐藏了，则不再恢复动画
        if (!shown) {
            //直接后台将位置设置为，直接恢复.
            if (Gravity.isHorizontal(gravity)) {
                view.translationX = 0F
            } else {
                view.translationY = 0F
            }
            return
        }
        super.animateShow(view)
    }
}
