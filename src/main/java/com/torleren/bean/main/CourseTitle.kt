/*
 * Models a titled, sorted group of course sections with an ad flag, plus resource kind constants.
 */
package com.torleren.bean.main

import com.torleren.bean.AdIdEnable

/**
 * Every property has a default, so an instance can be built with no arguments.
 */
data class CourseTitle(
    var data: List<CourseSection> = emptyList(),
    val id: Int = 0,
    val sort: Int = 0,
    val title: String = "",
    override val ad_show: Int = 0
) : AdIdEnable {
    /**
     * The RES_ constants run from 1 to 7; this class never reads them.
     */
    companion object {
        /**
         * 1 今日特让
         */
        const val RES_TODAY = 1

        /**
         * 2 超级推荐
         */
        const val RES_SUPER = 2

        /**
         * 3 猜你喜欢
         */
        const val RES_LIKE = 3

        /**
         * 4 我的声音
         */
        const val RES_VOICE = 4

        /**
         * 5 所有课程
         */
        const val RES_COURSE = 5

        /**
         * 6 总资源数
         */
        const val RES_NUM = 6

        /**
         * 7分类推荐
         */
        const val RES_RECOMMEND = 7
    }
}
