/*
 * Parcelable talker section made of a list of entries, a title and a type code.
 */
package com.torleren.bean.talker

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TalkerDetailSection(
    val list: List<TalkerDetailSectionBean> = emptyList(),
    val title: String = "",
    val type: Int = 0
) : Parcelable {
    /**
     * Values for type; the default type of 0 matches none of these constants.
     */
    companion object {
        /** 全景 */
        const val TALKER_SCENE = 1

        /** 切片（抖音） */
        const val TALKER_TIKTOK = 2

        /** 切片（视频） */
        const val TALKER_VIDEO = 3

        /** 直播（实操） */
        const val TALKER_COURSE = 4

        /** 直播（路演） */
        const val TALKER_ROADSHOW = 5
    }
}
