package com.torleren.util

import com.torleren.bean.course.Course
import com.torleren.bean.course.Lesson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which lesson of a course plays next: only lessons with their own or a demo address, going round only when asked. */
@RunWith(RobolectricTestRunner::class)
class LessonNavigatorTest {
    // lesson 0 a demo, 1 locked, 2 open, 3 locked
    private val course = Course(id = 1).apply {
        lesson = listOf(Lesson(id = 1, demo = "d"), Lesson(id = 2), Lesson(id = 3, url = "u"), Lesson(id = 4))
    }

    @Test
    fun lockedLessonsAreSkippedAndTheEndStopsUnlessTheSearchGoesRound() {
        assertEquals(2, LessonNavigator.findNextPlayable(course, 0, false))
        assertEquals(-1, LessonNavigator.findNextPlayable(course, 2, false))
        assertEquals(0, LessonNavigator.findNextPlayable(course, 2, true))
        assertEquals(0, LessonNavigator.findPreviousPlayable(course, 2, false))
        assertEquals(2, LessonNavigator.findPreviousPlayable(course, 0, true))
    }

    @Test
    fun aLockedOrMissingPositionResolvesToTheNextOpenLesson() {
        assertEquals(2, LessonNavigator.resolvePosition(course, 2, false))
        assertEquals(2, LessonNavigator.resolvePosition(course, 1, false))
        assertEquals(0, LessonNavigator.resolvePosition(course, -1, false))
        assertEquals(-1, LessonNavigator.resolvePosition(Course(id = 2).apply { lesson = listOf(Lesson(id = 5)) }, -1, false))
    }
}
