/*
 * A bottom-docked playback controller for the portrait live detail screen, passing Gravity.BOTTOM
 * and 1 to its base class. It copies the player's state into a play toggle, two time labels and
 * the seek bar. While the stream is live, or its info has not loaded yet, it shows a refresh
 * button in place of those progress widgets. The base class calls updateProgress and
 * onViewVisibleChange, and both need binding, which is only set in onCreateView. Clicks go to the
 * renderer's MediaController or change the activity's requested orientation.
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
import com.torleren.component_live.databinding.FragmentAccessoryLiveControllerPortraitBinding
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.videoView.accessory.controller.BaseAccessoryControllerSeekBarVisibleAnimateFragment
import com.torleren.ui.videoPlayer.videoView.render.IjkRenderFragment
import com.torleren.util.kotlin.getDefaultFactoryProducer
import com.torleren.view.OrientationUtils
import com.torleren.viewModel.PlayTimeFormatter

class AccessoryLiveControllerPortraitFragment : BaseAccessoryControllerSeekBarVisibleAnimateFragment(
  Gravity.BOTTOM, 1
) {

    /**
     * 与宿主 Activity 共享的直播详情 ViewModel
     */
    private val liveViewModel: LiveViewModel by lazy {
        // The ViewModel lives in the activity's store under a fixed string key, and both title bar
        // fragments use the same key, so all three get one shared instance per activity.
        ViewModelProvider(
            requireActivity().viewModelStore,
            getDefaultFactoryProducer().invoke()
        ).get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAccessoryLiveControllerPortraitBinding

    /**
     * Resolved through binding on each read, so the base class may only use it once the view is
     * inflated.
     */
    override val seekBar: SeekBar get() = binding.skPosition

    override fun updateProgress(control: MediaController.MediaPlayerControl) {
        super.updateProgress(control)
        // A selected play icon means the player is playing; the click handler below relies on
        // this.
        binding.ivPlay.isSelected = control.isPlaying
        // MediaPlayerControl reports positions as Int milliseconds, widened to Long for the
        // formatter.
        binding.tvCurrentTime.text = PlayTimeFormatter.formatDuration(control.currentPosition.toLong())
        binding.tvDuration.text = PlayTimeFormatter.formatDuration(control.duration.toLong())
    }

    override fun onViewVisibleChange() {
        super.onViewVisibleChange()
        liveViewModel.liveData.value.let {
            // Null info counts as live, so refresh shows before data arrives; only a non-live
            // entry (isLiving false) brings back the seek bar and times.
            val showRefresh = it == null || it.isLiving
            binding.ivRefresh.isVisible = showRefresh
            // Progress is hidden exactly when refresh is shown, so the two never appear together.
            val hideProgress = showRefresh
            binding.skPosition.isGone = hideProgress
            binding.tvCurrentTime.isGone = hideProgress
            binding.tvDuration.isGone = hideProgress
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccessoryLiveControllerPortraitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 播放/暂停
        binding.ivPlay.setOnClickListener {
            val control = renderer.mediaController
            // Chooses pause or start from the icon's selected state, not from control.isPlaying;
            // the next updateProgress resets the icon to the real state.
            if (binding.ivPlay.isSelected) {
                control.pause()
            } else {
                control.start()
            }
            binding.ivPlay.isSelected = !binding.ivPlay.isSelected
        }

        // 重新开始
        binding.ivRefresh.setOnClickListener {
            // Only an IjkRenderFragment renderer is reloaded; any other renderer is just started
            // again.
            val ijkRenderer = renderer as? IjkRenderFragment
            ijkRenderer?.reloadPlayer()
            renderer.mediaController.start()
        }

        // 横竖屏切换
        binding.ivFullScreen.setOnClickListener {
            // Landscape switches to user portrait, and any other orientation switches to sensor
            // landscape.
            requireActivity().requestedOrientation = if (OrientationUtils.isLandscape(requireActivity())) {
                ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
        }
    }
}
