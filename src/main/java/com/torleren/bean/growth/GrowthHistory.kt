/*
 * Bundles a GrowthHistoryDetail with lists of Course and VideoDetailInfo; only hasMoreCourse can
 * change, and it starts as false.
 */
package com.torleren.bean.growth

import com.torleren.bean.course.Course
import com.torleren.bean.video.VideoDetailInfo

data class GrowthHistory(
    val grow: GrowthHistoryDetail,
    val course: List<Course>,
    val history: List<VideoDetailInfo>,
    var hasMoreCourse: Boolean = false
)
