/*
 * Sets up a restricted video player that swaps in its own overlay list, including a limit hint
 * overlay, and an Ijk limit-checking render fragment typed with VideoResolutionPlayConfig. Once
 * the view exists, it waits for the first non-null VideoDetailInfo from the shared view model and
 * stores the recommended resolution preference. It then converts the info into a play config
 * carrying the saved last position and hands that config to the render fragment. It may also start
 * playback, and afterwards it stops observing.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import app.player.PlayInfoConverter
import app.video.PlaySettings
import com.torleren.util.ConnectivityUtil
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.bean.video.VideoResolutionDefine
import com.torleren.module.DefaultSharedPreferences
import com.torleren.module.getLastPosition
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.AccessoryVideoAsAudioTitleBarLandscapeFragment
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.AccessoryVideoControllerLandscapeFragment
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.AccessoryVideoControllerPortraitFragment
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.AccessoryVideoLimitedTitleBarPortraitFragment
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.LimitHintAccessoryFragment
import com.torleren.ui.videoPlayer.videoDetail.videoView.render.IjkLimitCheckerRenderFragment
import com.torleren.ui.videoPlayer.videoView.accessory.controller.PlayerStateAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.touch.SeekableVideoTouchListenerAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.render.BaseRenderFragment
import com.torleren.ui.videoPlayer.videoView.render.VideoResolutionPlayConfig

class LimitVideoAccessoryMediaViewFragment : BaseVideoAccessoryMediaViewFragment<VideoResolutionPlayConfig>() {

    /**
     * Compared with the base list, this drops the continue hint and float window, uses an as-audio
     * landscape title bar and a limited portrait title bar, and adds the hint overlay.
     */
    override fun createAccessoryFragments(): Array<Fragment> = arrayOf(
        SeekableVideoTouchListenerAccessoryFragment(),
        PlayerStateAccessoryFragment(),
        //控制浮层-横屏
        AccessoryVideoControllerLandscapeFragment(),
        //控制浮层-竖屏
        AccessoryVideoControllerPortraitFragment(),
        //标题栏、顶层工具-横屏
        AccessoryVideoAsAudioTitleBarLandscapeFragment(),
        //标题栏、顶层工具-竖屏
        AccessoryVideoLimitedTitleBarPortraitFragment(),
        //信息浮层
        LimitHintAccessoryFragment(),
    )

    override fun createRenderFragment(): BaseRenderFragment<VideoResolutionPlayConfig> = IjkLimitCheckerRenderFragment()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An anonymous object is used instead of a lambda so the observer can remove itself
        // through this.
        viewModel.liveData.observe(viewLifecycleOwner, object : Observer<VideoDetailInfo> {
            override fun onChanged(info: VideoDetailInfo?) {
                // Null values are ignored and leave the observer registered.
                if (info != null) {
                    //保存偏好 使用推荐分辨率
                    DefaultSharedPreferences(requireContext()).apply {
                        // This overwrites any stored resolution choice every time this view
                        // receives its first info, and it runs before the conversion below.
                        videoResolutionDefine = VideoResolutionDefine.RECOMMEND
                        apply()
                    }
                    (PlayInfoConverter.convert(requireContext(), info) ?: return).apply {
                        renderFragment.also {
                            // Inside apply, position and context belong to the converted config,
                            // while it is the render fragment.
                            position = info.getLastPosition().toInt()
                            it.playConfig = this
                            // Playback starts only when the Wi-Fi auto-play setting is on and the
                            // device is on Wi-Fi. Otherwise the config is only assigned.
                            if (PlaySettings(context).isAutoPlayInWifi && ConnectivityUtil.isWifi(context)) {
                                it.mediaController.start()
                            }
                        }
                    }
                    // This is reached only after a successful conversion, so the setup runs once
                    // per view.
                    viewModel.liveData.removeObserver(this)
                }
            }
        })
    }

}
