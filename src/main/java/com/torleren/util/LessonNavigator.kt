package com.torleren.util

import com.torleren.bean.course.Course

/**
 * 课时导航: which lesson of a course plays next or before. A lesson plays when it has its own address
 * (bought, free or VIP) or a demo; [loop] lets the search go round past the course's last or first lesson.
 */
object LessonNavigator {

    /** The next lesson after [from] that can play, or -1. */
    @JvmStatic
    fun findNextPlayable(course: Course, from: Int, loop: Boolean): Int = find(course, from, 1, loop)

    /** The lesson before [from] that can play, or -1. */
    @JvmStatic
    fun findPreviousPlayable(course: Course, from: Int, loop: Boolean): Int = find(course, from, -1, loop)

    /** [position] when that lesson can play, else the next one that can, or -1. */
    @JvmStatic
    fun resolvePosition(course: Course, position: Int, loop: Boolean): Int {
        val lessons = course.lesson.orEmpty()
        return if (position in lessons.indices && lessons[position].canPlay()) position else findNextPlayable(course, position, loop)
    }

    private fun find(course: Course, from: Int, step: Int, loop: Boolean): Int {
        val lessons = course.lesson.orEmpty()
        var i = from
        for (n in 1 until lessons.size + if (from in lessons.indices) 0 else 1) {
            i += step
            if (i !in lessons.indices) {
                if (!loop) return -1
                i = if (step > 0) 0 else lessons.size - 1
            }
            if (lessons[i].canPlay()) return i
        }
        return -1
    }
}
