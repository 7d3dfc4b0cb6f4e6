/*
 * Drives a media-controller overlay for DLNA playback. It inflates its own layout and exposes that
 * layout's seek bar to the base class. Each updateProgress call resyncs the play icon and the time
 * labels from the player control. The play button sends pause or start to
 * renderer.mediaController, and the full-screen button switches the activity between portrait and
 * landscape.
 */
package com.torleren.ui.videoPlayer.videoView.accessory

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import android.widget.SeekBar
import com.torleren.component_dlnamedia.databinding.FragmentAccessoryDlnaMediaControllerBinding
import com.torleren.ui.videoPlayer.videoView.accessory.controller.BaseAccessoryControllerSeekBarVisibleAnimateFragment
import com.torleren.view.OrientationUtils
import com.torleren.viewModel.PlayTimeFormatter

/**
 * 20 shl 2 evaluates to 80, which is passed as the base class's first constructor argument along
 * with 0.
 */
class DlnaMediaControllerFragment : BaseAccessoryControllerSeekBarVisibleAnimateFragment(20 shl 2, 0) {

    /**
     * Assigned in onCreateView, so reading seekBar or calling updateProgress before then throws,
     * because the property is lateinit.
     */
    private lateinit var binding: FragmentAccessoryDlnaMediaControllerBinding

    override val seekBar: SeekBar
        get() = binding.skPosition

    override fun updateProgress(control: MediaController.MediaPlayerControl) {
        // The base update runs first, then the icon and labels are refreshed from the control.
        super.updateProgress(control)
        binding.apply {
            ivPlay.isSelected = control.isPlaying
            tvCurrentTime.text = PlayTimeFormatter.formatDuration(control.currentPosition.toLong())
            tvDuration.text = PlayTimeFormatter.formatDuration(control.duration.toLong())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAccessoryDlnaMediaControllerBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 播放/暂停
        binding.ivPlay.setOnClickListener { v ->
            val control = renderer.mediaController
            // The choice reads the icon's selected state rather than control.isPlaying, so the
            // icon is flipped right after to match the command until the next updateProgress
            // resyncs it.
            if (binding.ivPlay.isSelected) {
                control.pause()
            } else {
                control.start()
            }
            binding.ivPlay.isSelected = !binding.ivPlay.isSelected
        }

        // 屏幕转向
        binding.ivFullScreen.setOnClickListener {
            // Landscape switches to user portrait and any other orientation to sensor landscape,
            // so repeated taps alternate.
            requireActivity().requestedOrientation = if (OrientationUtils.isLandscape(requireActivity())) {
                ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
        }
    }
}
