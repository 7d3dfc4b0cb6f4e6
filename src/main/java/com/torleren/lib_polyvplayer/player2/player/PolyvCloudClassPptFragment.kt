/*
 * Adds link-mic handling to the cloud-class player. Joining a link-mic channel switches the layout
 * through a VideoSwitcher callback, then pauses and hides the video. Leaving switches back, shows
 * the video and replays the last URL. That URL is recorded by overriding playClassVideo, which
 * onLeaveChannel also calls.
 */
package com.torleren.lib_polyvplayer.player2.player

import android.os.Bundle
import androidx.core.view.isVisible
import com.easefun.polyv.linkmic.PolyvLinkMicAGEventHandler
import com.torleren.base.fragment.BaseFragment
import com.torleren.lib_polyvplayer.player2.linkmic.PolyvLinkMicWrapperHolder
import com.torleren.util.kotlin.FragmentUtils
import com.torleren.lib_polyvplayer.VideoSwitcher

/**
 * 云课堂PPT Fragment，连麦期间隐藏视频
 */
class PolyvCloudClassPptFragment : PolyvCloudClassFragment() {

    override fun playClassVideo(url: String) {
        // The URL is stored before playback so that onLeaveChannel can replay the same stream.
        videoUrl = url
        super.playClassVideo(url)
    }
    private var videoUrl = ""
    /**
     * Mic连接
     */
    private lateinit var linkMicWrapper: PolyvLinkMicWrapperHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The handler field is initialized when the fragment is constructed, so it already exists
        // here even though it is declared below.
        linkMicWrapper = PolyvLinkMicWrapperHolder.newInstance(requireActivity())
        linkMicWrapper.addEventHandler(linkMicEventHandler)
    }

    private val linkMicEventHandler = object : PolyvLinkMicAGEventHandler() {
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            this@PolyvCloudClassPptFragment.postIfAlive {
                // Switching is flagged true around the toggle and then reset. The toggle runs only
                // when not yet switched, so a repeated join does not flip the layout back.
                FragmentUtils.findCallback(this@PolyvCloudClassPptFragment, VideoSwitcher::class.java)?.let {
                    it.setSwitching(true)
                    if (!it.isSwitched()) {
                        it.toggle()
                    }
                    it.setSwitching(false)
                }
                // The player is paused as well as hidden, so the stream does not keep playing
                // behind the link-mic view.
                videoView.pause()
                videoView.isVisible = false
            }
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {}

        override fun onUserMuteAudio(uid: Int, muted: Boolean) {}

        override fun onUserMuteVideo(uid: Int, muted: Boolean) {}

        override fun onLeaveChannel() {
            this@PolyvCloudClassPptFragment.postIfAlive {
                // If no VideoSwitcher callback is found, the layout step is skipped, but the video
                // is still shown and replayed.
                FragmentUtils.findCallback(this@PolyvCloudClassPptFragment, VideoSwitcher::class.java)?.let {
                    it.setSwitching(true)
                    // Switches back only if currently switched; as on the join path,
                    // setSwitching(false) is called afterwards.
                    if (it.isSwitched()) {
                        it.toggle()
                    }
                    it.setSwitching(false)
                }

                videoView.isVisible = true
                // This call goes through the override, so videoUrl is stored again with the same
                // value before playback restarts.
                playClassVideo(videoUrl)
            }
        }

        override fun onUserOffline(uid: Int, reason: Int) {}

        override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {}
    }
}
