package com.torleren.ui.course

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.torleren.bean.course.Lesson
import com.torleren.module.getPlayProgress
import com.torleren.services.audio.CourseAudioPlayerService
import com.torleren.ui.ScreenDriver
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver.routeIntent
import com.torleren.ui.ScreenDriver.tap
import com.torleren.ui.ScreenDriver.texts
import com.torleren.ui.course.audio.CourseActivity
import com.torleren.ui.course.audio.player.CourseAudioPlayerActivity
import com.torleren.ui.course.proxy.CourseDetailProxyActivity
import com.torleren.ui.course.video.CourseVideoDetailActivity
import com.torleren.ui.course.video.player.accessory.AccessoryCourseControllerPortraitFragment
import com.torleren.ui.videoPlayer.videoView.render.BaseRenderFragment
import com.torleren.ui.videoPlayer.videoView.accessory.controller.PlayerStateAccessoryFragment
import com.torleren.ui.vip.VipServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A course's page and lessons: the course gateway opens the course's page, or its player, which plays the lesson. */
@RunWith(RobolectricTestRunner::class)
class CourseLessonsTest {
    @get:Rule
    val rule = VipServerRule()

    private val app = RuntimeEnvironment.getApplication()

    /** Opens the course through the route the app's lists use, and the page the gateway then starts. */
    private fun <A : Activity> openCourse(id: Int, page: Class<A>, withPlay: Int = -1): A {
        val gateway = routeIntent("/courseDetail/gateway") { withInt("id", id).withInt("withPlay", withPlay) }
        Robolectric.buildActivity(CourseDetailProxyActivity::class.java, gateway).setup()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(page.name, intent.component!!.className)
        return Robolectric.buildActivity(page, intent).setup().visible().get()
    }

    /** On a phone's height (Robolectric's default screen is smaller than the course page's header and tabs). */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theGatewayOpensAnAudioCoursesPage() {
        // test-only: another user has bought the course
        rule.table("orders").add(com.google.gson.JsonObject().apply {
            addProperty("uid", 1002); addProperty("product_type", "course"); addProperty("product_id", 202); addProperty("status", 1)
        })
        val page = openCourse(202, CourseActivity::class.java)
        idleUntil { texts(page.window.decorView).containsAll(listOf("情绪自救手册", "苏岚", "￥49.00", "Audio · 2 lessons · 1 reviews")) }
        showLessons(page)
        idleUntil { texts(page.window.decorView).containsAll(listOf("认识情绪", "压力与身体")) }
    }

    /** Turns the page to its lessons tab, whose list loads once it shows. */
    private fun showLessons(page: Activity) {
        page.findViewById<ViewPager>(com.torleren.component_course.R.id.vp_content).currentItem = 1
    }

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** Opens the video course through the gateway, with its lessons listed, and starts its first lesson on the player. */
    private fun playFirstVideoLesson(): Pair<Activity, BaseRenderFragment<*>> {
        val page = openCourse(203, CourseVideoDetailActivity::class.java)
        showLessons(page)
        idleUntil { texts(page.window.decorView).containsAll(listOf("程序是什么", "变量与循环")) }
        // the lesson has an article, so its article button is on
        idleUntil { ScreenDriver.shownView(page.window.decorView, com.torleren.component_course.R.id.iv_article).isEnabled }
        val fragments = { all(page.supportFragmentManager) }
        idleUntil { fragments().any { it is PlayerStateAccessoryFragment && it.view != null } }
        tap(fragments().first { it is PlayerStateAccessoryFragment }.requireView().findViewById(com.torleren.component_media.R.id.iv_play))
        val render = fragments().first { it is BaseRenderFragment<*> } as BaseRenderFragment<*>
        idleUntil { render.playState.value == 5 }
        return page to render
    }

    @Test
    fun theGatewayOpensAVideoCoursesLessonsAndItsPlayer() {
        // the user starts the lesson, touches the picture for the player's controls and pauses it there
        val (page, render) = playFirstVideoLesson()
        val fragments = { all((page as FragmentActivity).supportFragmentManager) }
        ScreenDriver.touchPicture(render.requireView())
        tap(fragments().first { it is AccessoryCourseControllerPortraitFragment }.requireView().findViewById(com.torleren.component_course.R.id.iv_play))
        idleUntil { render.playState.value == 6 }
    }

    /** A minute into the first lesson the user picks the next one: the place reached in the first is kept for its resume. */
    @Test
    fun pickingTheNextLessonKeepsThePlaceReachedInTheOneLeft() {
        val (page, _) = playFirstVideoLesson()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))

        val next = ScreenDriver.shownWithText(page.window.decorView, "变量与循环").first { v -> generateSequence(v.parent) { it.parent }.any { it is RecyclerView } }
        tap(ScreenDriver.rowOf(next))
        idleUntil { getPlayProgress(Lesson(id = 2031)) >= 60_000 }
    }

    @Test
    fun theGatewayPlaysAnAudioCoursesLessonOnThePlayer() {
        openCourse(202, CourseAudioPlayerActivity::class.java, withPlay = 0)
        // the player first starts the service bare, then with the lesson to play
        val serviceIntent = generateSequence { shadowOf(app).nextStartedService }.first { it.extras != null }
        val service = Robolectric.buildService(CourseAudioPlayerService::class.java, serviceIntent).create().startCommand(0, 1).get()
        idleUntil { service.presenter?.isPlaying == true }
    }
}
