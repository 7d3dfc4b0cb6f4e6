package com.torleren.ui.course.index.binder

import com.torleren.bean.main.CourseSection
import com.torleren.bean.main.CourseTitle
import com.torleren.util.recyclerview.DataHolder

data class ReplaceCourseSection(val section: CourseTitle) : DataHolder<CourseTitle, CourseSection> {

    override val payload: CourseTitle get() = section
    /**
     * Reads and writes go straight through to section.data, so setting data changes the wrapped
     * CourseTitle.
     */
    override var data: List<CourseSection> get() = payload.data; set(value) {
        payload.data = value
    }

}
