package com.torleren.ui.course.index.binder

import com.torleren.binder.ClickableLayoutBinder
import com.torleren.component_list.R

/**
 * 替换课程的Binder
 */
abstract class CourseItemReplaceBinder :
    ClickableLayoutBinder<ReplaceCourseSection>(R.layout.item_course_item_replace)
