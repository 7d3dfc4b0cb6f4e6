/*
 * Implements the Polyv home protocol for the player fragments. It returns the chat manager
 * singleton and finds the video view and session id through the render fragment. The chat, quiz,
 * danmu and paint callbacks do nothing, and the queries among them return false or null.
 * getSessionId depends on getVideoView, which finds a view only when renderFragment is a
 * BasePolyvRenderFragment that has a player fragment.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv

import android.view.ViewGroup
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import com.easefun.polyv.cloudclass.playback.video.PolyvPlaybackVideoView
import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView
import com.easefun.polyv.cloudclassdemo.watch.IPolyvHomeProtocol
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.render.BasePolyvRenderFragment

/**Polyv项目基类.*/
abstract class BasePolyvCouldClassProtocolMediaViewFragment : BasePolyvCouldClassMediaViewFragment(), IPolyvHomeProtocol {

    private val polyvChatManager = PolyvChatManager.getInstance()

    override fun getChatManager(): PolyvChatManager? {
        // Returns the singleton that was fetched at construction into this class's own field.
        return polyvChatManager
    }

    override fun getSessionId(): String? {
        // The session id comes from modleVO on either a live cloud-class view or a playback view.
        // A null view, any other view type, or a null modleVO gives null.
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
        // The as? cast and the ?. chain give null when the render fragment is another type, or
        // when it has no player fragment or video view yet.
        return (super.renderFragment as? BasePolyvRenderFragment)?.playerFragment?.videoView
    }

    /**
     * The body is empty, so the unread counts passed in are dropped.
     */
    override fun addUnreadChat(unreadCount: Int) {

    }

    override fun sendDanmu(content: CharSequence?) {

    }

    /**
     * Always false, so callers never see the chat tab as selected; isSelectedQuiz below answers
     * the same way for quizzes.
     */
    override fun isSelectedChat(): Boolean {
        return false
    }

    override fun updatePaintStatus(showPaint: Boolean) {

    }

    override fun moveChatLocation(downChat: Boolean) {

    }

    override fun isSelectedQuiz(): Boolean {
        return false
    }

    /**
     * Both container getters return null, so no image viewer or chat edit container is offered to
     * callers.
     */
    override fun getImageViewerContainer(): ViewGroup? {
        return null
    }

    override fun getChatEditContainer(): ViewGroup? {
        return null
    }

    override fun addUnreadQuiz(unreadCount: Int) {

    }

}
