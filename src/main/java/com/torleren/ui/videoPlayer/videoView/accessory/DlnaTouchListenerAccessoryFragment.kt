/*
 * Turns horizontal swipes on the cast player into a pending seek and previews it. onViewCreated
 * builds a ProgressSeekHelper on the renderer's media controller with a handler tied to the view
 * lifecycle. Each swipe moves the pending position and redraws the progress bar and time text. A
 * new touch hides the overlays and resets the helper, and a configuration change resets its step
 * flag.
 */
package com.torleren.ui.videoPlayer.videoView.accessory

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.torleren.component_dlnamedia.databinding.FragmentAccessoryDlnaTouchListenerBinding
import com.torleren.ui.videoPlayer.videoView.accessory.touch.AbsVideoTouchListenerAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.touch.HorizontalSwipeAction
import com.torleren.ui.videoPlayer.videoView.accessory.touch.ProgressSeekHelper
import com.torleren.ui.videoPlayer.videoView.accessory.touch.TouchGestureBase
import com.torleren.util.SafeHandler
import com.torleren.viewModel.PlayTimeFormatter

class DlnaTouchListenerAccessoryFragment : AbsVideoTouchListenerAccessoryFragment() {

    private lateinit var progressHelper: ProgressSeekHelper
    private lateinit var binding: FragmentAccessoryDlnaTouchListenerBinding

    /**
     * The getter builds a new array and a new swipe action on every read, and calls
     * requireContext, so reading it while the fragment is detached throws.
     */
    override val touchFunctions: Array<TouchGestureBase>
        get() = arrayOf(object : HorizontalSwipeAction(requireContext()) {
            override fun onSwipe(dX: Float) {
                val control = renderer.mediaController
                // progressHelper is only set in onViewCreated, so a swipe that arrives earlier
                // throws on the uninitialized lateinit property.
                progressHelper.seekBy(dX)

                with(binding.clProgress) { isVisible = true }
                val pendingTime = progressHelper.pendingSeek

                val duration = control.duration
                with(binding.proProgress) {
                    progress = pendingTime
                    // Converts the buffer percentage to the same units as duration; for example,
                    // 40 percent of 120000 gives 48000. Multiplying before dividing keeps the
                    // integer result exact.
                    secondaryProgress = control.bufferPercentage * duration / 100
                    max = duration
                }
                with(binding.tvProgress) {
                    // 开始时间格式化
                    val start = PlayTimeFormatter.formatDuration(pendingTime.toLong())
                    // 结束时间格式化
                    val end = PlayTimeFormatter.formatDuration(duration.toLong())
                    text = "$start/$end"
                }
            }
        })

    override fun onTouchTriggered() {
        binding.llVolume.isGone = true
        binding.clProgress.isGone = true
        // Resets the helper after the overlays are hidden, so the next swipe starts from the
        // player's current position.
        progressHelper.resetPosition()
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        progressHelper.resetStepFlag()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccessoryDlnaTouchListenerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Overriding control sends seeks to the cast renderer's controller, not to a local player.
        progressHelper = object : ProgressSeekHelper(playerView, SafeHandler.create(viewLifecycleOwner)) {
            override val control: MediaController.MediaPlayerControl = renderer.mediaController
        }
        // Only state 8 hides the panel; every other state, including 7, makes it visible again.
        renderer.playState.observe(viewLifecycleOwner) {
            // 仅状态为 8 时隐藏整个面板
            view.isGone = it == 8 && it != 7
        }
    }
}
