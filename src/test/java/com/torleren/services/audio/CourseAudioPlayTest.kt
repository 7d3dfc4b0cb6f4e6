package com.torleren.services.audio

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import com.torleren.base.app.ServiceLocator
import com.torleren.component_media.R
import com.torleren.module.lastPlayedIndex
import com.torleren.ui.ScreenDriver
import com.torleren.ui.course.video.CourseVideoDetailActivity
import com.torleren.ui.vip.VipServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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

    /** The connection drops before a lesson plays: the error notification's retry and return buttons still work once the player has stopped itself. */
    @Test
    fun theErrorNotificationsButtonsWorkAfterThePlayerHasStopped() {
        val app = RuntimeEnvironment.getApplication()
        val course = ServiceLocator.courseApi().getCourseDetail(203).execute().body()!!.content!!
        val intent = CourseAudioPlayerService.createCoursePlayIntent(app, course, 1, 0, 1f, UrlCoursePlayer::class.java, CourseVideoDetailActivity.newIntent(app, course, 1))
        rule.server.stop()
        val controller = Robolectric.buildService(CourseAudioPlayerService::class.java, intent).create().startCommand(0, 1)
        // the lesson's cover may arrive later and post the player's notification under the same id, so the error is read as it is posted
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 15_000
        var error: Notification? = null
        while (error == null && System.currentTimeMillis() < end) {
            if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
            error = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1000)
                ?.takeIf { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() == app.getString(R.string.notify_floatWindow_errorTitle) }
        }
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        controller.destroy()
        error!!.actions[2].actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(intent.filterEquals(shadowOf(app).nextStartedService))
        error.actions[1].actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CourseVideoDetailActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}

