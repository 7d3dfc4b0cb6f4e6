package com.torleren.ui.videoPlayer.liveDetail

import android.view.ViewGroup
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import com.easefun.polyv.cloudclassdemo.watch.a_2

/**
 * This is the shared no-op fallback. The private constructor keeps `instance` as the only object,
 * which the `is` checks in the delegate rely on.
 */
class NullLiveDetailDelegate private constructor() : a_2 {

    companion object{
        @JvmField
        val instance = NullLiveDetailDelegate()
    }

    override fun getVideoView(): PolyvCommonVideoView<*, *>? = null

    override fun getSessionId(): String? = null

    override fun c0(b: Boolean) {

    }

    /**
     * This returns the chat manager singleton rather than null, so callers still get a manager
     * when no fragment provides one.
     */
    override fun Z(): PolyvChatManager {
        return PolyvChatManager.getInstance()
    }

    override fun N(i: Int) {

    }

    override fun B(): ViewGroup? = null

    override fun U(string: CharSequence?) {
    }

    override fun d0(): ViewGroup? = null

    override fun e(b: Boolean) {

    }

    override fun m(): Boolean = false

    override fun j0(i: Int) {

    }

    override fun g0(): Boolean = false
}
