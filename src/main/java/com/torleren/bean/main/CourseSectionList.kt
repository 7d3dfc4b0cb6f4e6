/*
 * Wraps a list of CourseSection items in one list property.
 */
package com.torleren.bean.main

data class CourseSectionList(
    val list: List<CourseSection>
)
