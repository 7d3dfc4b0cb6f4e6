package com.torleren.ui.growth

import com.torleren.bean.course.Course
import com.torleren.component_list.R
import com.torleren.module.PlayRecordUtil
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver.routeIntent
import com.torleren.ui.ScreenDriver.texts
import com.torleren.ui.ServerRule
import com.torleren.widget.ViewPager2Banner
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 34: my learning list, opened by its route, shows the courses that the user's play record names, with their lessons. */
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
    }
}
