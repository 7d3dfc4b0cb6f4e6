package com.torleren.ui.course.video.installer.dlna

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.KeyedViewModelLazy
import com.torleren.bean.course.CourseVideoDetailWrapper
import com.torleren.services.ServiceActions
import com.torleren.ui.videoPlayer.installer.BaseFloatWindowInterfaceDlnaLauncherFragment
import com.torleren.ui.videoPlayer.installer.PlayerActivityHook
import com.torleren.ui.videoPlayer.installer.PlayerModeHandler
import com.torleren.ui.videoPlayer.viewModel.DlnaViewModel
import com.torleren.util.kotlin.FragmentUtils
import com.torleren.util.kotlin.getDefaultFactoryProducer
import com.torleren.util.kotlin.getOrAddFragment

/**
 * Casts the course lesson of the video page: the device chooser and the page's shared
 * [DlnaViewModel] (key "DlnaViewModel"), found and added under one fixed tag.
 */
class CourseFloatWindowInterfaceDlnaLauncherFragment :
    BaseFloatWindowInterfaceDlnaLauncherFragment<DlnaViewModel, CourseVideoDetailWrapper>() {

    override val viewModel: DlnaViewModel by KeyedViewModelLazy("DlnaViewModel", DlnaViewModel::class, { requireActivity().viewModelStore }, getDefaultFactoryProducer())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.installer = Companion
    }

    companion object : PlayerActivityHook {
        private const val TAG = "CourseFloatWindowInterfaceDlnaLauncherFragment"

        override fun updateFullscreen(activity: FragmentActivity, fullscreen: Boolean) {
            if (fullscreen) {
                activity.sendBroadcast(Intent(ServiceActions.ACTION_STOP_FLOAT_WINDOW))
            }
            (activity as? PlayerModeHandler)?.switchMode(0)
            activity.supportFragmentManager.findFragmentByTag(TAG)?.let { FragmentUtils.removeSelf(it) }
        }

        override fun dispatchExit(activity: FragmentActivity) {
            (activity.supportFragmentManager.findFragmentByTag(TAG) as? CourseFloatWindowInterfaceDlnaLauncherFragment)?.launchChooser()
        }

        /** Opens the device chooser of the page. */
        fun launch(activity: FragmentActivity) = show(activity.supportFragmentManager, false)

        /** Adds the launcher; with [resumeDlna] it keeps the device of a cast already running. */
        fun show(manager: FragmentManager, resumeDlna: Boolean) {
            manager.getOrAddFragment(TAG, CourseFloatWindowInterfaceDlnaLauncherFragment::class.java, false) {
                CourseFloatWindowInterfaceDlnaLauncherFragment().apply {
                    arguments = Bundle().apply { putBoolean("resumeDlna", resumeDlna) }
                }
            }
        }
    }
}
