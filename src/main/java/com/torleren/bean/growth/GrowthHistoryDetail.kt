/*
 * Holds three values, video_play, course_buy and video_time, all kept as strings rather than
 * numbers.
 */
package com.torleren.bean.growth

data class GrowthHistoryDetail(
    val video_play: String,
    val course_buy: String,
    val video_time: String
)
