/*
 * Drives the portrait playback controls docked at the bottom of the video. The base class calls
 * updateProgress with the player, which refreshes the play state and both time labels.
 * onViewVisibleChange reads the current detail from the activity-scoped view model and switches
 * between a live layout, which has a refresh button and no seek bar, and a replay layout with a
 * seek bar and times. Button clicks go to the renderer, the parent extra-media fragment, a sibling
 * PPT fragment or the activity orientation.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.accessory

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import android.widget.SeekBar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.torleren.lib_polyvplayer.AccessoryControllerCallback
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.databinding.FragmentAccessoryPolyvControllerPortraitBinding
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.BasePolyvExtraMediaViewFragment
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.PolyvRenderParams
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.ppt.PolyvPptTouchAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.controller.BaseAccessoryControllerSeekBarVisibleAnimateFragment
import com.torleren.util.kotlin.FragmentUtils
import com.torleren.util.kotlin.getDefaultFactoryProducer
import com.torleren.view.OrientationUtils
import com.torleren.viewModel.PlayTimeFormatter

/**
 * 竖屏控制器
 */
class AccessoryPolyvControllerPortraitFragment :
    BaseAccessoryControllerSeekBarVisibleAnimateFragment(Gravity.BOTTOM, 1), AccessoryControllerCallback {

    // Shared with the hosting activity under the detail view model key
    private val viewModel: LiveViewModel by lazy {
        // Scoped to the activity's store with a fixed key, so every fragment asking with the same
        // key and class gets the same instance and detail data.
        ViewModelProvider(
            requireActivity().viewModelStore,
            getDefaultFactoryProducer().invoke()
        ).get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)
    }

    private lateinit var binding: FragmentAccessoryPolyvControllerPortraitBinding
    /**
     * Set only through setLocked and read by updateControlsVisibility, which each visibility
     * refresh calls last.
     */
    private var locked = false

    override val seekBar: SeekBar get() {
        return binding.seekBar
    }

    override fun updateProgress(control: MediaController.MediaPlayerControl) {
        super.updateProgress(control)
        binding.ivPlay.isSelected = control.isPlaying
        // Each call resets ivPlay's selected state from control.isPlaying, which replaces the
        // state that onPlayPauseClick flipped.
        binding.tvCurrentTime.text = PlayTimeFormatter.formatDuration(control.currentPosition.toLong())
        binding.tvDuration.text = PlayTimeFormatter.formatDuration(control.duration.toLong())
    }

    override fun setLocked(locked: Boolean) {
        this.locked = locked
        updateControlsVisibility()
    }

    override fun onViewVisibleChange() {
        super.onViewVisibleChange()
        val liveDetailInfo: LiveDetailInfo? = viewModel.liveData.value
        // With no detail loaded yet the stream counts as live: refresh is shown, and the seek bar
        // and both time labels are hidden.
        val isLiving = liveDetailInfo?.isLiving ?: true
        binding.ivRefresh.isVisible = isLiving
        binding.seekBar.isGone = isLiving
        binding.tvCurrentTime.isGone = isLiving
        binding.tvDuration.isGone = isLiving

        // The PPT button shows only when the play config is PolyvRenderParams with enablePpt true;
        // any other config type hides it.
        val isEnablePPt = (renderer.playConfig as? PolyvRenderParams)?.enablePpt == true
        binding.ivPpt.isVisible = isEnablePPt
        updateControlsVisibility()
    }

    override fun isLocked(): Boolean {
        return locked
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAccessoryPolyvControllerPortraitBinding.inflateAndAttach(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivPlay.setOnClickListener(::onPlayPauseClick)
        binding.ivRefresh.setOnClickListener(::onParentBackClick)
        binding.ivPpt.setOnClickListener(::onPptToggleClick)
        binding.tvLanguageSwitch.setOnClickListener(::onExtraMediaClick)
        binding.ivFullScreen.setOnClickListener(::onOrientationClick)
        updateControlsVisibility()
    }

    private fun onPlayPauseClick(v: View) {
        val mediaPlayerControl = renderer.mediaController
        // Selected stands for playing, so a selected button pauses and an unselected one starts,
        // and the flag flips without waiting for the player.
        if (binding.ivPlay.isSelected) {
            mediaPlayerControl.pause()
        } else {
            mediaPlayerControl.start()
        }
        binding.ivPlay.isSelected = !binding.ivPlay.isSelected
    }

    private fun onParentBackClick(v: View) {
        (parentFragment as? BasePolyvExtraMediaViewFragment)?.bindLiveDetail()
    }

    private fun onPptToggleClick(v: View) {
        // Takes the first PPT touch fragment among its siblings; if there is none, or its view is
        // not created, the click does nothing.
        val fragment: PolyvPptTouchAccessoryFragment? =
            parentFragmentManager.fragments.firstOrNull { it is PolyvPptTouchAccessoryFragment } as? PolyvPptTouchAccessoryFragment

        fragment?.view?.apply {
            isVisible = !isVisible
        }
    }

    private fun onExtraMediaClick(v: View) {
        FragmentUtils.findCallback(this, BasePolyvExtraMediaViewFragment::class.java)?.toggleTranslation()
    }

    /**
     * Reverse landscape returns to user portrait; any other orientation asks for sensor landscape,
     * so the device may pick either landscape side.
     */
    private fun onOrientationClick(v: View) {
        requireActivity().requestedOrientation =
            if (OrientationUtils.isReverseLandscape(requireActivity())) ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    /**
     * Runs after the live check in onViewVisibleChange, so the lock state alone decides the final
     * visibility of these two buttons.
     */
    private fun updateControlsVisibility() {
        binding.ivPlay.isVisible = !isLocked()
        binding.ivRefresh.isVisible = !isLocked()
    }
}
