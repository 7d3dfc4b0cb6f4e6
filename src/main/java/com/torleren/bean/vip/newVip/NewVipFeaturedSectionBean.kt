/*
 * Groups a list of featured-section items under one heading, and res_type tells which kind of
 * content the list holds.
 */
package com.torleren.bean.vip.newVip

/**视频 课程 演说**/
data class NewVipFeaturedSectionBean(
    val count: Int? = null,
    var data: List<NewVipFeaturedSection>,
    val id: Int = 0,
    val ischange: Int = 0,
    val res_type: Int = 0,//特惠分区内容类型
    val title: String = "",
    val tpl_id: Int = 0,
    val view_type: Int = 0//特惠分区模板
) {
    /**
     * These are the known res_type values, one for each content kind named in the class comment.
     */
    companion object {
        const val RES_VIDEO = 1//视频
        const val RES_COURSE = 2//课程
        const val RES_SPEECH = 3//演说
    }
}
