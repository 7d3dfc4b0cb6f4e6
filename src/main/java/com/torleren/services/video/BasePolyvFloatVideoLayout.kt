/*
 * Adapts a Polyv video view to the float video layout's player contract. Playback calls go
 * straight to the view, while state codes from the player are recorded and turned into loading,
 * error, state-changed and state-saved notifications. Speed is fixed at 1.0, and speed changes are
 * refused with false.
 */
package com.torleren.services.video

import android.content.Context
import android.view.View
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView
import com.torleren.bean.video.BaseVideoDetailInfo
import com.torleren.component_media.R
import com.torleren.lib_polyvplayer.util.PolyvPlayerHelper
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.PolyvRenderParams

/**
 * Polyv浮窗视频布局
 */
abstract class BasePolyvFloatVideoLayout<VideoDetail : BaseVideoDetailInfo, PolyvVideoView : PolyvCommonVideoView<*, *>>(
        context: Context
) : BaseFloatVideoContentLayout<VideoDetail, PolyvRenderParams, PolyvVideoView>(context) {
    init {
        // The listener is registered in init, so the view from the base class reports state from
        // the first load, and the lambda routes every code through the companion handler.
        PolyvPlayerHelper.setOnPlayerStateChangedListener(context, videoView, {
            onPlayerStateChanged(this@BasePolyvFloatVideoLayout, it)
        }, null)
    }

    private var playerState = 0
    // 状态 1、3 时显示加载中
    override fun isPrepared(): Boolean = playerState == 1
            || playerState == 3

    override fun isPlaying(): Boolean = videoView.isPlaying

    override fun getBufferPercentage() = videoView.bufferPercentage

    override fun getCurrentPosition(): Int {
        val duration = videoView.duration
        val currentPosition = videoView.currentPosition
        // Reports 0 at the end of playback or while the duration is unknown. Duration 60000 with
        // position 60000 gives 0, duration 0 gives 0, and duration 60000 with position 15000 gives
        // 15000.
        return if (currentPosition == duration || duration <= 0) 0 else currentPosition
    }

    override fun getDuration(): Int = videoView.duration

    override fun pausePlayback() = videoView.pause()

    override fun releasePlayer() {
        videoView.release(true)
        videoView.destroy()
    }

    override fun seekTo(msec: Int) = videoView.seekTo(msec)
    override fun play() = videoView.start()

    override fun getSpeed(): Float = 1.0f

    override fun setPlaybackSpeed(speed: Float): Boolean = false

    companion object {
        /**
         * 处理Polyv播放器回调的状态码
         */
        private fun onPlayerStateChanged(layout: BasePolyvFloatVideoLayout<*, *>, state: Int) {
            // The state is stored before the checks, so isPrepared below tests the new code. The
            // branches are tried in order, so -1 goes to error, and 1 or 3 show the loading image
            // and text.
            layout.playerState = state
            when {
                state == -1 ->
                    layout.notifyError("code: $state")
                layout.isPrepared() ->
                    layout.showState(R.mipmap.state_loading, R.string.view_videoHelper_loadingVideo)
                // Code 5 hides the status text and the black cover and notifies the base layout,
                // code 7 only calls notifyStateSaved, and other codes just update playerState.
                state == 5 -> {
                    layout.stateText.visibility = View.GONE
                    layout.blackView.visibility = View.GONE
                    layout.notifyStateChanged()
                }
                state == 7 -> layout.notifyStateSaved()
            }
        }
    }
}
