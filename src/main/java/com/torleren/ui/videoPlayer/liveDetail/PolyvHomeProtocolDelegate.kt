package com.torleren.ui.videoPlayer.liveDetail

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import com.easefun.polyv.cloudclassdemo.watch.a_2

/**
 * 将协议调用转发给FragmentManager中第一个实现该协议的Fragment，未找到时使用空实现；
 * */
class PolyvHomeProtocolDelegate(private val fragmentManager: FragmentManager) : FragmentManager.FragmentLifecycleCallbacks(), a_2 {

    private var currentDelegate: a_2 = NullLiveDetailDelegate.instance

    /**
     * The fragment list is searched only while the fallback is held. A found delegate is cached
     * until detached. While none is found, every call searches again.
     */
    private fun resolveDelegate(): a_2 {
        if (currentDelegate is NullLiveDetailDelegate) {
            // Only top-level fragments of this manager are checked, and the first one implementing
            // a_2 wins.
            val find = fragmentManager.fragments.find { fragment -> fragment is a_2 } as a_2?
            currentDelegate = find ?: NullLiveDetailDelegate.instance
        }
        return currentDelegate
    }

    override fun c0(f: Boolean) {
        resolveDelegate().c0(f)
    }

    override fun Z(): PolyvChatManager? {
        return resolveDelegate().Z()
    }

    override fun N(i: Int) {
        resolveDelegate().N(i)
    }

    override fun B(): ViewGroup? {
        return resolveDelegate().B()
    }

    override fun U(string: CharSequence?) {
        resolveDelegate().U(string)
    }

    override fun d0(): ViewGroup? {
        return resolveDelegate().d0()
    }

    override fun e(b: Boolean) {
        resolveDelegate().e(b)
    }

    /**
     * The Kotlin property access calls getVideoView() on the resolved delegate.
     */
    override fun getVideoView(): PolyvCommonVideoView<*, *>? {
        return resolveDelegate().videoView
    }

    override fun m(): Boolean {
        return resolveDelegate().m()
    }

    override fun getSessionId(): String? {
        return resolveDelegate().sessionId
    }

    override fun j0(progress: Int) {
        resolveDelegate().j0(progress)
    }

    override fun g0(): Boolean {
        return resolveDelegate().g0()
    }

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        super.onFragmentDetached(fm, f)
        // Identity check against the cached delegate. Resetting to the fallback makes the next
        // call search again.
        if (f === resolveDelegate()) {
            currentDelegate = NullLiveDetailDelegate.instance
        }
    }

}
