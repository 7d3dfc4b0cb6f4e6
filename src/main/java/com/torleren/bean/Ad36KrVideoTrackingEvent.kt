package com.torleren.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 36氪事件上报
 *
 * @property creativeView 可跟踪创意或视频被播放或被展示时触发
 * @property start 可跟踪创意(视频)匹配且开始播放时触发
 * @property firstQuartile 可跟踪创意(视频)播放进度到达全部时长25％时触发
 * @property midPoint 可跟踪创意(视频)播放进度到达全部时长50％时触发
 * @property thirdQuartile 可跟踪创意(视频)播放进度到达全部时长75％时触发
 * @property complete 可跟踪创意(视频)播放完成时触发
 * @property pause 可跟踪创意(视频)匹配播放暂停时触发
 * @property resume 可跟踪创意(视频)播放恢复暂停时触发
 * @property skip 可跟踪创意(视频)被跳过时触发
 * @property mute 视频被静音时触发
 * @property unmute 视频被解除静音时触发
 * @property replay 可跟踪创意(视频)重播时触发
 * @property closeLinear 可跟踪创意(视频)关闭时触发
 * @property fullscreen 可跟踪创意(视频)全屏时触发
 * @property exitFullscreen 可跟踪创意(视频)退出全屏时触发
 * @property upscroll 视频向上滑动时触发
 * @property downscroll 视频向下滑动时触发
 */
@Parcelize
data class Ad36KrVideoTrackingEvent(
    val creativeView: Array<String>?,
    val start: Array<String>?,
    val firstQuartile: Array<String>?,
    val midPoint: Array<String>?,
    val thirdQuartile: Array<String>?,
    val complete: Array<String>?,
    val pause: Array<String>?,
    val resume: Array<String>?,
    val skip: Array<String>?,
    val mute: Array<String>?,
    val unmute: Array<String>?,
    val replay: Array<String>?,
    val closeLinear: Array<String>?,
    val fullscreen: Array<String>?,
    val exitFullscreen: Array<String>?,
    val upscroll: Array<String>?,
    val downscroll: Array<String>?,
) : Parcelable
