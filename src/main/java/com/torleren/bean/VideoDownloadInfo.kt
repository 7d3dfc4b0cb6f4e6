/*
 * Stores one video download record: ids, target file, length, resolution, URL, finish time and
 * state, plus transient runtime fields that Java serialization skips. setProgress derives
 * downloadSpeed from the bytes gained since the last call divided by the elapsed seconds, then
 * advances preSpeedTime, so the first speed is measured from object creation. sameTo matches
 * records by their video detail through CourseUtils.isSameId.
 */
package com.torleren.bean

import androidx.databinding.ObservableBoolean

import com.torleren.bean.video.VideoDetailInfo
import com.torleren.bean.video.VideoResolutionDefine
import com.torleren.util.CourseUtils

data class VideoDownloadInfo(
    var downloadId: Int = 0,
    var ariaDownloadId: Long = -1,
    var mediaFile: String? = null,
    private var progress: Long = 0,
    var fileLength: Long = 0,
    var videoDetailInfo: VideoDetailInfo? = null,
    var sohuVideoResolution: Int = 0,
    var videoResolutionDefine: VideoResolutionDefine? = null,
    var downloadUrl: String? = null,// todo 目前是视频下载地址
    var finishTime: Long = 0,
    @Transient var downloadSpeed: Int = 0,
    @Transient var preSpeedTime: Long = System.currentTimeMillis(),
    var state: VideoDownloadState? = null,
    @Transient var fileSaveDir: String? = null,
    @Transient override val delete: ObservableBoolean = ObservableBoolean(false)//删除选择标志
) : DeleteMode {

    fun getProgress(): Long = progress

    /**
     * 更新进度，并根据与上次更新的时间差计算下载速度
     */
    fun setProgress(progress: Long) {
        val t = System.currentTimeMillis()
        val time = preSpeedTime
        // Updates in the same millisecond divide by one second instead of zero; for example, 1000
        // to 3000 bytes over 500 ms gives 2000 / 0.5 = 4000 per second.
        var tt = if (t == time) {
            1f
        } else {
            (t - time) / 1000f
        }
        downloadSpeed = ((progress - this.progress) / tt).toInt()
        preSpeedTime = t
        this.progress = progress
    }

    fun sameTo(other: VideoDownloadInfo?): Boolean {
        if (this === other) return true
        if (other == null) return false
        return CourseUtils.isSameId(videoDetailInfo, other.videoDetailInfo)
    }
}
