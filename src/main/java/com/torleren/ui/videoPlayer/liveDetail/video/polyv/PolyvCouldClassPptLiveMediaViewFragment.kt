/*
 * PPT-mode live cloud-classroom media view that differs from its base only by supplying
 * PolyvCouldClassPptLiveRenderFragment as its renderer.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv

import com.torleren.ui.videoPlayer.liveDetail.video.polyv.render.PolyvCouldClassPptLiveRenderFragment
import com.torleren.ui.videoPlayer.videoView.render.BaseRenderFragment

/**
 * 视频直播-云课堂-ppt。
 */
class PolyvCouldClassPptLiveMediaViewFragment : BasePolyvCouldClassLiveMediaViewFragment() {
    override fun createRenderFragment(): BaseRenderFragment<PolyvRenderParams> {
        return PolyvCouldClassPptLiveRenderFragment()
    }
}
