/*
 * Binds the controller to a fragment's root view: the view and configuration come from the
 * fragment, and hiding sets the view GONE. Each animated show restarts a one-shot timer that hides
 * the view after AUTO_HIDE_DELAY. onVisibilityChanged follows the fragment's hidden state, and a
 * sync registers the handle with the fragment's AccessoryProvider once one is found.
 */
package app.accessory

import android.content.res.Configuration
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.ui.videoPlayer.videoView.accessory.BaseAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.touch.AccessoryProvider

/**
 * Shows and hides an accessory fragment's view with the player's touch accessory group; a shown
 * view hides itself again after [AUTO_HIDE_DELAY] ms ([hideRunnable], on the fragment's handler).
 */
internal class FragmentAccessoryVisibility(
    private val fragment: BaseAccessoryFragment,
    gravity: Int,
    focusOrientation: Int,
    onViewVisibleChange: () -> Unit
) : AccessoryVisibilityController(fragment.handler, gravity, focusOrientation, onViewVisibleChange) {

    /**
     * 自动隐藏
     */
    val hideRunnable = Runnable { visibilityHandle.hide() }

    /**
     * Looked up lazily in scheduleSync; while none is found it stays null and is searched for
     * again on each sync.
     */
    private var group: AccessoryProvider? = null

    override val hostView: View?
        get() = fragment.view

    override val configuration: Configuration
        get() = fragment.resources.configuration

    override fun hideView() {
        val view = hostView ?: return
        view.visibility = View.GONE
        VdsAgent.onSetViewVisibility(view, View.GONE)
    }

    override fun animateShow(view: View) {
        super.animateShow(view)
        // Removing first keeps a single pending timer, so repeated shows push the hide back
        // instead of stacking hides.
        handler.removeCallbacks(hideRunnable)
        handler.postDelayed(hideRunnable, AUTO_HIDE_DELAY)
    }

    /**
     * @param hidden the fragment's hidden state
     */
    fun onVisibilityChanged(hidden: Boolean) {
        // Hiding the fragment stops the animation and the timer; showing it resyncs the requested
        // state.
        if (hidden) cancelAnimation() else scheduleSync()
    }

    override fun scheduleSync() {
        if (group == null) {
            group = fragment.findAccessory(AccessoryProvider::class.java)?.also { it.accessory.add(visibilityHandle) }
        }
        super.scheduleSync()
    }

    override fun cancelAnimation() {
        super.cancelAnimation()
        handler.removeCallbacks(hideRunnable)
    }

    companion object {
        const val AUTO_HIDE_DELAY = 5000L
    }
}
