/*
 * Groups a course list with nullable total-amount, course-count and background-picture strings.
 */
package com.torleren.bean.course

data class LimitedTimeFreeCourse(
        val list: List<Course>,
        val totalAmounts: String?,
        val courseNum: String?,
        val backgroundPic: String?
)
