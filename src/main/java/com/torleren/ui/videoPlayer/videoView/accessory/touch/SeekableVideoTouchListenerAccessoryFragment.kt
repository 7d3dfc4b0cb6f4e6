/*
 * Adds seeking and long-press gestures to the base touch fragment. A horizontal swipe moves a
 * pending seek position in progressHelper and shows it on a progress bar with time text. A long
 * press while playing either rewinds 4 seconds every second (left half) or sets speed to 3x (right
 * half), then shows a hint and vibrates. onTouchTriggered ends both: it hides the overlays, resets
 * the seek helper, and either cancels the repeating rewind or restores the saved speed.
 * progressHelper and longPressFragment are set in onViewCreated and must exist before any touch
 * arrives.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.touch

import android.content.res.Configuration
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.MediaController
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.torleren.component_media.R
import com.torleren.lib_ijkhelper.util.IjkPlayExtra
import com.torleren.util.SafeHandler
import com.torleren.util.kotlin.getOrAddFragmentInContainer
import com.torleren.viewModel.PlayTimeFormatter
import kotlin.math.max

/**
 * 带有:
 * 长按:左侧快退,右侧x3倍速
 * 左侧滑动:调整亮度等
 * 右侧滑动:调整音量
 * 滑动:调整进度
 */
class SeekableVideoTouchListenerAccessoryFragment : VideoTouchListenerAccessoryFragment() {

    private lateinit var progressHelper: ProgressSeekHelper

    private lateinit var longPressFragment: OnLongPressTouchFragment

    /**
     * Runnable wrapper so the same instance can be posted and later removed by removeCallback.
     */
    private val seekBackTask = Runnable {
        seekBack()
    }

    /**
     * Speed in effect before the 3x long press, restored when the touch ends.
     */
    private var previousSpeed = 1f

    // 后退4秒,并在1秒后再次执行
    private fun seekBack() {
        // Clamps at 0, so rewinding at 2500 ms lands on 0. It then reposts itself, so rewinding
        // repeats every second until the task is removed.
        val mediaController = renderer.mediaController
        mediaController.seekTo(max(0, mediaController.currentPosition - 4000))
        postDelayedIfAlive(seekBackTask, 1000)
    }

    /**
     * The swipe action is appended after the base brightness and volume actions, so those get the
     * first chance to claim a gesture.
     */
    override val touchFunctions: Array<TouchGestureBase>
        get() = super.touchFunctions + object : HorizontalSwipeAction(requireContext()) {
            override fun onSwipe(offset: Float) {
                val mediaController = renderer.mediaController
                progressHelper.apply {
                    seekBy(offset)
                    viewBinding.progressLayout.isVisible = true
                    val pendingSeek = pendingSeek

                    val duration = mediaController.duration
                    viewBinding.progressBar.also {
                        it.progress = pendingSeek
                        // Buffered part in milliseconds: duration 60000 with 25% buffered gives
                        // 15000.
                        it.secondaryProgress = duration * mediaController.bufferPercentage / 100
                        it.max = duration
                    }

                    val startTime: String =
                        PlayTimeFormatter.formatDuration(pendingSeek.toLong())
                    val endTime: String =
                        PlayTimeFormatter.formatDuration(duration.toLong())
                    viewBinding.progressText.text = "$startTime/$endTime"
                }
            }
        }

    /**
     * If the long-press hint is showing, a flipped arrow cancels the repeating rewind; otherwise
     * the saved speed is put back and the saved value reset to 1.
     */
    override fun onTouchTriggered() {
        super.onTouchTriggered()

        viewBinding.progressLayout.isVisible = false
        progressHelper.resetPosition()

        if (longPressFragment.isVisible) {
            longPressFragment.hideLongPressHint()
            if (longPressFragment.isArrowFlipped())
                removeCallback(seekBackTask)
            else {
                // 恢复倍速
                renderer.progressController.progress = previousSpeed
                previousSpeed = 1f
            }
        }
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        // Resets the seek helper's step flag after a configuration change.
        progressHelper.resetStepFlag()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Uses the renderer fragment's view as the seek helper's root when the renderer is a
        // Fragment, else this fragment's own view.
        val toastRoot = ((renderer as? Fragment)?.view) ?: view
        progressHelper = object : ProgressSeekHelper(toastRoot, SafeHandler.create(viewLifecycleOwner)) {

            // The media controller is read once when the helper is created, not on each access.
            private val mediaPlayerControl = this@SeekableVideoTouchListenerAccessoryFragment.renderer.mediaController

            override val control: MediaController.MediaPlayerControl
                get() = mediaPlayerControl
        }

        // Looked up by the tag "longPress" in v_root, and created only if none is found.
        longPressFragment = childFragmentManager.getOrAddFragmentInContainer(R.id.v_root, "longPress", OnLongPressTouchFragment::class.java, false) {
            OnLongPressTouchFragment()
        }

        touchFunctionLis.setGestureListener(requireContext(), true, object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(event: MotionEvent) {
                // Long press does nothing while playback is paused.
                if (!renderer.mediaController.isPlaying) return

                val progressController = renderer.progressController
                if (progressController.isPlaying) {
                    val x = event.x
                    val measuredWidth = viewBinding.root.measuredWidth
                    // Touches left of the root view's midpoint rewind; the rest speed up.
                    if (x < measuredWidth / 2) {
                        seekBack()
                        longPressFragment.showLongPressHint(true, "长按快退x3")
                    } else {
                        // Saves the current speed first so onTouchTriggered can restore it.
                        previousSpeed = progressController.progress
                        progressController.progress = 3f
                        longPressFragment.showLongPressHint(false, "长按快进x3")
                    }
                    IjkPlayExtra.vibrate(requireContext())
                }
            }
        })
    }

}
