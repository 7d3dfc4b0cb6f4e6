/*
 * Enables the touch view only while it is neither locked nor living. Each setter and view creation
 * recompute this, since the setters may run before the view exists.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.accessory

import android.os.Bundle
import android.view.View
import com.torleren.ui.videoPlayer.videoView.accessory.touch.VideoTouchListenerAccessoryFragment
import com.torleren.lib_polyvplayer.TouchLockable

class LivingTouchListenerAccessoryFragment : VideoTouchListenerAccessoryFragment(), TouchLockable {

    private var locked: Boolean = false
    private var living: Boolean = false

    override fun isLocked(): Boolean = locked

    override fun setLocked(lock: Boolean) {
        locked = lock
        updateEnabled()
    }

    override fun isLiving(): Boolean = living

    override fun setLiving(living: Boolean) {
        this.living = living
        updateEnabled()
    }

    private fun updateEnabled() {
        // When the view is null this does nothing; onViewCreated applies the state later.
        view?.isEnabled = !isLocked() && !isLiving()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateEnabled()
    }

}
