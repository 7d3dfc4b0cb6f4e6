/*
 * Drives the bottom control bar of the vertical live player: a play/pause button, a seek bar,
 * current-time and duration labels, and a speed chooser. The base seek-bar fragment gets the bar
 * through the seekBar override. updateProgress refreshes the labels and the play button from the
 * same MediaPlayerControl it hands to super. Play and speed clicks act on the renderer's
 * mediaController and progressController. The button's selected state stands for "playing":
 * updateProgress sets it and clicks flip it. The hidden flag only drives the play button's
 * visibility.
 */
package com.torleren.ui.videoPlayer.verticalLive.accessories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import android.widget.SeekBar

import androidx.core.view.isVisible

import com.torleren.component_live.databinding.FragmentAccessoryVerticalLiveBottomControllerBinding
import com.torleren.ui.videoPlayer.videoView.accessory.controller.BaseAccessoryControllerSeekBarFragment
import com.torleren.ui.videoPlayer.videoView.accessory.controller.VideoSpeedChooseLandscapeFragment
import com.torleren.ui.videoPlayer.videoView.accessory.controller.VideoSpeedChoosePortraitDialog
import com.torleren.ui.videoPlayer.videoView.render.ProgressController
import com.torleren.viewModel.PlayTimeFormatter

import com.torleren.lib_polyvplayer.AccessoryControllerCallback

class VerticalLiveControllerFragment : BaseAccessoryControllerSeekBarFragment(),
    AccessoryControllerCallback {

    /**
     * Set in onCreateView, so setControllerHidden, updateProgress and the seekBar getter must not
     * run before the view exists, or they throw on the uninitialized property.
     */
    private lateinit var viewBinding: FragmentAccessoryVerticalLiveBottomControllerBinding
    private var hidden = false
    override fun setControllerHidden(value: Boolean) {
        hidden = value
        updatePlayButtonVisibility()
    }

    override fun isControllerHidden(): Boolean = hidden

    private fun updatePlayButtonVisibility() {
        viewBinding.ivPlay.isVisible = isControllerHidden().not()
    }

    override val seekBar: SeekBar
        get() = viewBinding.skPosition

    override fun updateProgress(control: MediaController.MediaPlayerControl) {
        super.updateProgress(control)
        // Both times are widened from Int to Long before formatting. On every call isSelected is
        // resynced to isPlaying, which undoes any click toggle the player did not follow.
        viewBinding.tvCurrentTime.text = PlayTimeFormatter.formatDuration(control.currentPosition.toLong())
        viewBinding.tvDuration.text = PlayTimeFormatter.formatDuration(control.duration.toLong())
        viewBinding.ivPlay.isSelected = control.isPlaying
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentAccessoryVerticalLiveBottomControllerBinding.inflate(
            inflater,
            container,
            false
        )
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.ivPlay.setOnClickListener {
            val control = renderer.mediaController
            // The branch follows the button's selected state, not a query to the player: a
            // selected button pauses and an unselected one starts.
            if (viewBinding.ivPlay.isSelected) {
                control.pause()
            } else {
                control.start()
            }
            // Flipped after the call so the icon shows the new state at once, before the next
            // updateProgress confirms or corrects it.
            viewBinding.ivPlay.isSelected = !viewBinding.ivPlay.isSelected
        }

        viewBinding.ivSpeed.setOnClickListener {
            val speedController = renderer.progressController
            // The dialog opens at the current progressController.progress value and reports a
            // picked speed through SpeedChangeListener.
            VideoSpeedChoosePortraitDialog(
                requireContext(),
                speedController.progress,
                SpeedChangeListener(speedController)
            ).show()
        }
    }

    /**
     * Inner so it can reach viewBinding and requireContext. After storing the speed it reads
     * progress back, so the label shows the value the controller keeps rather than the raw
     * argument.
     */
    private inner class SpeedChangeListener(private val speedController: ProgressController) :
        (Float) -> Unit {
        override fun invoke(speed: Float) {
            speedController.progress = speed
            viewBinding.tvSpeed.text = VideoSpeedChooseLandscapeFragment.speedLabel(
                requireContext(),
                speedController.progress,
                null
            )
        }
    }
}
