package com.torleren.services.audio

import android.content.Intent
import com.torleren.base.app.ServiceLocator
import com.torleren.module.lastPlayedIndex
import com.torleren.ui.ScreenDriver
import com.torleren.ui.vip.VipServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Listening to a course's lesson: the course player plays it on the player stand-in, and the course remembers it as its last lesson. */
@RunWith(RobolectricTestRunner::class)
class CourseAudioPlayTest {
    @get:Rule
    val rule = VipServerRule()

    @Test
    fun aLessonPlaysAndIsRememberedAsTheCoursesLastLesson() {
        val app = RuntimeEnvironment.getApplication()
        // the free course: every lesson is open
        val course = ServiceLocator.courseApi().getCourseDetail(203).execute().body()!!.content!!
        val intent = CourseAudioPlayerService.createCoursePlayIntent(app, course, 1, 0, 1f, UrlCoursePlayer::class.java, Intent())
        val controller = Robolectric.buildService(CourseAudioPlayerService::class.java, intent).create().startCommand(0, 1)
        val service = controller.get()
        ScreenDriver.idleUntil { service.presenter?.isPlaying == true }

        controller.destroy()
        assertEquals(1L, course.lastPlayedIndex())
        // The player saves the course's last lesson on each save of its place; the saves travel apart
        ScreenDriver.idleUntil { rule.table("last_lessons").singleOrNull()?.get("lesson_id")?.asInt == 2032 }
    }
}
