/*
 * Gives an IPolyvHomeProtocol that does nothing: getters return null or false and update calls are
 * empty. The exception is getChatManager, which returns the shared PolyvChatManager. The private
 * constructor leaves the companion's instance as the only one, and PolyvHomeProtocolDelegate tests
 * for this type to tell that it has no real target.
 */
package com.torleren.ui.videoPlayer.liveDetail

import android.view.ViewGroup
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import com.easefun.polyv.cloudclassdemo.watch.IPolyvHomeProtocol

class NullLiveDetailDelegate private constructor() : IPolyvHomeProtocol {

    companion object{
        @JvmField
        val instance = NullLiveDetailDelegate()
    }

    override fun getVideoView(): PolyvCommonVideoView<*, *>? = null

    override fun getSessionId(): String? = null

    override fun updatePaintStatus(showPaint: Boolean) {

    }

    override fun getChatManager(): PolyvChatManager {
        return PolyvChatManager.getInstance()
    }

    override fun addUnreadChat(unreadCount: Int) {

    }

    override fun getImageViewerContainer(): ViewGroup? = null

    override fun sendDanmu(content: CharSequence?) {
    }

    override fun getChatEditContainer(): ViewGroup? = null

    override fun moveChatLocation(downChat: Boolean) {

    }

    override fun isSelectedQuiz(): Boolean = false

    override fun addUnreadQuiz(unreadCount: Int) {

    }

    override fun isSelectedChat(): Boolean = false
}
