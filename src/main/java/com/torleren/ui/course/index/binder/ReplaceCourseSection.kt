/*
 * Exposes a CourseTitle's courses through DataHolder, with the section itself as payload; setData
 * writes into that same section object.
 */
package com.torleren.ui.course.index.binder

import com.torleren.bean.main.CourseSection
import com.torleren.bean.main.CourseTitle
import com.torleren.util.recyclerview.DataHolder

data class ReplaceCourseSection(val section: CourseTitle) : DataHolder<CourseSection> {

    override fun getPayload(): Any = section
    override val data: List<CourseSection> get() = section.data

    override fun setData(data: List<CourseSection>) {
        section.data = data
    }

}
