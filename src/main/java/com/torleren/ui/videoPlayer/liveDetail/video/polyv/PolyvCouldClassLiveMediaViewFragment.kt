/*
 * Live cloud-classroom media view whose only customization is supplying
 * PolyvCouldClassLiveRenderFragment as its renderer; everything else is inherited.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv

import com.torleren.ui.videoPlayer.liveDetail.video.polyv.render.PolyvCouldClassLiveRenderFragment
import com.torleren.ui.videoPlayer.videoView.render.BaseRenderFragment

/**
 * 视频直播-云课堂。
 */
class PolyvCouldClassLiveMediaViewFragment : BasePolyvCouldClassLiveMediaViewFragment() {

    override fun createRenderFragment(): BaseRenderFragment<PolyvRenderParams> {
        return PolyvCouldClassLiveRenderFragment()
    }

}
