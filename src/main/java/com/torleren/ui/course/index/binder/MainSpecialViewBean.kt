/*
 * Pairs a section with the row's items: its courses, then one MainMore.
 */
package com.torleren.ui.course.index.binder

import com.torleren.bean.MainMore
import com.torleren.bean.main.CourseTitle

data class MainSpecialViewBean(
    val section: CourseTitle
) {

    val items: List<Any> = section.data + MainMore(section)

}
