/*
 * Hosts the live-detail DLNA launcher as a tagged fragment whose companion object supplies the
 * player hooks. Callers add it with show, which stores the resumeDlna flag in its arguments;
 * onCreate then registers the companion as the installer of a DlnaViewModel kept in the activity's
 * store. updateFullscreen resets the player and removes the fragment, while dispatchExit finds it
 * by tag and opens its chooser.
 */
package com.torleren.ui.videoPlayer.liveDetail.installer.dlna

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.KeyedViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.torleren.base.app.AppConstants
import com.torleren.bean.video.BaseVideoDetailInfo
import com.torleren.services.ServiceActions
import com.torleren.ui.videoPlayer.installer.BaseFloatWindowInterfaceDlnaLauncherFragment
import com.torleren.ui.videoPlayer.installer.PlayerActivityHook
import com.torleren.ui.videoPlayer.installer.PlayerModeHandler
import com.torleren.ui.videoPlayer.viewModel.DlnaViewModel
import com.torleren.util.kotlin.FragmentUtils
import com.torleren.util.kotlin.getOrAddFragment

class LiveFloatWindowInterfaceDlnaLauncherFragment<VideoInfo>() :
    BaseFloatWindowInterfaceDlnaLauncherFragment<DlnaViewModel, VideoInfo>()
        where VideoInfo : BaseVideoDetailInfo, VideoInfo : Parcelable {

    companion object : PlayerActivityHook {
        /**
         * show, updateFullscreen and dispatchExit all locate the fragment by this tag.
         */
        private const val TAG: String = "FloatWindowInterfaceDlnaLauncherFragment"

        override fun updateFullscreen(activity: FragmentActivity, fullscreen: Boolean) {
            if (fullscreen) {
                // The broadcast goes out only when entering fullscreen, and setPackage limits it
                // to this app's package.
                activity.sendBroadcast(Intent(ServiceActions.ACTION_DLNA).setPackage(AppConstants.PACKAGE_NAME))
            }

            val modeHandler = activity as? PlayerModeHandler
            if (modeHandler != null) {
                // Activities that are not a PlayerModeHandler skip the mode reset but still lose
                // the fragment below, if one with the tag is attached.
                modeHandler.switchMode(PlayerModeHandler.TYPE_NONE)
            }

            activity.supportFragmentManager.findFragmentByTag(TAG)
                ?.also { FragmentUtils.removeSelf(it) }
        }

        override fun dispatchExit(activity: FragmentActivity) {
            activity.supportFragmentManager.findFragmentByTag(TAG)
                ?.let { it as? LiveFloatWindowInterfaceDlnaLauncherFragment<*> }
                ?.launchChooser()
        }

        fun <VideoInfo> show(activity: FragmentActivity)
                where VideoInfo : BaseVideoDetailInfo, VideoInfo : Parcelable {
            show<VideoInfo>(activity.supportFragmentManager, false)
        }

        fun <VideoInfo> show(supportFragmentManager: FragmentManager, isResumeDlna: Boolean)
                where VideoInfo : BaseVideoDetailInfo, VideoInfo : Parcelable {
            supportFragmentManager.getOrAddFragment(
                tag = TAG,
                LiveFloatWindowInterfaceDlnaLauncherFragment::class.java,
                commitNow = false
            ) {
                LiveFloatWindowInterfaceDlnaLauncherFragment<VideoInfo>().apply {
                    // Existing arguments are reused, so the flag is added alongside them instead
                    // of replacing the bundle.
                    arguments = (arguments ?: Bundle()).also {
                        it.putBoolean("resumeDlna", isResumeDlna)
                    }
                }
            }
        }
    }

    // Shared with the host activity under a fixed key
    override val viewModel: DlnaViewModel by run {
        val factoryProducer: () -> ViewModelProvider.Factory = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = DlnaViewModel() as T
            }
        }
        val key = "DlnaViewModel"
        if (key.isBlank()) {
            ViewModelLazy(DlnaViewModel::class, { requireActivity().viewModelStore }, factoryProducer)
        } else {
            // The store belongs to the activity, so users of the same key share one instance; the
            // first read needs the fragment attached.
            KeyedViewModelLazy(key, DlnaViewModel::class, { requireActivity().viewModelStore }, factoryProducer)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets code that holds the shared view model call updateFullscreen and dispatchExit.
        viewModel.installer = Companion
    }

}
