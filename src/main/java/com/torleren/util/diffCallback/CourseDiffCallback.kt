/*
 * Supplies list diffing for courses: two entries count as the same item only when both the id and
 * the is_enlarge flag match.
 */
package com.torleren.util.diffCallback

import com.sydara.contentlistfragment.library.BaseDiffCallback
import com.torleren.bean.course.Course

class CourseDiffCallback(oldList: List<Course>, newList: List<Course>) :
    BaseDiffCallback<Course>(oldList, newList) {

    override fun isSameItem(oldItem: Course?, newItem: Course?): Boolean = oldItem?.id == newItem?.id && oldItem?.is_enlarge == newItem?.is_enlarge
}
