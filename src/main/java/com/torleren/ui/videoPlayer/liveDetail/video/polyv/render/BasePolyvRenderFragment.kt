/*
 * Base for Polyv live renderers: it builds a full-size FrameLayout, places the player fragment
 * from createPlayerFragment inside it, and exposes the player's playback speed through a
 * ProgressController. When the player child attaches, it receives the current pptShowListener and
 * a state observer that forwards each state code into the play-state value. Subclasses supply
 * bindPPTView to connect a PPT view to the player. The companion's init sets up the render logger
 * once, when the class is first used.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv.render

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.easefun.polyv.businesssdk.api.common.player.listener.IPolyvVideoViewListenerEvent
import com.easefun.polyv.businesssdk.api.common.ppt.IPolyvPPTView
import com.torleren.component_live.LiveNetComponent
import com.torleren.component_live.R
import com.torleren.lib_polyvplayer.player2.player.BasePolyvVideoFragment
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.PolyvRenderParams
import com.torleren.ui.videoPlayer.videoView.render.BaseRenderFragment
import com.torleren.ui.videoPlayer.videoView.render.ProgressController
import com.torleren.util.kotlin.getOrAddFragmentInContainer

/**
 * 直播渲染Fragment基类。
 *
 * 播放速率逻辑见[PlaySpeedController]实现。
 */
abstract class BasePolyvRenderFragment : BaseRenderFragment<PolyvRenderParams>() {

    companion object {

        init {
            LiveNetComponent.initRenderLogger()
        }

        /**
         * 同步状态。
         */
        private fun postPlayerState(fragment: BasePolyvRenderFragment, state: Int) {
            fragment.requirePlayStateValue().value = when (state) {
                -1 -> -1
                0 -> 0
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 4
                5 -> 5
                6 -> 6
                7 -> 7
                else -> state
            }
        }
    }

    /**
     * PPT显示监听器。
     */
    var pptShowListener: IPolyvVideoViewListenerEvent.OnPPTShowListener? = null

    /**
     * 播放速率控制器。
     */
    private inner class PlaySpeedController : ProgressController() {

        /**
         * Here progress means playback speed. Reads come straight from videoView.speed, and each
         * write sets the speed and then passes the new value to every listener.
         */
        override var progress: Float
            get() = playerFragment.videoView.speed
            set(progress) {
                playerFragment.videoView.speed = progress
                listeners.forEach { listener -> listener.invoke(progress) }
            }

        /**
         * Reports playing regardless of the player's real state.
         */
        override val isPlaying: Boolean
            get() = true

    }

    /**
     * Polyv直播播放器Fragment。
     */
    lateinit var playerFragment: BasePolyvVideoFragment<*>

    override val progressController: ProgressController by lazy { PlaySpeedController() }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        (childFragment as? BasePolyvVideoFragment<*>)?.run {
            // The listener is copied at attach time, so assigning pptShowListener afterwards does
            // not reach a player that is already attached.
            pptShowListener = this@BasePolyvRenderFragment.pptShowListener
            state.add { value ->
                postPlayerState(this@BasePolyvRenderFragment, value)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FrameLayout(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The params supplied by the parent are reused with both sizes forced to MATCH_PARENT; the
        // non-null cast throws if the view has no params yet.
        view.layoutParams = (view.layoutParams as ViewGroup.LayoutParams).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // The id is set before the child transaction because it is passed as the container id for
        // the player fragment.
        view.id = R.id.cl_content
        view.keepScreenOn = true

        // Passes the container id, the tag "video" and createPlayerFragment as the factory. The
        // result fills the lateinit playerFragment that other members rely on.
        playerFragment = childFragmentManager.getOrAddFragmentInContainer(
            view.id,
            "video",
            BasePolyvVideoFragment::class.java,
            false
        ) { createPlayerFragment() }
    }

    /**
     * 构建[BasePolyvVideoFragment]实例。
     */
    abstract fun createPlayerFragment(): BasePolyvVideoFragment<*>

    /**
     * 给[playerFragment]传递view。
     */
    abstract fun bindPPTView(view: IPolyvPPTView)

}
