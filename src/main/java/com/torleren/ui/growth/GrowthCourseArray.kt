package com.torleren.ui.growth

import com.torleren.bean.course.Course
import com.torleren.binder.sublist.BaseSublistBinder

/**
 * 为封装成[BaseSublistBinder.DataProvider]，主要是传入课程列表。
 * @param data 课程列表。
 */
data class GrowthCourseArray(override val data: Array<Course>) : BaseSublistBinder.DataProvider<Course>
