package com.torleren.ui.course.bundle

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.course.Course
import com.torleren.component_list.databinding.ItemCourseBundleCourseBinding
import com.torleren.component_list.databinding.ItemCourseBundleCourseSummaryBinding

/**
 * 课程概述
 */
class CourseBundleCourseSummaryViewHolder(
        viewBinding: ItemCourseBundleCourseSummaryBinding
) : ViewBindingHolder<Course, ItemCourseBundleCourseSummaryBinding>(viewBinding) {

    /**
     * Holder for the included course layout inside this item; like the outer holder, it takes a
     * non-null Course.
     */
    val courseHolder = ViewBindingHolder<Course, ItemCourseBundleCourseBinding>(viewBinding.includeCourse)
}
