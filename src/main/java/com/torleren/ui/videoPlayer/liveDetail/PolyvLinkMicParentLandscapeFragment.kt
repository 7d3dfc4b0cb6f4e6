/*
 * Subclasses the library's landscape link-mic parent fragment and supplies its PPT fragment, video
 * view and link-mic state by searching the host activity's supportFragmentManager. Each top-level
 * fragment is asked through findFragmentByClass for the wanted class, and the first non-null
 * result wins. Nothing is cached, so every access searches again. While the fragment has no
 * activity, the results are null or false.
 */
package com.torleren.ui.videoPlayer.liveDetail

import android.os.Bundle
import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView
import com.torleren.lib_polyvplayer.player2.player.PolyvCloudClassFragment
import com.torleren.lib_polyvplayer.player2.ppt.PolyvPptFragment
import com.torleren.util.kotlin.findFragmentByClass
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.PptSwapState

class PolyvLinkMicParentLandscapeFragment : com.torleren.lib_polyvplayer.player2.linkmic.landscape.PolyvLinkMicParentLandscapeFragment() {

    override val pptFragment: PolyvPptFragment?
        get() {
            return this.activity?.supportFragmentManager?.fragments?.firstNotNullOfOrNull { it.findFragmentByClass(PolyvPptFragment::class.java) }
        }

    override val videoView: PolyvCloudClassVideoView?
        get() {
            // The player fragment's videoView is cast with as, which throws if the view is some
            // other type.
            return activity?.supportFragmentManager?.fragments?.firstNotNullOfOrNull { it.findFragmentByClass(PolyvCloudClassFragment::class.java) }?.videoView?.run { this as PolyvCloudClassVideoView }
        }

    override fun isLinkMicActive(): Boolean {
        // Comparing with true turns a missing activity or a missing PptSwapState into false.
        return activity?.supportFragmentManager?.fragments?.firstNotNullOfOrNull { it.findFragmentByClass(PptSwapState::class.java) }?.isLinkMicActive == true
    }

    companion object {

        /**
         * @param isPptLive 是否有PPT模块
         * @return PolyvLinkMicParentLandscapeFragment实例
         */
        @JvmStatic
        fun newInstance(isPptLive: Boolean): PolyvLinkMicParentLandscapeFragment {
            val fragment = PolyvLinkMicParentLandscapeFragment()
            // Arguments set before the fragment is added are kept across recreation, so the flag
            // reaches a restored instance too.
            val bundle = fragment.arguments ?: Bundle()
            bundle.putBoolean("hasPpt", isPptLive)
            fragment.arguments = bundle
            return fragment
        }
    }

}
