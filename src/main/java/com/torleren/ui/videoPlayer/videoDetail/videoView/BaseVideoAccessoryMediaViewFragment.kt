/*
 * Shared base for video detail player views. It fixes the media data type to VideoDetailInfo and
 * leaves the play configuration type to subclasses. It also supplies a default set of overlay
 * fragments and exposes the activity-scoped VideoViewModel. Subclasses such as
 * LimitVideoAccessoryMediaViewFragment supply the render fragment and can replace the overlay list
 * while still reading the same view model.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.torleren.bean.video.VideoDetailInfo
import com.torleren.ui.videoPlayer.videoDetail.livedata.VideoViewModel
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.AccessoryVideoControllerLandscapeFragment
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.AccessoryVideoControllerPortraitFragment
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.AccessoryVideoFloatWindowFragment
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.AccessoryVideoTitleBarLandscapeFragment
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.AccessoryVideoTitleBarPortraitFragment
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.VideoPlayContinueHintFragment
import com.torleren.ui.videoPlayer.videoView.BaseAccessoryMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.accessory.controller.PlayerStateAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.touch.SeekableVideoTouchListenerAccessoryFragment
import com.torleren.util.kotlin.getDefaultFactoryProducer

abstract class BaseVideoAccessoryMediaViewFragment<PlayConfig : Any> : BaseAccessoryMediaViewFragment<VideoDetailInfo, PlayConfig>() {

    // Detail view model shared with the hosting activity
    val viewModel: VideoViewModel by lazy {
        // This is resolved on first access, which must come after the fragment is attached because
        // requireActivity throws otherwise. Lookups with this fixed key and class in the same
        // activity store return one shared instance, which is how a subclass reads the detail info
        // set elsewhere in that activity.
        ViewModelProvider(requireActivity().viewModelStore, getDefaultFactoryProducer().invoke())
            .get("com.torleren.ui.videoPlayer.DetailViewModel", VideoViewModel::class.java)
    }

    /**
     * Unlike the audio player list, this set adds player-state, continue-play hint and float
     * window overlays and has no vinyl UI.
     */
    override fun createAccessoryFragments(): Array<Fragment> = arrayOf(
        SeekableVideoTouchListenerAccessoryFragment(),
        PlayerStateAccessoryFragment(),
        VideoPlayContinueHintFragment(),
        //悬浮窗
        AccessoryVideoFloatWindowFragment(),
        //控制浮层-横屏
        AccessoryVideoControllerLandscapeFragment(),
        //控制浮层-竖屏
        AccessoryVideoControllerPortraitFragment(),
        //标题栏、顶层工具-横屏
        AccessoryVideoTitleBarLandscapeFragment(),
        //标题栏、顶层工具-竖屏
        AccessoryVideoTitleBarPortraitFragment(),
    )

}
