/*
 * The portrait counterpart of the landscape link-mic fragment. It resolves the PPT fragment, the
 * cloud-class video view and the PptSwapState from the host activity's supportFragmentManager,
 * taking the first non-null findFragmentByClass hit among the top-level fragments. Lookups run on
 * every access with no caching. Without an attached activity, they give null or false.
 */
package com.torleren.ui.videoPlayer.liveDetail

import android.os.Bundle
import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView
import com.torleren.lib_polyvplayer.player2.player.PolyvCloudClassFragment
import com.torleren.lib_polyvplayer.player2.ppt.PolyvPptFragment
import com.torleren.util.kotlin.findFragmentByClass
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.PptSwapState

class PolyvLinkMicParentPortraitFragment : com.torleren.lib_polyvplayer.player2.linkmic.portrait.PolyvLinkMicParentPortraitFragment() {

    override val pptFragment: PolyvPptFragment?
        get() {
            return this.activity?.supportFragmentManager?.fragments?.firstNotNullOfOrNull { it.findFragmentByClass(PolyvPptFragment::class.java) }
        }

    override val videoView: PolyvCloudClassVideoView?
        get() {
            // The as cast throws if the player fragment's videoView is not a
            // PolyvCloudClassVideoView.
            return activity?.supportFragmentManager?.fragments?.firstNotNullOfOrNull { it.findFragmentByClass(PolyvCloudClassFragment::class.java) }?.videoView?.run { this as PolyvCloudClassVideoView }
        }

    override fun isLinkMicActive(): Boolean {
        // If the activity or PptSwapState is absent, the comparison with true yields false instead
        // of null.
        return activity?.supportFragmentManager?.fragments?.firstNotNullOfOrNull { it.findFragmentByClass(PptSwapState::class.java) }?.isLinkMicActive == true
    }

    companion object {

        /**
         * @param isPptLive 是否有PPT模块
         * @return PolyvLinkMicParentPortraitFragment实例
         */
        @JvmStatic
        fun newInstance(isPptLive: Boolean): PolyvLinkMicParentPortraitFragment {
            val fragment = PolyvLinkMicParentPortraitFragment()
            // An existing arguments bundle is reused, else a new one is made. Setting it before
            // the fragment is added keeps hasPpt across recreation.
            val bundle = fragment.arguments ?: Bundle()
            bundle.putBoolean("hasPpt", isPptLive)
            fragment.arguments = bundle
            return fragment
        }
    }

}
