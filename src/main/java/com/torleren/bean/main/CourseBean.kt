/*
 * Groups a course page's banner items, category tags, titled section groups, a title and an ad id.
 */
package com.torleren.bean.main

import com.torleren.bean.AdIdAble

data class CourseBean(
    // 头部焦点图
    var flash: List<Flash>,
    // 分类标签
    val courseType: List<CourseType>,
    val knowledge: List<CourseTitle>,
    val title: String?,
    override val ad_id: String?
) : AdIdAble
