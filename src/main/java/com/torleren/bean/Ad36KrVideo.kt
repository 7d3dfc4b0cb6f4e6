package com.torleren.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 视频广告物料
 */
@Parcelize
data class Ad36KrVideo(
    // 视频时长
    val duration: Int?,
    // 视频ID
    val video_id: String?,
    // 过期时间
    val expire_time: Long?,
    // 视频流投放方式
    val delivery: Int?,
    // 视频文件格式
    val format: Int?,
    // 视频 URL 地址
    val src: String?,
    // 视频文件大小
    val size: Int?,
    // 视频码率
    val bitrate: Int?,
    // 视频上报
    val tracking_event: Ad36KrVideoTrackingEvent?
) : Parcelable
