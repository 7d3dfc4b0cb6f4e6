/*
 * Controls one arbitrary view on a main-looper handler, with isForceHidden overriding every show
 * request. scheduleSync adds the handle to the AccessoryProvider without duplicating it, and
 * cancelAnimation removes it again, so sync and cancel also attach and detach the view from the
 * group.
 */
package app.accessory

import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.ui.videoPlayer.videoView.accessory.touch.AccessoryProvider

/**
 * Shows and hides a single view of a player accessory with the group of the
 * [visibleDecisionMaker] (a tap on the player shows or hides the group); while [isForceHidden]
 * it stays hidden.
 */
internal class ViewAccessoryVisibility(
    private val visibleDecisionMaker: AccessoryProvider,
    private val view: View,
    animateGravity: Int,
    focusOrientation: Int,
    onViewVisibleChange: () -> Unit
) : AccessoryVisibilityController(Handler(Looper.getMainLooper()), animateGravity, focusOrientation, onViewVisibleChange) {

    /**
     * 强制隐藏（如锁定时）
     */
    var isForceHidden: Boolean = false
        set(value) {
            field = value
            // Setting it hides the view at once without animation; clearing it shows nothing until
            // the next show or sync.
            if (value) updateVisibility(false, autoLink = false)
        }

    override val hostView: View
        get() = view

    override val configuration: Configuration
        get() = view.resources.configuration

    override fun hideView() {
        view.visibility = View.GONE
        VdsAgent.onSetViewVisibility(view, View.GONE)
    }

    override fun updateVisibility(visible: Boolean, autoLink: Boolean) {
        // Turns every show into a hide while forced hidden, including shows from visibilityHandle,
        // onConfigurationChanged and scheduleSync.
        super.updateVisibility(visible && !isForceHidden, autoLink)
    }

    override fun scheduleSync() {
        // The contains check keeps repeated syncs from adding the same handle twice.
        if (!visibleDecisionMaker.accessory.contains(visibilityHandle)) {
            visibleDecisionMaker.accessory.add(visibilityHandle)
        }
        super.scheduleSync()
    }

    override fun cancelAnimation() {
        super.cancelAnimation()
        visibleDecisionMaker.accessory.remove(visibilityHandle)
    }
}
