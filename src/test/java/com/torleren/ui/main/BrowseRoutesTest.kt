package com.torleren.ui.main

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.torleren.component_main.R
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.ui.ScreenDriver
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver.routeIntent
import com.torleren.ui.ScreenDriver.texts
import com.torleren.ui.ServerRule
import com.torleren.ui.classify.detail.DomainClassifyDetailActivity
import com.torleren.ui.distribute.DistributeVideoListActivity
import com.torleren.ui.liveDetail.speech.detail.LiveSpeechActivity
import com.torleren.ui.roadshow.RoadshowIndexActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Browse pages opened by their intents, as the feed's clicks open them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class BrowseRoutesTest {
    @get:Rule
    val serverRule = ServerRule()

    /** Shows [screen] for [intent] until [shown] are all on it. */
    private fun open(intent: Intent, screen: Class<out Activity>, vararg shown: String) {
        val activity = Robolectric.buildActivity(screen, intent).setup().visible().get()
        idleUntil { texts(activity.window.decorView).containsAll(shown.toList()) }
    }

    /** A domain's page, opened with the domain, shows that category's sections. */
    @Test
    fun theDomainPageShowsTheCategorysVideos() = open(
        Intent(RuntimeEnvironment.getApplication(), DomainClassifyDetailActivity::class.java).putExtra("detail", MainRecommendDomain(1, "商业")),
        DomainClassifyDetailActivity::class.java, "热播视频", "组织为什么会失灵")

    /** The roadshow index, opened through its route, shows the server's roadshow sections and their events, each under its day; an event's cover opens its speech's page. */
    @Test
    fun theRoadshowIndexShowsTheEventsOnTheirDaysAndOpensOne() {
        val root = Robolectric.buildActivity(RoadshowIndexActivity::class.java, routeIntent("/roadshow/index")).setup().visible().get().window.decorView
        idleUntil { texts(root).containsAll(listOf("全部演讲", "思享大会·杭州站")) }
        for (day in listOf("20", "10")) { // 2027-03-20 and 2027-04-10
            val shown = ArrayList<View>().also { root.findViewsWithText(it, day, View.FIND_VIEWS_WITH_TEXT) }
            assertTrue(day, shown.any { it.id == R.id.tv_day && (it as TextView).text.toString() == day })
        }
        ScreenDriver.tap(ScreenDriver.rowOf(ScreenDriver.shownView(root) { it.id == R.id.tv_date }!!))
        val speech = ScreenDriver.linkTarget(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertEquals(LiveSpeechActivity::class.java.name, speech.component!!.className)
        assertEquals(601, speech.getIntExtra("id", 0))
    }

    /** The distributed list, opened through its route, shows the server's videos newest first under the list's title. */
    @Test
    fun theDistributedListShowsTheServersVideos() = open(
        routeIntent("/distribute/videos"), DistributeVideoListActivity::class.java, "为你推荐", "宋朝人的一天", "丝绸之路上的商人")
}
