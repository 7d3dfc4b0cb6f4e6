package com.torleren.bean.main

/**
 * 课程分类
 */
data class CourseType(
    val cat_name: String?,
    val cover: String?,
    val id: Int?,
    val page: String?
)
