/*
 * Landscape top title bar for course playback, open for audio-mode subclasses. Its buttons go
 * back, share the course held in a CourseViewModel from the activity's store, ask a
 * PlayerModeHandler found via FragmentUtils to switch mode, and launch the DLNA float window. The
 * DLNA icon is shown only when DlnaMediaComponents.isSdkKeyPresent, checked at view creation and
 * on every visibility change.
 */
package com.torleren.ui.course.video.player.accessory

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible

import androidx.lifecycle.ViewModelProvider

import com.torleren.component_course.databinding.FragmentAccessoryCourseTitleBarLandscapeBinding
import com.torleren.component_dlnamedia.DlnaMediaComponents
import com.torleren.ui.course.video.installer.dlna.CourseFloatWindowInterfaceDlnaLauncherFragment
import com.torleren.ui.course.video.livedata.CourseViewModel
import com.torleren.ui.share.ShareDialogFactory
import com.torleren.ui.videoPlayer.installer.PlayerModeHandler
import com.torleren.ui.videoPlayer.videoView.accessory.controller.BaseAccessoryVisibleAnimateFragment
import com.torleren.util.kotlin.FragmentUtils
import com.torleren.util.kotlin.getDefaultFactoryProducer
import com.torleren.view.WindowInsetsHelper

/**
 * 横屏标题栏
 */
open class AccessoryCourseTitleBarLandscapeFragment : BaseAccessoryVisibleAnimateFragment(Gravity.TOP, Configuration.ORIENTATION_LANDSCAPE) {

    /**
     * 详情ViewModel
     */
    private val viewModel by lazy {
        // This is lazy and activity-scoped under a fixed key, so fragments using the same key and
        // class share one instance, and requireActivity is not called until a click needs it.
        ViewModelProvider(requireActivity().viewModelStore, getDefaultFactoryProducer().invoke()).get(
            "com.torleren.ui.videoPlayer.DetailViewModel",
            CourseViewModel::class.java
        )
    }

    /**
     * Not private, so that subclasses can hide icons after the parent's setup.
     */
    lateinit var binding: FragmentAccessoryCourseTitleBarLandscapeBinding

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    /**
     * When liveData has no value yet the tap is ignored; otherwise the dialog is shown in the
     * child fragment manager with an empty tag.
     */
    private fun onShareClick(view: View) {
        (viewModel.liveData.value ?: return)
            .course
            .let { ShareDialogFactory.fromCourse(it) }
            .show(childFragmentManager, "")
    }

    private fun onModeClick(view: View) {
        // If no PlayerModeHandler is found, the tap does nothing.
        FragmentUtils.findCallback(this, PlayerModeHandler::class.java)?.switchMode(2)
    }

    private fun onDlnaClick(view: View) {
        CourseFloatWindowInterfaceDlnaLauncherFragment.launch(requireActivity())
    }

    override fun onViewVisibleChange() {
        super.onViewVisibleChange()
        binding.ivDlna.isVisible = DlnaMediaComponents.isSdkKeyPresent
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccessoryCourseTitleBarLandscapeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.adjustTopPadding(view)
        binding.ivBack.setOnClickListener(this::onBackClick)
        binding.ivShare.setOnClickListener(this::onShareClick)
        binding.ivAudio.setOnClickListener(this::onModeClick)

        binding.ivDlna.setOnClickListener(this::onDlnaClick)
        binding.ivDlna.isVisible = DlnaMediaComponents.isSdkKeyPresent
    }
}
