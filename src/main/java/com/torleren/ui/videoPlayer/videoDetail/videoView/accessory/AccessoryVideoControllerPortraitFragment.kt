/*
 * Portrait controller pinned to the bottom edge. It shares the landscape controller's progress
 * refresh and play/pause toggle, and adds a button that flips the activity's requested
 * orientation. It has no speed or resolution controls.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView.accessory

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import com.torleren.component_video.databinding.FragmentAccessoryVideoControllerPortraitBinding
import com.torleren.ui.videoPlayer.videoView.accessory.controller.BaseAccessoryControllerSeekBarVisibleAnimateFragment
import com.torleren.view.OrientationUtils
import com.torleren.viewModel.PlayTimeFormatter

/**
 * 竖屏播放时控制器.
 */
class AccessoryVideoControllerPortraitFragment: BaseAccessoryControllerSeekBarVisibleAnimateFragment(Gravity.BOTTOM, Configuration.ORIENTATION_PORTRAIT) {

    /**
     * Assigned in onCreateView; the seek bar and every click handler read through it.
     */
    lateinit var viewBinding: FragmentAccessoryVideoControllerPortraitBinding

    override val seekBar get() = viewBinding.sbPosition

    /**
     * Selected on ivPlay tracks isPlaying, and the play click handler below depends on it.
     */
    override fun updateProgress(control: MediaController.MediaPlayerControl) {
        super.updateProgress(control)
        viewBinding.ivPlay.isSelected = control.isPlaying
        viewBinding.tvCurrentTime.text = PlayTimeFormatter.formatDuration(control.currentPosition.toLong())
        viewBinding.tvDuration.text = PlayTimeFormatter.formatDuration(control.duration.toLong())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentAccessoryVideoControllerPortraitBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.ivPlay.setOnClickListener {
            renderer.mediaController.run {
                if (viewBinding.ivPlay.isSelected) {
                    pause()
                } else {
                    start()
                }
            }
            // Flipped locally; the next updateProgress resyncs it with the player.
            viewBinding.ivPlay.isSelected = viewBinding.ivPlay.isSelected.not()
        }
        // 全屏切换
        viewBinding.ivFullScreen.setOnClickListener {
            // The current orientation is checked at tap time: landscape requests user portrait,
            // and anything else requests sensor landscape, so the button toggles between the two.
            requireActivity().requestedOrientation = if (OrientationUtils.isLandscape(requireActivity())) {
                ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
        }
    }
}
