/*
 * Full-screen controller pinned to the bottom edge, shown for landscape orientation. The base
 * class drives the seek bar and calls updateProgress with the player control to refresh the play
 * icon and the time labels. onViewVisibleChange re-reads the renderer's speed and play config each
 * time the controller becomes visible. onViewCreated wires a play/pause toggle and a speed chooser
 * overlay. It adds a resolution switcher only when the renderer's RenderHost type argument is
 * exactly VideoResolutionPlayConfig. The switcher restarts playback at the current position with
 * the new define and stores the choice in preferences.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView.accessory

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import com.torleren.component_video.R
import com.torleren.component_video.databinding.FragmentAccessoryVideoControllerLandscapeBinding
import com.torleren.module.DefaultSharedPreferences
import com.torleren.ui.videoPlayer.videoView.accessory.controller.BaseAccessoryControllerSeekBarVisibleAnimateFragment
import com.torleren.ui.videoPlayer.videoView.accessory.controller.VideoResolutionSwitchLandscapeFragment
import com.torleren.ui.videoPlayer.videoView.accessory.controller.VideoSpeedChooseLandscapeFragment
import com.torleren.ui.videoPlayer.videoView.render.RenderHost
import com.torleren.ui.videoPlayer.videoView.render.VideoResolutionPlayConfig
import com.torleren.util.reflect.TypeArgumentResolver
import com.torleren.viewModel.PlayTimeFormatter

/**
 * 全屏播放时控制器.
 */
open class AccessoryVideoControllerLandscapeFragment :
    BaseAccessoryControllerSeekBarVisibleAnimateFragment(Gravity.BOTTOM, Configuration.ORIENTATION_LANDSCAPE) {

    /**
     * Assigned in onCreateView, so it must not be read before that; subclasses rely on it in their
     * own onViewCreated and onViewVisibleChange.
     */
    lateinit var viewBinding: FragmentAccessoryVideoControllerLandscapeBinding

    /**
     * Read through the binding, so it is only valid once onCreateView has run.
     */
    override val seekBar get() = viewBinding.sbPosition

    /**
     * Selected on ivPlay means "playing", which the click handler below depends on. Positions from
     * MediaPlayerControl are in milliseconds, so 65000 is formatted as the time 1:05 (in whatever
     * layout formatDuration uses).
     */
    override fun updateProgress(control: MediaController.MediaPlayerControl) {
        super.updateProgress(control)
        viewBinding.ivPlay.isSelected = control.isPlaying
        viewBinding.tvCurrentTime.text = PlayTimeFormatter.formatDuration(control.currentPosition.toLong())
        viewBinding.tvDuration.text = PlayTimeFormatter.formatDuration(control.duration.toLong())
    }

    override fun onViewVisibleChange() {
        super.onViewVisibleChange()
        val progressController = renderer.progressController
        // The speed button is shown only while the progress controller reports playing; its label
        // is rebuilt from the current progress on every visibility change.
        viewBinding.tvSpeed.visibility = if (progressController.isPlaying) View.VISIBLE else View.GONE
        viewBinding.tvSpeed.text =
            VideoSpeedChooseLandscapeFragment.speedLabel(requireContext(), progressController.progress, getString(R.string.videoPlayer_speedChoose))

        // A null config, or a config of any other type, hides the button; otherwise the button
        // shows the name of the current define.
        val playConfig = renderer.playConfig as? VideoResolutionPlayConfig
        if (playConfig == null) {
            // 分辨率切换按钮
            viewBinding.tvResolution.visibility = View.GONE
        } else {
            viewBinding.tvResolution.visibility = View.VISIBLE
            viewBinding.tvResolution.setText(playConfig.resolutionDefine.userVisibleNameRes)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentAccessoryVideoControllerLandscapeBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /* 视频暂停开始 */
        viewBinding.ivPlay.setOnClickListener {
            renderer.mediaController.run {
                // Selected means playing, so a tap on a selected icon pauses and a tap on an
                // unselected one starts.
                if (viewBinding.ivPlay.isSelected) {
                    pause()
                } else {
                    start()
                }
            }
            // The icon is flipped locally instead of being re-read from the player; the next
            // updateProgress sets it back to the real isPlaying.
            viewBinding.ivPlay.isSelected = viewBinding.ivPlay.isSelected.not()
        }
        // 添加倍速逻辑
        viewBinding.tvSpeed.setOnClickListener {
            val speedController = renderer.progressController
            // The chooser starts at the current progress; its callback writes the picked value
            // back to the progress controller and refreshes the label using the chooser's own
            // context.
            val speedChooseFragment = VideoSpeedChooseLandscapeFragment().also {
                it.speed = speedController.progress
                it.speedChangedCallback = { progress ->
                    speedController.progress = progress
                    viewBinding.tvSpeed.text =
                        VideoSpeedChooseLandscapeFragment.speedLabel(it.requireContext(), progress, it.getString(R.string.videoPlayer_speedChoose))
                }
            }
            // Added as an overlay into cl_content of the parent fragment manager; each tap adds a
            // new instance.
            parentFragmentManager.beginTransaction().add(R.id.cl_content, speedChooseFragment).commit()
        }
        // 多分辨率支持
        if (
            TypeArgumentResolver.resolve<Any>(
                RenderHost::class.java,
                renderer.javaClass, 0
            ).toClass() == VideoResolutionPlayConfig::class.java
        ) {
            // 支持多分辨率
            @Suppress("UNCHECKED_CAST")
            val accessoryMediaPlayer = renderer as RenderHost<VideoResolutionPlayConfig>
            // Reached only when the renderer's first RenderHost type argument resolves exactly to
            // VideoResolutionPlayConfig, which is what makes the unchecked cast above hold; a
            // subclass of that config does not match, and the button is hidden instead.
            viewBinding.tvResolution.setOnClickListener {
                // The config is read at tap time, not captured earlier; with no config yet, the
                // tap does nothing.
                val playConfig = accessoryMediaPlayer.playConfig ?: return@setOnClickListener
                val resolutionSwitchFragment = VideoResolutionSwitchLandscapeFragment().also { fragment ->
                    fragment.resolution = playConfig.videoResolution
                    fragment.currentDefine = playConfig.resolutionDefine
                    // The new config copies the old one with the chosen define and the current
                    // position. A switch at 65000 ms therefore resumes at 65000 ms. Playback is
                    // then started and the define is saved as the default for later sessions.
                    fragment.resolutionChangedCallback = { define ->
                        // 选中回调
                        // 重新设置播放配置
                        viewBinding.tvResolution.setText(define.userVisibleNameRes)
                        val mediaController = accessoryMediaPlayer.mediaController
                        accessoryMediaPlayer.playConfig = playConfig.copy(
                            resolutionDefine = define,
                            position = mediaController.currentPosition
                        )
                        mediaController.start()
                        DefaultSharedPreferences(fragment.requireContext()).apply {
                            // 存储定义
                            videoResolutionDefine = define
                        }.apply()
                    }
                }
                // Uses the same overlay container as the speed chooser.
                parentFragmentManager.beginTransaction().add(R.id.cl_content, resolutionSwitchFragment).commit()
            }
        } else {
            // 不支持多分辨率
            // 分辨率切换按钮
            viewBinding.tvResolution.visibility = View.GONE
        }
    }
}
