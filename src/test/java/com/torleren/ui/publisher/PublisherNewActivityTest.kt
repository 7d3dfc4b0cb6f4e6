package com.torleren.ui.publisher

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.torleren.component_list.R
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver
import com.torleren.ui.ScreenDriver.texts
import com.torleren.ui.ServerRule
import com.torleren.ui.publisher.news.PublisherNewActivity
import com.torleren.widget.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A signed-in user follows a publisher from its page, and the server lists it among the user's subscriptions. */
@RunWith(RobolectricTestRunner::class)
class PublisherNewActivityTest {
    @get:Rule
    val serverRule = ServerRule()
    private val server get() = serverRule.server

    private fun openPublisher(id: Int): PublisherNewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PublisherNewActivity::class.java).putExtra("id", id)
        return Robolectric.buildActivity(PublisherNewActivity::class.java, intent).setup().get()
    }

    @Test
    fun followsThePublisherFromItsPageThatListsItsVideos() {
        ScreenDriver.signIn()
        val activity = openPublisher(2)
        idleUntil { "心灵茶话" in texts(activity.window.decorView) }
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        idleUntil { tabs.tabCount == 2 }
        ScreenDriver.tap(tabs.getTabAt(1)!!.customView!!)
        val pager = activity.findViewById<View>(R.id.vp_content)
        idleUntil { ScreenDriver.shownWithText(pager, "与焦虑相处").any { it.height > 0 } }

        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        ScreenDriver.tap(toolbar.menu.findItem(R.id.action_subscribe).actionView!!)
        idleUntil { server.store().rel("follow", 1001).contains(2) }
    }

    /** The page's tab bar: one tab view a page, titled by the pager, the selected one marked and larger. */
    @Test
    fun tabsFollowTheSelectedPage() {
        val activity = openPublisher(2)
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        idleUntil { tabs.tabCount == 2 }
        val live = tabs.getTabAt(0)!!.customView as TextView
        val videos = tabs.getTabAt(1)!!.customView as TextView
        assertEquals(listOf("直播", "视频"), listOf(live.text.toString(), videos.text.toString()))

        tabs.getTabAt(1)!!.select()
        assertEquals(listOf(false, true), listOf(live.isSelected, videos.isSelected))
        assertEquals(videos.textSize, live.textSize * 13f / 12f, 0.01f)
    }
}
