/*
 * Keeps a bottom SeekBar in step with the player and lets the user seek with it. A runnable
 * reschedules itself every 300 ms while the fragment is resumed and not hidden. Each run reads the
 * duration, buffer and position from the renderer's media controller. Lifecycle callbacks, a
 * play-state observer and a seek-complete receiver start or stop this loop. A drag pauses the loop
 * and sends positions to a DelayedSeekHelper. Subclasses supply the SeekBar and may extend
 * updateProgress.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.controller

import android.os.Bundle
import android.view.View
import android.widget.MediaController.MediaPlayerControl
import android.widget.SeekBar
import androidx.annotation.CallSuper
import com.torleren.services.MediaPlayServiceSeekCompileReceiver
import com.torleren.ui.videoPlayer.videoView.accessory.BaseAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.touch.DelayedSeekHelper
import com.torleren.util.SafeHandler

/**
 * 视频底部SeekBar附件基类
 *
 */
abstract class BaseAccessoryControllerSeekBarFragment : BaseAccessoryFragment() {
    abstract val seekBar: SeekBar

    /**
     * The runnable first removes any pending post of itself, so triggers from resume, unhide, play
     * state and seek completion restart one loop instead of stacking several. It ends on its own
     * once the fragment is hidden or paused.
     */
    val progressUpdater: Runnable = object : Runnable {
        override fun run() {
            removeCallback(this)
            if (isHidden || !isResumed) return
            updateProgress(renderer.mediaController)
            // 定时刷新进度
            postDelayedIfAlive(this, 300L)
        }
    }

    @CallSuper
    open fun updateProgress(control: MediaPlayerControl) {
        if (view == null) return
        seekBar.run {
            if (visibility == View.GONE) return
            control.run {
                val total = duration
                max = total
                // Multiplying before dividing keeps integer precision. For example, a 200000 ms
                // duration with 40 percent buffered gives 8000000 / 100 = 80000.
                secondaryProgress = bufferPercentage * total / 100
                progress = currentPosition
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            removeCallback(progressUpdater)
        } else {
            progressUpdater.run()
        }
    }

    override fun onPause() {
        super.onPause()
        removeCallback(progressUpdater)
    }

    override fun onResume() {
        super.onResume()
        progressUpdater.run()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        renderer.playState.observe(viewLifecycleOwner) {
            // Restarts the loop only when the play state is 5 and the fragment is visible and
            // resumed.
            if (it != 5 || !isVisible || !isResumed) return@observe
            progressUpdater.run()
        }

        // Seek completion restarts the loop, which covers a drag that was released while a seek
        // was still pending.
        MediaPlayServiceSeekCompileReceiver { progressUpdater.run() }.register(requireContext(), viewLifecycleOwner)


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
                // Stops timed progress writes so they do not move the thumb away from the user's
                // finger during a drag.
                removeCallback(progressUpdater)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // A pending seek restarts the loop through the seek-complete broadcast.
                if (helper.pendingSeek < 0) progressUpdater.run()
            }
        })
    }
}
