/*
 * Hosts an IJK player view in a fragment and turns its callbacks into integer play-state values on
 * the LiveData from BaseRenderFragment. onCreateView builds the player view and onViewCreated
 * wires its listeners to the private handlers. onDestroyView releases the player, so playerView
 * can only be used between those calls. Playback speed is kept in speed and applied again through
 * SpeedControl each time the player finishes preparing.
 */
package com.torleren.ui.videoPlayer.videoView.render

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.updateLayoutParams

import app.analytics.StatisticsHelper

import com.torleren.lib_ijkhelper.util.IjkPlayExtra
import com.torleren.util.LogDispatcher
import com.torleren.widget.video2.IjkVideoWrapperView

import tv.danmaku.ijk.media.player.IMediaPlayer

abstract class BaseIjkRenderFragment<PlayConfig> : BaseRenderFragment<PlayConfig>() {

    companion object {
        private const val logTag = "KW_BaseIjkRenderF"
    }

    /**
     * @see onCreateView
     * @see onDestroyView
     * Fragment的创建与销毁对应着IJK播放器的创建与销毁。
     */
    lateinit var playerView: IjkVideoWrapperView

    // <editor-fold desc="进度控制">
    private var speed: Float = 1F

    /**
     * 倍速实现。
     */
    private inner class SpeedControl : ProgressController() {
        /**
         * True only while IjkPlayExtra finds a speed changer for the current video view;
         * onPlayerPrepared uses this to decide whether the stored speed can be applied again.
         */
        override val isPlaying: Boolean get() = IjkPlayExtra.getSpeedChanger(playerView.videoView) != null

        override var progress: Float
            get() = speed
            set(value) {
                // The new speed is stored and passed to listeners only when a speed changer exists
                // and its setSpeed result is non-null; otherwise the assignment is dropped and
                // speed keeps its old value.
                if (IjkPlayExtra.getSpeedChanger(playerView.videoView)?.setSpeed(value) != null) {
                    speed = value
                    listeners.forEach { f -> f(value) }
                }
            }
    }

    // 所有进度、倍速控制收束到此对象
    private val speedController by lazy { SpeedControl() }

    override val progressController: ProgressController
        get() = speedController
    // </editor-fold>

    private fun onPlayerPrepared(player: IMediaPlayer) {
        progressController.run {
            // After each prepare, a player that supports speed change gets the stored speed again,
            // so 1.5 stays 1.5 on a new source; otherwise speed falls back to 1.
            if (isPlaying) progress = speed else  speed = 1F
        }
    }

    private fun onPlayerCompletion(player: IMediaPlayer) {
        LogDispatcher.info(logTag, "onViewCreated: onCompletion")

        val value = 7

        val playStateValue = requirePlayStateValue()

        // Writing only on change keeps observers from getting the same state twice in a row; every
        // handler below uses the same guard.
        if (playStateValue.value != value) {
            playStateValue.value = value
        }
    }

    private fun onPlayerSeekComplete(player: IMediaPlayer) {
        LogDispatcher.info(logTag, "onViewCreated: onSeekComplete")

        val value = 5

        val playStateValue = requirePlayStateValue()

        if (playStateValue.value != value) {
            playStateValue.value = value
        }
    }

    /**
     * Always returns true, which under the IMediaPlayer listener contract marks the error as
     * handled; the recorded exception includes the play config text.
     */
    private fun onPlayerError(player: IMediaPlayer, what: Int, extra: Int): Boolean = true.also {
        StatisticsHelper.recordException(
            Thread.currentThread(),
            "ijkRenderFragment",
            "ijkPlayer-onError $what $extra\n$playConfig",
            null
        )
        LogDispatcher.info(logTag, "onViewCreated: onError $player $what $extra")

        val value = -1

        val playStateValue = requirePlayStateValue()

        if (playStateValue.value != value) {
            playStateValue.value = value
        }
    }

    private fun onPlayerInfo(player: IMediaPlayer?, what: Int, extra: Int): Boolean =
        true.also {
            LogDispatcher.info(logTag, "onViewCreated: onInfo $player $what $extra")
            // Only the three listed info codes change state; any other code leaves the state as it
            // is through the labelled return, and the handler still returns true.
            val value: Int = when (what) {
                IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> 5 //视频开始渲染
                IMediaPlayer.MEDIA_INFO_BUFFERING_START -> 3 //视频进入缓冲状态
                IMediaPlayer.MEDIA_INFO_BUFFERING_END -> 5 //视频缓冲状态结束
                else -> return@also
            }

            val playStateValue = requirePlayStateValue()

            if (playStateValue.value != value) {
                playStateValue.value = value
            }
        }

    //视频状态，将播放器状态转为播放状态值
    private fun onPlayStatusChanged(statusFrom: Int, statusTo: Int) {
        LogDispatcher.info(logTag, "onViewCreated: onPlayStatusChanged $statusFrom $statusTo")
        // Player statuses -1 through 2 pass through unchanged, and 3, 4 and 5 become 5, 6 and 7;
        // any other status is ignored. For example, a move to 4 posts 6.
        val playState: Int = when (statusTo) {
            -1 -> -1
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 5
            4 -> 6
            5 -> 7
            else -> return
        }

        val playStateValue = requirePlayStateValue()
        if (playState != playStateValue.value) {
            playStateValue.value = playState
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This ties the player's life to the view, so a recreated view gets a new player from
        // onCreateView.
        playerView.release(true) //销毁就停止
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        playerView = IjkVideoWrapperView(requireContext())
        playerView.keepScreenOn = true
        return playerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Makes the player fill its container; updateLayoutParams requires the view to already
        // carry layout params.
        view.updateLayoutParams<ViewGroup.LayoutParams> {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        playerView.run {
            setOnPreparedListener { player -> onPlayerPrepared(player) }
            setOnInfoListener { player, what, extra -> onPlayerInfo(player, what, extra) }
            setOnErrorListener { player, what, extra -> onPlayerError(player, what, extra) }
            setOnCompletionListener { player -> onPlayerCompletion(player) }
            setOnSeekCompleteListener { player -> onPlayerSeekComplete(player) }
            addVideoListener { from, to -> onPlayStatusChanged(from, to) }
        }
    }
}
