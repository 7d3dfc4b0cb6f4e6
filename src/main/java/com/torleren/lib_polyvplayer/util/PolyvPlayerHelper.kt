package com.torleren.lib_polyvplayer.util

import android.content.Context
import com.easefun.polyv.businesssdk.api.common.player.listener.IPolyvVideoViewListenerEvent
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView
import com.easefun.polyv.businesssdk.model.video.PolyvBaseVideoParams
import com.easefun.polyv.cloudclass.playback.video.PolyvPlaybackVideoView
import com.torleren.lib_polyvplayer.player2.player.PptSwapState

/**
 * Sets up the Polyv video views and reports their states as codes: 1 preparing, 2 prepared,
 * 5 playing, 7 ended, -1 error. Errors and plays are also told to the render log listener.
 */
object PolyvPlayerHelper {
    /** The play mode of the live cloud class. */
    private const val PLAY_MODE_LIVE = 1002

    /** The play mode of a recording. */
    private const val PLAY_MODE_VOD = 1001

    private var renderLogListener: ((String) -> Unit)? = null

    @JvmStatic
    fun setRenderLogListener(listener: ((String) -> Unit)?) {
        renderLogListener = listener
    }

    /** Reports the view's states into [state]; PPT visibility goes to the current [pptShowListener]. */
    fun setupVideoView(
        context: Context,
        videoView: PolyvCommonVideoView<*, *>,
        state: PptSwapState,
        pptShowListener: () -> IPolyvVideoViewListenerEvent.OnPPTShowListener?
    ) = setOnPlayerStateChangedListener(context, videoView, state::changeState, pptShowListener)

    @JvmStatic
    fun setOnPlayerStateChangedListener(
        context: Context,
        videoView: PolyvCommonVideoView<*, *>,
        listener: (Int) -> Unit,
        pptShowListener: (() -> IPolyvVideoViewListenerEvent.OnPPTShowListener?)?
    ) {
        videoView.setOnPreparedListener(object : IPolyvVideoViewListenerEvent.OnPreparedListener {
            override fun onPreparing() = listener(1)

            override fun onPrepared() = listener(2)
        })
        // Playing is told apart from prepared, as a caller may take the prepared listener over.
        videoView.setOnVideoPlayListener { listener(5) }
        videoView.setOnErrorListener { what, extra ->
            renderLogListener?.invoke("${context.packageName}: play error what=$what extra=$extra")
            listener(-1)
        }
        videoView.setOnCompletionListener { listener(7) }
        videoView.setOnPPTShowListener(object : IPolyvVideoViewListenerEvent.OnPPTShowListener {
            override fun showPPTView(visibility: Int) {
                pptShowListener?.invoke()?.showPPTView(visibility)
            }

            override fun showNoPPTLive(noLive: Boolean) {
                pptShowListener?.invoke()?.showNoPPTLive(noLive)
            }
        })
    }

    /** Logs what the view now plays. */
    @JvmStatic
    fun afterPlay(videoView: PolyvCommonVideoView<*, *>, videoParams: PolyvBaseVideoParams) {
        renderLogListener?.invoke("play ${videoView.javaClass.simpleName} as ${videoParams.viewerId}")
    }

    @JvmStatic
    fun <P : PolyvBaseVideoParams> playWithParams(videoView: PolyvCommonVideoView<P, *>, videoParams: P) {
        videoView.playByMode(videoParams, if (videoView is PolyvPlaybackVideoView) PLAY_MODE_VOD else PLAY_MODE_LIVE)
        afterPlay(videoView, videoParams)
    }
}
