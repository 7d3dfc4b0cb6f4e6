package com.torleren.ui.course.index.binder

import com.torleren.bean.MainMore
import com.torleren.binder.ClickableLayoutBinder
import com.torleren.component_list.R

/**
 * 课程的"更多"按钮.
 */
abstract class CourseMoreBinder<T> : ClickableLayoutBinder<MainMore<T>>(R.layout.item_course_more)
