/*
 * Landscape bottom control bar for course video. Play/pause taps drive renderer.mediaController,
 * and updateProgress copies the player's playing state, position and duration back into the icon
 * and time labels. The speed label reads renderer.progressController, whose value seeds a speed
 * picker and whose visibility and text are refreshed on every visibility change.
 */
package com.torleren.ui.course.video.player.accessory

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import android.widget.SeekBar
import androidx.core.view.isVisible

import com.torleren.component_course.R
import com.torleren.component_course.databinding.FragmentAccessoryCourseControllerLandscapeBinding
import com.torleren.ui.videoPlayer.videoView.accessory.controller.BaseAccessoryControllerSeekBarVisibleAnimateFragment
import com.torleren.ui.videoPlayer.videoView.accessory.controller.VideoSpeedChooseLandscapeFragment
import com.torleren.viewModel.PlayTimeFormatter

/**
 * 控制栏
 */
class AccessoryCourseControllerLandscapeFragment : BaseAccessoryControllerSeekBarVisibleAnimateFragment(Gravity.BOTTOM, Configuration.ORIENTATION_LANDSCAPE) {
    /**
     * Set in onCreateView; as a lateinit, reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAccessoryCourseControllerLandscapeBinding

    private fun onPlayPauseClick(view: View) {
        val control = renderer.mediaController
        // Selected means playing, so a tap pauses. The flip below updates the icon at once, and
        // the next updateProgress resets it from control.isPlaying.
        if (binding.ivPlay.isSelected) {
            control.pause()
        } else {
            control.start()
        }
        binding.ivPlay.isSelected = !binding.ivPlay.isSelected
    }

    private fun onSpeedClick(view: View) {
        val speedController = renderer.progressController
        // The picker starts from the current progressController value. On a choice it writes the
        // value back and rebuilds speedText, so the player and the label change together.
        val fragment = VideoSpeedChooseLandscapeFragment().apply {
            speed = speedController.progress
            speedChangedCallback = { progress ->
                speedController.progress = progress
                binding.speedText.text = VideoSpeedChooseLandscapeFragment.speedLabel(requireContext(), progress, getString(R.string.videoPlayer_speedChoose))
            }
        }
        // Adds the picker over R.id.cl_content, a container reached through the parent's fragment
        // manager.
        parentFragmentManager.beginTransaction().add(R.id.cl_content, fragment).commit()
    }

    override val seekBar: SeekBar get() = binding.positionSeekBar

    override fun updateProgress(control: MediaController.MediaPlayerControl) {
        super.updateProgress(control)
        binding.ivPlay.isSelected = control.isPlaying
        binding.currentTimeText.text = PlayTimeFormatter.formatDuration(control.currentPosition.toLong())
        binding.durationText.text = PlayTimeFormatter.formatDuration(control.duration.toLong())
    }

    override fun onViewVisibleChange() {
        super.onViewVisibleChange()
        val speedController = renderer.progressController
        // The speed text is shown only while progressController reports isPlaying.
        binding.speedText.isVisible = speedController.isPlaying
        binding.speedText.text = VideoSpeedChooseLandscapeFragment.speedLabel(requireContext(), speedController.progress, getString(R.string.videoPlayer_speedChoose))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccessoryCourseControllerLandscapeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivPlay.setOnClickListener(this::onPlayPauseClick)
        binding.speedText.setOnClickListener(this::onSpeedClick)
    }
}
