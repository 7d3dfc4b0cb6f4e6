/*
 * A shared base for fragments whose root view is a Polyv video view. In onViewCreated it captures
 * that view as the player and passes it, the PPT swap state and the PPT listener property to
 * PolyvPlayerHelper. In onDestroyView it releases and destroys the player. Subclasses must return
 * a VideoView from onCreateView, because the base casts the root view to that type.
 */
package com.torleren.lib_polyvplayer.player2.player

import android.os.Bundle
import android.view.View
import com.easefun.polyv.businesssdk.api.common.player.listener.IPolyvVideoViewListenerEvent
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView
import com.torleren.base.fragment.BaseFragment
import com.torleren.lib_polyvplayer.util.PolyvPlayerHelper

/**
 * 直播-封装视频逻辑-视频Fragment
 */
abstract class BasePolyvVideoFragment<VideoView : PolyvCommonVideoView<*, *>> : BaseFragment() {
    private val tag: String = "KW_PolyvVideoVideoFragment"

    /**
     * 播放器
     */
    lateinit var videoView: VideoView

    /**
     * ppt状态监听
     */
    var pptShowListener: IPolyvVideoViewListenerEvent.OnPPTShowListener? = null

    /**
     * Ppt状态
     */
    var state: PptSwapState = PptSwapState()

    override fun onDestroyView() {
        super.onDestroyView()
        // Release runs before destroy, while the player still exists. A fresh player is assigned
        // on the next onViewCreated.
        videoView.release(true)
        videoView.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast fails unless the subclass's onCreateView returned a VideoView as the root.
        videoView = view as VideoView
        // The property reference is passed rather than its current value, so a listener assigned
        // after this call is still reachable through it.
        PolyvPlayerHelper.setupVideoView(requireContext(), videoView, state, ::pptShowListener)
    }
}
