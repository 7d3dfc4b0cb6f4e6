/*
 * Sets up an audio-style player for video detail data by filling the two factory hooks of
 * BaseAccessoryMediaViewFragment. One hook returns the overlay fragments: the vinyl UI, seek touch
 * handling, and the landscape and portrait controller and title bar overlays. The other returns
 * the render fragment. The play configuration type is Any, so no resolution-specific config is
 * bound to the renderer.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView

import androidx.fragment.app.Fragment

import com.torleren.bean.video.VideoDetailInfo
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.AccessoryVideoAsAudioControllerLandscapeFragment
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.AccessoryVideoAsAudioTitleBarLandscapeFragment
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.AccessoryVideoAsAudioTitleBarPortraitFragment
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.AccessoryVideoControllerPortraitFragment
import com.torleren.ui.videoPlayer.videoView.BaseAccessoryMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.accessory.AudioPlayerVinylUiFragment
import com.torleren.ui.videoPlayer.videoView.accessory.touch.SeekableVideoTouchListenerAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.render.AudioPlayerAidlUIRenderFragment
import com.torleren.ui.videoPlayer.videoView.render.BaseRenderFragment

class AudioPlayerAccessoryFragment : BaseAccessoryMediaViewFragment<VideoDetailInfo, Any>() {

    /**
     * Each call builds new fragment instances. The portrait controller is the plain video one,
     * while the landscape controller and both title bars are the as-audio variants.
     */
    override fun createAccessoryFragments(): Array<Fragment> = arrayOf(
        AudioPlayerVinylUiFragment(),
        SeekableVideoTouchListenerAccessoryFragment(),
        //控制浮层-横屏
        AccessoryVideoAsAudioControllerLandscapeFragment(),
        //控制浮层-竖屏
        AccessoryVideoControllerPortraitFragment(),
        //标题栏、顶层工具-横屏
        AccessoryVideoAsAudioTitleBarLandscapeFragment(),
        //标题栏、顶层工具-竖屏
        AccessoryVideoAsAudioTitleBarPortraitFragment(),
    )

    /**
     * Declared as BaseRenderFragment<Any> to match the Any play config in the class's type
     * arguments.
     */
    override fun createRenderFragment(): BaseRenderFragment<Any> = AudioPlayerAidlUIRenderFragment()

}
