package com.torleren.util

import com.torleren.bean.video.VideoDetailInfo

object CourseUtils {
    /** Whether both name the same video: both present with the same id. */
    @JvmStatic
    fun isSameVideo(video: VideoDetailInfo?, other: VideoDetailInfo?): Boolean =
        video != null && other != null && video.id == other.id
}
