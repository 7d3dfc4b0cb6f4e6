package com.torleren.ui.videoPlayer.liveDetail.video.polyv

import android.view.ViewGroup
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import com.easefun.polyv.cloudclass.playback.video.PolyvPlaybackVideoView
import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView
import com.easefun.polyv.cloudclassdemo.watch.a_2
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.render.BasePolyvRenderFragment

/**Polyv项目基类.*/
abstract class BasePolyvCouldClassProtocolMediaViewFragment : BasePolyvCouldClassMediaViewFragment(), a_2 {

    private val polyvChatManager = PolyvChatManager.getInstance()

    override fun Z(): PolyvChatManager? {
        return polyvChatManager
    }

    /**
     * Live and playback views are checked separately; the result is null when the view is neither
     * type or has no modleVO yet.
     */
    override fun getSessionId(): String? {
        val videoView = getVideoView()
        if (videoView is PolyvCloudClassVideoView) {
            if (videoView.modleVO != null) {
                return videoView.modleVO.channelSessionId
            }
        }
        if (videoView is PolyvPlaybackVideoView) {
            if (videoView.modleVO != null) {
                return videoView.modleVO.channelSessionId
            }
        }
        return null
    }

    override fun getVideoView(): PolyvCommonVideoView<*, *>? {
        // Null unless renderFragment is a BasePolyvRenderFragment with a player fragment.
        return (super.renderFragment as? BasePolyvRenderFragment)?.playerFragment?.videoView
    }

    /**
     * The overrides from here on do nothing, or return false or null.
     */
    override fun N(value: Int) {

    }

    override fun U(text: CharSequence?) {

    }

    override fun g0(): Boolean {
        return false
    }

    override fun c0(enabled: Boolean) {

    }

    override fun e(enabled: Boolean) {

    }

    override fun m(): Boolean {
        return false
    }

    override fun B(): ViewGroup? {
        return null
    }

    override fun d0(): ViewGroup? {
        return null
    }

    override fun j0(value: Int) {

    }

}
