/*
 * Groups a nullable talker with five nullable sections, each carrying its own list, title and
 * type.
 */
package com.torleren.bean.talker

import com.torleren.bean.user.Talker

data class TalkerDetailBean(
    val talker: Talker?,
    /** 实操 */
    val course: TalkerDetailSection?,
    val jinju: TalkerDetailSection?,
    /** 视频 */
    val video: TalkerDetailSection?,
    /** 全景 */
    val scene: TalkerDetailSection?,
    /** 路演 */
    val roadshow: TalkerDetailSection?,
)
