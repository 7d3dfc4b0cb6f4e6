/*
 * Live cloud-class renderer that takes everything from its base class except the player, which is
 * a PolyvCloudClassPptFragment.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv.render

import com.torleren.lib_polyvplayer.player2.player.BasePolyvVideoFragment
import com.torleren.lib_polyvplayer.player2.player.PolyvCloudClassPptFragment

class PolyvCouldClassPptLiveRenderFragment : BasePolyvCouldClassLiveRenderFragment() {

    override fun createPlayerFragment(): BasePolyvVideoFragment<*> {
        return PolyvCloudClassPptFragment()
    }

}
