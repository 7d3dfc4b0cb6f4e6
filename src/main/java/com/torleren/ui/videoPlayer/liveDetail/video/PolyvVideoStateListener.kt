/*
 * Lets this object be passed wherever a (Boolean) -> Unit is expected: calling it with a flag
 * forwards to onVideoStateChanged, which reads the fragment's videoView as a nullable
 * PolyvCloudClassVideoView.
 */
package com.torleren.ui.videoPlayer.liveDetail.video

import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.BasePolyvCouldClassLiveMediaViewFragment

class PolyvVideoStateListener(private val fragment: BasePolyvCouldClassLiveMediaViewFragment) :
    (Boolean) -> Unit {
    fun onVideoStateChanged(stateRefresh: Boolean) {
        val videoView = fragment.videoView as PolyvCloudClassVideoView?
    }

    override fun invoke(stateRefresh: Boolean) {
        return onVideoStateChanged(stateRefresh)
    }

}
