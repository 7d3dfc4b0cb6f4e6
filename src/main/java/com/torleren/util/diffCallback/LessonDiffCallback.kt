/*
 * Diffs lesson lists by whole-object equality, so any difference that Lesson's equals detects
 * makes the two entries different items.
 */
package com.torleren.util.diffCallback

import com.sydara.contentlistfragment.library.BaseDiffCallback
import com.torleren.bean.course.Lesson

class LessonDiffCallback(oldList: List<Lesson>, newList: List<Lesson>) :
    BaseDiffCallback<Lesson>(oldList, newList) {

    override fun isSameItem(oldItem: Lesson?, newItem: Lesson?): Boolean = oldItem == newItem
}
