/*
 * Tracks cast playback reported through the Lelink player callbacks, keeps the last state code,
 * position and duration, and serves them as a ProgressSource. Every state change goes through
 * updateState, which logs a stack trace and broadcasts the new code to the app package under
 * playState. While the state is 1 (set by onPreparing), completion, pause, position and stop
 * events are dropped. Start, stop, completion and error are also passed on to the
 * PlaybackCallback.
 */
package com.torleren.services.dlna

import android.content.Context
import android.content.Intent
import com.torleren.base.app.AppConstants
import com.torleren.lib_lelink.LelinkPlayListener
import com.torleren.services.PlaybackCallback
import com.torleren.services.ProgressSource
import com.torleren.services.ServiceActions
import com.torleren.ui.videoPlayer.videoView.accessory.PlayStateNames
import com.torleren.util.LogDispatcher

/**
 * 进行时的进行监听，保存进度。然后发送同步状态广播。
 */
class PlayStateListener(
    private val context: Context,
    private val listener: PlaybackCallback
) : LelinkPlayListener, ProgressSource {

    private var state = 0
    private var position = 0L
    private var duration = 0L

    private fun updateState(value: Int) {
        //这里记录调用堆栈
        LogDispatcher.debug(
            TAG,
            "currentState: ${PlayStateNames.nameOf(value)}",
            RuntimeException()
        )
        state = value
        context.sendBroadcast(
            Intent(ServiceActions.PLAY_STATE_ACTION).apply {
                `package` = AppConstants.PACKAGE_NAME
                putExtra("playState", value)
            })
    }

    /**
     * A duration of zero, as before the first position update, counts as unknown.
     */
    override fun isDurationUnknown() = duration == 0L

    fun getPosition() = position

    fun getState() = state

    fun getTotalDuration() = duration

    /**
     * State 1 (onPreparing) and state 3 (onLoading) both count as preparing.
     */
    fun isPreparing() =
        state == 1 || state == 3

    fun isPlaying() = state == 5

    fun onPreparing() = updateState(1)

    fun onDestroyed() = updateState(8)

    /**
     * Converting Long to Int keeps only the low 32 bits, so values beyond the Int range wrap.
     */
    override fun getCurrent() = position.toInt()

    override fun getDuration() = duration.toInt()

    override fun onCompletion() {
        if (state == 1) {
            LogDispatcher.debug(TAG, "onCompletion: 错误的收到了事件")
            return
        }
        // onCompletion and onStop both end in state 7 and both call listener.onStop.
        updateState(7)
        listener.onStop()
    }

    override fun onError(what: Int, extra: Int) {
        LogDispatcher.debug(TAG, "onError: $what $extra")
        // State -1 marks an error. The callback gets text such as "code: 1_2" for what 1 and extra
        // 2.
        updateState(-1)
        listener.onEvent("code: $what" + "_$extra")
    }

    override fun onLoading() = updateState(3)

    override fun onPause() {
        if (state == 1) {
            LogDispatcher.debug(TAG, "onPause: 错误的收到了事件")
            return
        }
        updateState(6)
    }

    override fun onPositionUpdate(duration: Long, position: Long) {
        if (state == 1) {
            LogDispatcher.debug(TAG, "onPositionUpdate: 错误的收到了事件")
            return
        }
        // Stored exactly as given, in whatever unit the player reports.
        this.position = position
        this.duration = duration
    }

    override fun onStart() {
        updateState(5)
        listener.onStart()
    }

    override fun onStop() {
        if (state == 1) {
            LogDispatcher.debug(TAG, "onStop: 错误的收到了事件")
            return
        }
        updateState(7)
        listener.onStop()
    }

    companion object {
        private const val TAG = "KW_PlayStateLePlayerLis"
    }
}
