/*
 * Keeps the VideoDownloadInfo of each Aria task, keyed by its Aria id, and turns Aria callbacks
 * into updates of those objects. Callbacks for ids never passed to addInfo are ignored, so a
 * task's info must be added before its events have any effect. Each update is posted to
 * resultLiveData on the main thread as a VideoDownloadResultEvent, where observers pick it up.
 */
package com.torleren.util.videoDownloadHelp

import androidx.lifecycle.MutableLiveData

import com.arialyy.aria.core.task.DownloadTask
import com.torleren.bean.VideoDownloadInfo
import com.torleren.bean.VideoDownloadState
import com.torleren.bean.event.VideoDownloadResultEvent
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.util.AppTaskExecutor

/**
 * Describe: 视频下载信息的追踪
 *           [addInfo] 向[infoMap]对象添加数据
 *           [removeInfo] 从[infoMap]对象移除数据
 *           [resultLiveData] 在视频任务状态改变的时候，发射信息
 */
object VideoDownloadTracker : BaseAriaListener() {
    private val infoMap = HashMap<Long, VideoDownloadInfo>() //Long 对应任务 downloadId
    private val resultLiveData: MutableLiveData<VideoDownloadResultEvent> = MutableLiveData()

    override fun onTaskRunning(task: DownloadTask) {
        super.onTaskRunning(task)
        // Progress updates mark the info LOADING and are not saved, unlike the other states
        // handled in updateState.
        infoMap[task.entity.id]?.let {
            it.state = VideoDownloadState.LOADING
            it.fileLength = task.entity.fileSize
            it.setProgress(task.currentProgress)
            // Set on the main thread, so rapid events of several downloads all reach the observers.
            val event = VideoDownloadResultEvent(it)
            AppTaskExecutor.runOnMainThread { resultLiveData.value = event }
        }
    }

    override fun updateState(task: DownloadTask, state: VideoDownloadState) {
        infoMap[task.entity.id]?.let {
            it.state = state
            it.fileLength = task.entity.fileSize
            val event = VideoDownloadResultEvent(it)
            AppTaskExecutor.runOnMainThread { resultLiveData.value = event }
            // Every state but LOADING is written to the saved record, as the file downloader's listener does.
            if (state != VideoDownloadState.LOADING) VideoInfoSaveHelp.save(it)
        }
    }

    fun getResultLiveData(): MutableLiveData<VideoDownloadResultEvent> {
        return resultLiveData
    }

    fun findInfoByDetail(detailInfo: VideoDetailInfo): VideoDownloadInfo? {
        // Linear scan by video detail id; if several entries share a detail, the one returned
        // depends on HashMap order.
        return infoMap.entries.firstOrNull{
            detailInfo.id == it.value.videoDetailInfo?.id
        }?.value
    }

    fun addInfo(downloadInfo: VideoDownloadInfo) {
        // An info whose id is already present replaces the earlier entry.
        infoMap[downloadInfo.ariaDownloadId] = downloadInfo
    }

    fun removeInfo(downloadInfo: VideoDownloadInfo) {
        // Removing through the iterator allows deleting while walking the map, and every entry
        // that sameTo matches is removed, not just the first.
        val iterator = infoMap.entries.iterator()
        while(iterator.hasNext()){
            if (downloadInfo.sameTo(iterator.next().value)){
                iterator.remove()
            }
        }
    }

}
