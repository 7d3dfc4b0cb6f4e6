package com.torleren.lib_polyvplayer.player2.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.easefun.polyv.businesssdk.model.video.PolyvBaseVideoParams
import com.easefun.polyv.cloudclass.playback.video.PolyvPlaybackVideoView
import com.torleren.lib_polyv.util.PolyvServer
import com.torleren.lib_polyvplayer.util.PolyvPlayerHelper

/**
 * The replay player of a Polyv live: plays a recording of the channel.
 */
class PolyvVideoVideoFragment : BasePolyvVideoFragment<PolyvPlaybackVideoView>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PolyvPlaybackVideoView(requireContext())

    /** Plays the recording [videoId] of the channel [channelId]. */
    fun playVideo(channelId: String?, videoId: String) {
        val params = PolyvBaseVideoParams().apply {
            userId = PolyvServer.userId
            viewerId = PolyvServer.viewerId
            buildOptions("channelId", channelId)
            buildOptions("vid", videoId)
            buildOptions("params2", PolyvServer.nickname)
        }
        PolyvPlayerHelper.playWithParams(videoView, params)
    }
}
