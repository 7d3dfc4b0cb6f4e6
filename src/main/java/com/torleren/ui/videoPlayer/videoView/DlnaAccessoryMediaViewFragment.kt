/*
 * Casts video to a DLNA device by pairing a DlnaViewRenderFragment with the DLNA accessory
 * fragments listed below. A resolution-change watchdog is added as a child without a view in
 * onCreate.
 */
package com.torleren.ui.videoPlayer.videoView

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.torleren.bean.video.BaseVideoDetailInfo
import com.torleren.ui.videoPlayer.videoView.accessory.DlnaLoseConnectAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.DlnaMediaControllerFragment
import com.torleren.ui.videoPlayer.videoView.accessory.DlnaPlayingDeviceInfoAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.DlnaPlayingEndAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.DlnaPlayingHandleAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.DlnaTouchListenerAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.VideoResolutionChangeWatchDogFragment
import com.torleren.ui.videoPlayer.videoView.render.BaseRenderFragment
import com.torleren.ui.videoPlayer.videoView.render.DlnaViewRenderFragment

/**
 * dlna投屏
 */
open class DlnaAccessoryMediaViewFragment<VideoInfo> : BaseAccessoryMediaViewFragment<VideoInfo, Any>()
        where VideoInfo : BaseVideoDetailInfo, VideoInfo : Parcelable {

    /**
     * Called only when the base onViewCreated finds no render fragment by its tag.
     */
    override fun createRenderFragment(): BaseRenderFragment<Any> = DlnaViewRenderFragment()

    /**
     * The base adds these to the content container in array order, so later entries sit above
     * earlier ones.
     */
    override fun createAccessoryFragments(): Array<Fragment> = arrayOf(
            DlnaPlayingEndAccessoryFragment(), //dlna播放完毕配件
            DlnaPlayingDeviceInfoAccessoryFragment(), //DLNA播放信息配件
            DlnaTouchListenerAccessoryFragment(),//dlna控制配件
            DlnaPlayingHandleAccessoryFragment(), //dlna播放配件
            DlnaLoseConnectAccessoryFragment(), //dlna断线配件
            DlnaMediaControllerFragment(), //dlna控制配件
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tag check stops a second watchdog from being added when the child manager has
        // already restored one after recreation.
        if (childFragmentManager.findFragmentByTag("resolutionChangeWatchDog") == null) {
            childFragmentManager.beginTransaction().apply {
                // Added without a container id, so it takes no place in the layout.
                add(VideoResolutionChangeWatchDogFragment(), "resolutionChangeWatchDog")
            }.commit()
        }
    }
}
