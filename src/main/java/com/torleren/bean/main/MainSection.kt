/*
 * Describes one home-page section: its resource kind, layout code and item list, plus the ad_show
 * flag that AdIdEnable requires. The page and data fields are mutable, so they can be replaced
 * after construction.
 */
package com.torleren.bean.main

import com.torleren.bean.AdIdEnable

/**
 * 头部推荐Section项
 */
data class MainSection(
    val id: Int, val title: String, var page: String?,
    val res_type: Int,//1为视频 2为课程 3为语音 4为直播语音
    val view_type: Int,
    val ischange: Int,
    var data:List<MainSectionBean>,
    override val ad_show: Int = 0
) : AdIdEnable{

    companion object{
        /**
         * 直播以data.type为准
         */
        const val RES_MIXING = -1
        /**
         * These are the codes compared with res_type, and values 1 to 4 match the field's inline
         * note.
         */
        const val RES_VIDEO = 1
        const val RES_COURSE = 2
        const val RES_SPEECH = 3
        const val RES_LIVE_SPEECH = 4
        const val RES_VIDEO_SPECIAL = 5 // 视频专辑
        const val RES_COURSE_BUNDLE = 6 //课程捆绑包
        const val RES_TALKER = 7
        const val RES_LIVE_TALKER = 8
        const val RES_VOICE_SCHOOL = 9

        /**
         * These are the codes compared with view_type. VIEW_TYPE_3 and LIVE_VIEW_TYPE_3 are both
         * 3, so the field being read decides the meaning.
         */
        const val VIEW_TYPE_2 = 2
        const val VIEW_TYPE_3 = 3
        const val VIEW_TYPE_5 = 5
        const val VIEW_TYPE_6 = 6

        //直播类型从data.type获取
        const val LIVE_VIEW_TYPE_1 = 1
        const val LIVE_VIEW_TYPE_3 = 3

        const val LIVE_VIEW_TYPE_4 = 4
        const val LIVE_VIEW_TYPE_7 = 7
        const val LIVE_VIEW_TYPE_8 = 8
    }
}
