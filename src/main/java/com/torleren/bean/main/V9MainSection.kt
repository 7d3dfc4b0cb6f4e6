/*
 * Holds one section of a main screen as a plain data record: an id and title, optional links and
 * text, an integer view_type that selects the section's layout, an ad id required by AdIdAble, and
 * the entries shown in the section. The companion object names each view_type code. The record has
 * no logic of its own, so the meaning of a flag comes from the code that reads it.
 */
package com.torleren.bean.main

import com.torleren.bean.AdIdAble

/**
 * Every constructor property has a default, so an instance can be built with no arguments:
 * nullable strings default to null and the rest to 0, an empty string or an empty list. Only data
 * is a var, so the entries can be replaced after creation while the other fields stay fixed.
 * Because data is in the primary constructor, replacing it changes the equals and hashCode
 * results, which matters if a section is kept in a set or used as a map key.
 */
data class V9MainSection(
    val id: Int = 0,
    val title: String = "",
    val more_page: String? = null,
    val placeholder_text: String? = null,
    val view_type: Int = 0,
    override val ad_id: String? = null,
    val is_change: Int = 0,
    val request_url: String? = null,
    var data: List<MainSectionBean> = listOf()
) : AdIdAble {

    /**
     * The codes do not form a contiguous range: most run from 1 to 37, one is -2, and no constant
     * uses 32. Code that dispatches on view_type should therefore compare against these names
     * rather than test a range or use the code as an array index. Constants declared with no
     * stated type are still Int.
     */
    companion object {
        /**
         * 上部导航栏。
         */
        const val VIEW_TYPE_TOP_TAB_BAR: Int = 1

        /**
         * 功能列表
         */
        const val VIEW_TYPE_MENUS: Int = 2

        /**
         * 分类导航
         */
        const val VIEW_TYPE_CATEGORY: Int = 3

        /**
         * 底部导航
         */
        const val VIEW_TYPE_BOTTOM_NAVIGATION: Int = 4

        /**
         * 搜索入口
         */
        const val VIEW_TYPE_SEARCH_ICON: Int = 5

        /**
         * 搜索条
         */
        const val VIEW_TYPE_SEARCH_BAR: Int = 6

        /**
         * bannerView
         */
        const val VIEW_TYPE_BANNER: Int = 7

        /**
         * 文字直播列表（用于首页轮播）
         */
        const val VIEW_TYPE_LIVE_TEXT: Int = 8

        /**
         * 首页分类导航，平铺分页  条目较多时有指示
         */
        const val VIEW_TYPE_TILE_PAGER: Int = 9

        /**
         * 今日最佳（讲台视图）
         */
        const val VIEW_TYPE_PODIUM: Int = 10

        /**
         * 时光轴（直播）
         */
        const val VIEW_TYPE_LIVE_TIMELINE: Int = 11

        /**
         * 折叠滚动直播列表
         */
        const val VIEW_TYPE_LIVE_SCROLL: Int = 12

        /**
         * 演讲
         */
        const val VIEW_TYPE_LIVE_SPEECH: Int = 13

        /**
         * 大图 （左） 小图（右）
         */
        const val VIEW_TYPE_BIG_LITTLE: Int = 14

        /**
         * 大图
         */
        const val VIEW_TYPE_BIG: Int = 15

        /**
         * 普通视频方格
         */
        const val VIEW_TYPE_VIDEO_LITTLE: Int = 16

        /**
         * 摘要视频 （两行）
         */
        const val VIEW_TYPE_VIDEO_TWO_ROW: Int = 17

        /**
         * 抖音风格 （两行）
         */
        const val VIEW_TYPE_TIKTOK_TWO_ROW: Int = 18

        /**
         * 直播课程小方格列表
         */
        const val VIEW_TYPE_COURSE_LITTLE: Int = 19

        /**
         * 短视频直播课程（两行）
         */
        const val VIEW_TYPE_COURSE_TWO_ROW: Int = 20

        /**
         * 直播课程大图列表（大图）
         */
        const val VIEW_TYPE_BIG_COURSE: Int = 21

        /**
         * 直播课程大图列表 左右滑动
         */
        const val VIEW_TYPE_COURSE_BUNDLE_SCROLL: Int = 22

        /**
         * 名人堂 左右滑动
         */
        const val VIEW_TYPE_TALKER_SCROLL: Int = 23

        /**
         * 直达网址
         */
        const val VIEW_TYPE_GO_SITE: Int = 24

        /**
         * 专题
         */
        const val VIEW_TYPE_SPECIAL: Int = 25

        /**
         * 专题（大图）
         */
        const val VIEW_TYPE_SPECIAL_BIG: Int = 26

        /**
         * 图片视频
         */
        const val VIEW_TYPE_H5_BIG: Int = 27

        /**
         * 课表
         */
        const val VIEW_TYPE_LIVE_CALENDAR: Int = 28

        /**
         * 路演周历
         */
        const val VIEW_TYPE_ROADSHOW_WEEKLY_CALENDAR: Int = 29

        /**
         * 领域导航
         */
        const val VIEW_TYPE_DOMAIN_NAVIGATION = 30

        /**
         * 课程索引导览
         */
        const val VIEW_TYPE_COURSE_INDEX_NAVIGATION = -2

        /**
         * 路演导览
         */
        const val VIEW_TYPE_ROADSHOW_NAVIGATION = 31

        /**
         * 课程直播索引导览
         */
        const val VIEW_TYPE_LIVE_INDEX_NAVIGATION = 33

        /**
         * 路演大小图（大图-左，小图右侧两个折叠）
         */
        const val VIEW_TYPE_ROADSHOW_BIG_SMALL = 34

        /**
         * 直播小方格列表
         */
        const val VIEW_TYPE_LIVE_LITTLE = 35

        /**
         * 直播大图（轮播图）
         */
        const val VIEW_TYPE_LIVE_BIG = 36

        /**
         * 直播列表两行，小图
         */
        const val VIEW_TYPE_LIVE_TWO_ROW = 37

    }
}
