/*
 * Forwards every IPolyvHomeProtocol call to a fragment taken from the given FragmentManager, found
 * lazily and cached in currentDelegate. While the cache holds the null object, each call searches
 * again, so a fragment added later is picked up on the next call. When this object is registered
 * as lifecycle callbacks, onFragmentDetached clears the cache once the cached fragment leaves, and
 * the next call searches again.
 */
package com.torleren.ui.videoPlayer.liveDetail

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import com.easefun.polyv.cloudclassdemo.watch.IPolyvHomeProtocol

/**
 * 将协议调用转发给FragmentManager中第一个实现该协议的Fragment，未找到时使用空实现；
 * */
class PolyvHomeProtocolDelegate(private val fragmentManager: FragmentManager) : FragmentManager.FragmentLifecycleCallbacks(), IPolyvHomeProtocol {

    /**
     * Holds the null object until a matching fragment is found, and goes back to it on detach.
     */
    private var currentDelegate: IPolyvHomeProtocol = NullLiveDetailDelegate.instance

    private fun resolveDelegate(): IPolyvHomeProtocol {
        // Once a real delegate is cached, it is reused without checking the fragment list again
        // until it detaches.
        if (currentDelegate is NullLiveDetailDelegate) {
            // Only top-level fragments of this manager are checked, and the first one implementing
            // IPolyvHomeProtocol wins.
            val find = fragmentManager.fragments.find { fragment -> fragment is IPolyvHomeProtocol } as IPolyvHomeProtocol?
            currentDelegate = find ?: NullLiveDetailDelegate.instance
        }
        return currentDelegate
    }

    override fun updatePaintStatus(showPaint: Boolean) {
        resolveDelegate().updatePaintStatus(showPaint)
    }

    override fun getChatManager(): PolyvChatManager? {
        return resolveDelegate().getChatManager()
    }

    override fun addUnreadChat(unreadCount: Int) {
        resolveDelegate().addUnreadChat(unreadCount)
    }

    override fun getImageViewerContainer(): ViewGroup? {
        return resolveDelegate().getImageViewerContainer()
    }

    override fun sendDanmu(content: CharSequence?) {
        resolveDelegate().sendDanmu(content)
    }

    override fun getChatEditContainer(): ViewGroup? {
        return resolveDelegate().getChatEditContainer()
    }

    override fun moveChatLocation(downChat: Boolean) {
        resolveDelegate().moveChatLocation(downChat)
    }

    override fun getVideoView(): PolyvCommonVideoView<*, *>? {
        // Kotlin's property syntax calls getVideoView on the resolved target.
        return resolveDelegate().videoView
    }

    override fun isSelectedQuiz(): Boolean {
        return resolveDelegate().isSelectedQuiz()
    }

    override fun getSessionId(): String? {
        return resolveDelegate().sessionId
    }

    override fun addUnreadQuiz(unreadCount: Int) {
        resolveDelegate().addUnreadQuiz(unreadCount)
    }

    override fun isSelectedChat(): Boolean {
        return resolveDelegate().isSelectedChat()
    }

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        super.onFragmentDetached(fm, f)
        // Compares by identity, so only the cached delegate's own detach resets the cache.
        // Detaches of other fragments leave it in place.
        if (f === resolveDelegate()) {
            currentDelegate = NullLiveDetailDelegate.instance
        }
    }

}
