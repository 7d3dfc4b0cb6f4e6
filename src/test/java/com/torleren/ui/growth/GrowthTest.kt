package com.torleren.ui.growth

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.course.Course
import com.torleren.component_list.R
import com.torleren.module.GrowthRecordRepository
import com.torleren.module.PlayRecordUtil
import com.torleren.module.StopwatchManager
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver.linkTarget
import com.torleren.ui.ScreenDriver.routeIntent
import com.torleren.ui.ScreenDriver.shownView
import com.torleren.ui.ScreenDriver.tap
import com.torleren.ui.ScreenDriver.texts
import com.torleren.ui.ScreenDriver.wholeOnScreen
import com.torleren.ui.ServerRule
import com.torleren.ui.course.audio.player.CourseAudioPlayerActivity
import com.torleren.widget.ViewPager2Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * My learning list, opened by its route, shows the courses that the user's play record names, with their lessons,
 * each title beside its cover, and a course's continue-playing opens the course's player.
 */
@RunWith(RobolectricTestRunner::class)
class GrowthTest {
    @get:Rule
    val serverRule = ServerRule(signIn = true)

    @Test
    fun theGrowthPageListsTheUsersCourses() {
        // what a course player records as the user listens to a lesson: its index and the course's lesson count
        PlayRecordUtil.updateRecord(Course(id = 202), 1, 2)
        val intent = routeIntent("/user/growth")
        val screen = Robolectric.buildActivity(GrowthActivity::class.java, intent).setup().visible().get()
        val banner = screen.findViewById<ViewPager2Banner>(R.id.vp_content)
        idleUntil { texts(banner).contains("情绪自救手册") }
        // the card counts the lessons that the server sends with the course, and names the one listened to
        assertTrue(texts(banner).containsAll(listOf(screen.getString(R.string.growth_courseLessonProgressHint, 2, 2), "压力与身体")))
        val card = shownView(banner) { it.id == R.id.tv_title }!!.parent as View
        assertTrue(wholeOnScreen(card.findViewById(R.id.tv_title)))

        tap(card.findViewById(R.id.v_player))
        val app = RuntimeEnvironment.getApplication()
        // the course's gateway, which the route starts a moment later, opens the course's player
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(CourseAudioPlayerActivity::class.java.name, linkTarget(shadowOf(app).nextStartedActivity).component!!.className)
    }

    /** Listening kept by an earlier save of today reaches the server together with what was listened to since. */
    @Test
    fun todaysNewListeningIsUploadedBesideTheSavedRecord() {
        val app = RuntimeEnvironment.getApplication()
        StopwatchManager.startWatch(Course(id = 201), 0)
        StopwatchManager.stopWatch(Course(id = 201), 60_000)
        GrowthRecordRepository.saveRecords(app)
        StopwatchManager.startWatch(Course(id = 202), 60_000)
        StopwatchManager.stopWatch(Course(id = 202), 90_000)

        Robolectric.buildActivity(GrowthActivity::class.java, routeIntent("/user/growth")).setup().visible()
        idleUntil { serverRule.table("growth").isNotEmpty() }
        assertTrue(serverRule.table("growth").last().get("grow").asString.contains("{\"id\":202,\"time\":30}"))
    }

    /** The page's watch history lists the videos that the user watched, newest first. */
    @Test
    fun theHistoryListsTheWatchedVideosNewestFirst() {
        // each video's page asks the server for its details, which records the watch
        val titles = (1..8).map { ServiceLocator.getVideoApi().getVideoDetailRx(it).blockingGet().content!!.info!!.title }
        val screen = Robolectric.buildActivity(GrowthActivity::class.java, routeIntent("/user/growth")).setup().visible().get()
        val videos = screen.findViewById<ViewGroup>(R.id.ll_videos)
        idleUntil { videos.childCount == 8 }
        assertEquals(titles.reversed(), videos.children.map { it.findViewById<TextView>(R.id.tv_title).text.toString() }.toList())
    }
}
