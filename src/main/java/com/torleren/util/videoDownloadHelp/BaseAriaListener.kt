/*
 * Turns download-library task callbacks into `VideoDownloadState` changes and logs every callback
 * it receives. Subclasses implement only `updateState`, and each lifecycle callback maps to one
 * state. `onPre`, `onTaskPre`, `onTaskResume` and `onTaskStart` report STARTED. Stop and cancel
 * report CANCELLED, completion reports SUCCESS, waiting reports WAITING, and failure reports
 * FAILURE. Running progress, missing breakpoint support and the per-peer callbacks of segmented
 * downloads are only logged.
 */
package com.torleren.util.videoDownloadHelp

import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.scheduler.M3U8PeerTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.torleren.bean.VideoDownloadState
import com.torleren.util.LogDispatcher

abstract class BaseAriaListener : M3U8PeerTaskListener, DownloadTaskListener {
    companion object {
        private const val TAG = "KW_BaseAriaListener"
    }

    /**
     * This is the single hook through which state leaves this class. One task usually reports
     * STARTED several times (`onPre`, `onTaskPre`, `onTaskStart`), so implementations must
     * tolerate the same state arriving repeatedly.
     */
    abstract fun updateState(task: DownloadTask, state: VideoDownloadState)

    override fun onNoSupportBreakPoint(task: DownloadTask) {
        LogDispatcher.debug(TAG, "onNoSupportBreakPoint: $task")
    }

    override fun onPre(task: DownloadTask) {
        LogDispatcher.debug(TAG, "onPre: ${task.downloadEntity}")
        updateState(task, VideoDownloadState.STARTED)
    }

    override fun onTaskCancel(task: DownloadTask) {
        LogDispatcher.debug(TAG, "onTaskCancel: ${task.downloadEntity}")
        updateState(task, VideoDownloadState.CANCELLED)
    }

    override fun onTaskComplete(task: DownloadTask) {
        LogDispatcher.debug(TAG, "onTaskComplete: ${task.downloadEntity}")
        updateState(task, VideoDownloadState.SUCCESS)
    }

    /**
     * Both arguments may be null here. With a null task the failure is only logged and no FAILURE
     * state is reported, because there is no task to attach it to.
     */
    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        LogDispatcher.error(TAG, "fail ${task?.downloadEntity}", e)
        if (task != null) {
            updateState(task, VideoDownloadState.FAILURE)
        }
    }

    override fun onTaskPre(task: DownloadTask) {
        LogDispatcher.debug(TAG, "onTaskPre: ${task.downloadEntity}")
        updateState(task, VideoDownloadState.STARTED)
    }

    override fun onTaskResume(task: DownloadTask) {
        LogDispatcher.debug(TAG, "onTaskResume: ${task.downloadEntity}")
        updateState(task, VideoDownloadState.STARTED)
    }

    /**
     * Running progress deliberately produces no state change, so `updateState` is not called for
     * each progress tick.
     */
    override fun onTaskRunning(task: DownloadTask) {
        LogDispatcher.debug(TAG, "onTaskRunning: ${task.downloadEntity}")
    }

    override fun onTaskStart(task: DownloadTask) {
        LogDispatcher.debug(TAG, "onTaskStart: ${task.downloadEntity}")
        updateState(task, VideoDownloadState.STARTED)
    }

    /**
     * A stop reports the same CANCELLED state as a real cancel, so consumers of `updateState`
     * cannot tell a paused task from a cancelled one.
     */
    override fun onTaskStop(task: DownloadTask) {
        LogDispatcher.debug(TAG, "onTaskStop: ${task.downloadEntity}")
        updateState(task, VideoDownloadState.CANCELLED)
    }

    override fun onWait(task: DownloadTask) {
        LogDispatcher.debug(TAG, "onWait: ${task.downloadEntity}")
        updateState(task, VideoDownloadState.WAITING)
    }

    /**
     * The three peer callbacks fire per segment of an M3U8 download and only log. A failed peer
     * does not mark the task failed here.
     */
    override fun onPeerComplete(url: String, peerAddr: String, peerIndex: Int) {
        LogDispatcher.debug(TAG, "onPeerComplete: $peerIndex $peerAddr")
    }

    override fun onPeerFail(url: String, peerAddr: String, peerIndex: Int) {
        LogDispatcher.debug(TAG, "onPeerFail: $peerIndex $peerAddr")
    }

    override fun onPeerStart(url: String, peerAddr: String, peerIndex: Int) {
        LogDispatcher.debug(TAG, "onPeerStart: $peerIndex $peerAddr")
    }
}
