/*
 * Combines MediaPlayable and IdAble, adding a nullable url and summary for a video's details.
 */
package com.torleren.bean.video

import com.torleren.bean.IdAble
import com.torleren.bean.MediaPlayable

/**
 * 这里的`id`代表`video_id`或者`live_id`。
 */
interface BaseVideoDetailInfo : MediaPlayable, IdAble {

    val url: String?              // 视频url

    val summary: String?          // 视频主题内容·简介

}
