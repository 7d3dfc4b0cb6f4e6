/*
 * Portrait title bar drawn over the course video player, with back, speed, audio-mode and DLNA
 * buttons. The view binding is created in onCreateView. onViewCreated then pads the top from
 * window insets and attaches the click handlers. Each visibility change reported by the base class
 * shows the speed controls only while the renderer's progressController reports playing, and
 * refreshes their label from progressController.progress. The speed dialog writes its choice back
 * to that same property, so the dialog and the label share one speed value.
 */
package com.torleren.ui.course.video.player.accessory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.torleren.component_course.databinding.FragmentAccessoryCourseTitleBarPortraitBinding
import com.torleren.component_dlnamedia.DlnaMediaComponents
import com.torleren.ui.course.video.installer.dlna.CourseFloatWindowInterfaceDlnaLauncherFragment
import com.torleren.ui.videoPlayer.installer.PlayerModeHandler
import com.torleren.ui.videoPlayer.videoView.accessory.controller.BaseAccessoryVisibleAnimateFragment
import com.torleren.ui.videoPlayer.videoView.accessory.controller.VideoSpeedChooseLandscapeFragment
import com.torleren.ui.videoPlayer.videoView.accessory.controller.VideoSpeedChoosePortraitDialog
import com.torleren.util.kotlin.FragmentUtils
import com.torleren.view.WindowInsetsHelper

/**
 * 视频播放 竖屏下 标题栏
 */
open class AccessoryCourseTitleBarPortraitFragment : BaseAccessoryVisibleAnimateFragment(48, 1) {

    /**
     * 绑定到视图的创建
     */
    lateinit var binding: FragmentAccessoryCourseTitleBarPortraitBinding

    /**
     * Reads binding, so it relies on onCreateView having already assigned it; before that the
     * lateinit property throws.
     */
    override fun onViewVisibleChange() {
        super.onViewVisibleChange()
        val speedController = renderer.progressController
        val isPlaying = speedController.isPlaying
        binding.ivSpeed.visibility = if (isPlaying) View.VISIBLE else View.GONE
        binding.speedText.visibility = if (isPlaying) View.VISIBLE else View.GONE
        // Rebuilt from the controller on every toggle, so a speed changed elsewhere is shown the
        // next time the bar appears.
        binding.speedText.text = VideoSpeedChooseLandscapeFragment.speedLabel(
            requireContext(),
            speedController.progress,
            null
        )
        // Checked again here as well as in onViewCreated.
        binding.ivDlna.isVisible = DlnaMediaComponents.isSdkKeyPresent
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccessoryCourseTitleBarPortraitBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.adjustTopPadding(view)
        binding.ivBack.setOnClickListener {
            // With no attached activity the safe call makes the tap do nothing.
            activity?.onBackPressed()
        }
        binding.ivSpeed.setOnClickListener {
            val speedController = renderer.progressController
            // The dialog opens at the controller's current value and passes the chosen value to
            // the lambda.
            VideoSpeedChoosePortraitDialog(requireContext(), speedController.progress) {
                // 速度同步
                speedController.progress = it
                // Updated at once so the label matches the new speed without waiting for the next
                // visibility change.
                binding.speedText.text = VideoSpeedChooseLandscapeFragment.speedLabel(
                    requireContext(), it, null
                )
            }.show()
        }
        binding.ivAudio.setOnClickListener {
            // Looks up a PlayerModeHandler callback from this fragment; if none is found the tap
            // does nothing.
            FragmentUtils.findCallback(
                this@AccessoryCourseTitleBarPortraitFragment,
                PlayerModeHandler::class.java
            )?.switchMode(2)
        }

        binding.ivDlna.isVisible = DlnaMediaComponents.isSdkKeyPresent
        binding.ivDlna.setOnClickListener {
            CourseFloatWindowInterfaceDlnaLauncherFragment.launch(requireActivity())
        }
    }
}
