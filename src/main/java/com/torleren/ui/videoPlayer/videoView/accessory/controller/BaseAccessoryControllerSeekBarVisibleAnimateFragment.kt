/*
 * Adds animated show and hide to the seek-bar fragment. It does this through a lazily created
 * FragmentAccessoryVisibility. That helper is fed configuration changes, hidden-state changes,
 * resume and view destruction. The seek listener is installed again so that starting a drag also
 * drops the pending hide. Because a SeekBar holds only one listener, this listener replaces the
 * one the base class set.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.controller

import app.accessory.FragmentAccessoryVisibility
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.MediaController.MediaPlayerControl
import android.widget.SeekBar
import com.torleren.ui.videoPlayer.videoView.accessory.touch.DelayedSeekHelper
import com.torleren.util.SafeHandler

/**
 * 视频底部SeekBar附件基类
 *
 */
abstract class BaseAccessoryControllerSeekBarVisibleAnimateFragment(
    gravity: Int, visible: Int,
) : BaseAccessoryControllerSeekBarFragment() {

    /**
     * Built on first use with no locking, so it must only be touched from the main thread.
     * onViewVisibleChange is passed to it as its change callback.
     */
    private val visibleAnimator: FragmentAccessoryVisibility by lazy(LazyThreadSafetyMode.NONE) {
        FragmentAccessoryVisibility(this, gravity, visible, ::onViewVisibleChange)
    }

    /**
     * 可见效果发生变更时回调。
     */
    open fun onViewVisibleChange() {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        visibleAnimator.onConfigurationChanged(newConfig)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        visibleAnimator.cancelAnimation()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        visibleAnimator.onVisibilityChanged(hidden)
    }

    override fun onResume() {
        super.onResume()
        visibleAnimator.invokeViewVisibleChange()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        visibleAnimator.scheduleSync()

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            val helper = object : DelayedSeekHelper(SafeHandler.create(viewLifecycleOwner)) {
                override val control: MediaPlayerControl
                    get() = renderer.mediaController
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!fromUser) return
                helper.postSeek(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                removeCallback(progressUpdater)

                // Removes the helper's scheduled hide runnable so the controls stay on screen
                // while the user drags.
                removeCallback(visibleAnimator.hideRunnable)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Follows the same rule as the base listener: restart only when no seek is
                // pending, because otherwise the seek-complete receiver restarts the loop.
                if (helper.pendingSeek < 0) progressUpdater.run()
            }

        })
    }
}
