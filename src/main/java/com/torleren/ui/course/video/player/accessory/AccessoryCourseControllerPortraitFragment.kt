/*
 * Portrait bottom control bar: play/pause taps go to renderer.mediaController, updateProgress
 * mirrors the player's playing state, position and duration into the icon and time labels, and the
 * full-screen button flips the activity's requested orientation.
 */
package com.torleren.ui.course.video.player.accessory

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.SeekBar

import com.torleren.component_course.databinding.FragmentAccessoryCourseControllerPortraitBinding
import com.torleren.ui.videoPlayer.videoView.accessory.controller.BaseAccessoryControllerSeekBarVisibleAnimateFragment
import com.torleren.view.OrientationUtils
import com.torleren.viewModel.PlayTimeFormatter

/**
 * 控制栏
 */
class AccessoryCourseControllerPortraitFragment : BaseAccessoryControllerSeekBarVisibleAnimateFragment(Gravity.BOTTOM, LinearLayout.VERTICAL) {

    private lateinit var binding: FragmentAccessoryCourseControllerPortraitBinding

    private fun onPlayPauseClick(view: View) {
        val control = renderer.mediaController
        // Selected means playing, so a tap pauses; the local flip gives instant feedback until
        // updateProgress resyncs it from control.isPlaying.
        if (binding.ivPlay.isSelected) {
            control.pause()
        } else {
            control.start()
        }
        binding.ivPlay.isSelected = !binding.ivPlay.isSelected
    }

    private fun onOrientationClick(view: View) {
        // 已是横屏则切回竖屏，否则切到横屏
        requireActivity().requestedOrientation = if (OrientationUtils.isLandscape(requireActivity())) {
            // USER_PORTRAIT allows either portrait direction according to the sensor and user
            // settings, and SENSOR_LANDSCAPE picks either landscape direction from the sensor.
            ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }

    /**
     * The base class gets this through a getter, so it always resolves through the current
     * binding.
     */
    override val seekBar: SeekBar get() = binding.positionSeekBar

    override fun updateProgress(control: MediaController.MediaPlayerControl) {
        super.updateProgress(control)
        binding.ivPlay.isSelected = control.isPlaying
        // MediaPlayerControl reports position and duration as Int milliseconds, which are widened
        // to Long for the formatter.
        binding.currentTimeText.text = PlayTimeFormatter.formatDuration(control.currentPosition.toLong())
        binding.durationText.text = PlayTimeFormatter.formatDuration(control.duration.toLong())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false here, and the fragment manager attaches the returned root.
        binding = FragmentAccessoryCourseControllerPortraitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivPlay.setOnClickListener(this::onPlayPauseClick)
        binding.ivFullScreen.setOnClickListener(this::onOrientationClick)
    }
}
