/*
 * A concrete classroom live renderer whose player is a PolyvCouldClassRtcFragment; all other
 * behaviour comes from its base.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv.render

import com.torleren.lib_polyvplayer.player2.player.BasePolyvVideoFragment
import com.torleren.lib_polyvplayer.player2.player.PolyvCouldClassRtcFragment

/**
 * 保利威课堂品类直播间渲染[BaseRenderFragment]实现。
 */
class PolyvCouldClassLiveRenderFragment : BasePolyvCouldClassLiveRenderFragment() {
    override fun createPlayerFragment(): BasePolyvVideoFragment<*> = PolyvCouldClassRtcFragment()
}
