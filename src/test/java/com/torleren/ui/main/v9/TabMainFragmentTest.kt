package com.torleren.ui.main.v9

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.bean.main.Flash
import com.torleren.bean.main.MainSectionBean
import com.torleren.component_main.R
import com.torleren.ui.ARouterBridgeActivity
import com.torleren.ui.ScreenDriver
import com.torleren.ui.SchemeBridgeActivity
import com.torleren.ui.ServerRule
import com.torleren.ui.course.index.CourseListActivity
import com.torleren.ui.liveDetail.list.AllLiveListTabActivity
import com.torleren.ui.talker.a2z.header.TalkerHeaderListActivity
import com.torleren.ui.talker.detail.TalkerDetailActivity
import com.torleren.ui.tiktok.TiktokDetailActivity
import com.torleren.ui.tiktok.TiktokListActivity
import com.torleren.v9binding.MainV9TalkerArray
import com.torleren.v9binding.MainV9Title
import com.torleren.ui.welcome.StartDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home tab's frame: TabMainFragment over the "today" feed. */
@RunWith(RobolectricTestRunner::class)
class TabMainFragmentTest {
    @get:Rule
    val rule = ServerRule()

    private fun openHomeTab(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().visible().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, TabMainFragment()).commitNow()
        ScreenDriver.idleUntil { StartDriver.visibleTexts(activity).contains("年终管理复盘") }
        return activity
    }

    /** This app is a lite host: the home tab holds the "today" page alone, with the search bar in place of its tab bar. */
    @Test
    fun theLiteHomeTabShowsTheTodayFeedUnderTheSearchBarWithoutTabs() {
        val activity = openHomeTab()
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.v_tabs).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.include_search).visibility)
    }

    /** A clip of the feed opens the clip's page, through the route that its link names. */
    @Test
    fun aClipOfTheFeedOpensItsPage() {
        val list = openHomeTab().findViewById<RecyclerView>(R.id.baseList_recyclerView)
        val position = (list.adapter as MultiTypeAdapter).items.indexOfFirst { (it as? MainSectionBean)?.title == "先做对的事" }
        list.scrollToPosition(position)
        ScreenDriver.idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        val clipRow = list.findViewHolderForAdapterPosition(position)!!.itemView
        assertTrue("the clip's cover and title fit the feed: ${clipRow.height}", clipRow.height < list.height)
        ScreenDriver.tap(clipRow)

        val link = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ARouterBridgeActivity::class.java.name, link.component!!.className)
        val page = ScreenDriver.linkTarget(link)
        assertEquals(TiktokDetailActivity::class.java.name, page.component!!.className)
        val clip = Robolectric.buildActivity(TiktokDetailActivity::class.java, page).setup().visible().get()
        ScreenDriver.idleUntil { "先做对的事" in ScreenDriver.texts(clip.window.decorView) }
    }

    /** Each section's "more" opens the screen that lists that section, and a speaker of the feed the speaker's page, through the routes their links name. */
    @Test
    fun theFeedsMoreLinksAndSpeakersOpenTheirScreens() {
        val list = openHomeTab().findViewById<RecyclerView>(R.id.baseList_recyclerView)
        val items = (list.adapter as MultiTypeAdapter).items
        fun row(position: Int): View {
            ScreenDriver.idleUntil { list.scrollToPosition(position); list.findViewHolderForAdapterPosition(position) != null }
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }
        fun opened() = ScreenDriver.linkTarget(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        val lists = listOf("直播" to AllLiveListTabActivity::class, "灵感金句" to TiktokListActivity::class, "大师课" to CourseListActivity::class,
            "讲者" to TalkerHeaderListActivity::class)
        for ((title, screen) in lists) {
            ScreenDriver.tap(row(items.indexOfFirst { (it as? MainV9Title)?.item?.title == title }))
            assertEquals(title, screen.java.name, opened().component!!.className)
        }

        val talkers = row(items.indexOfFirst { it is MainV9TalkerArray })
        ScreenDriver.tap(ScreenDriver.rowOf(ScreenDriver.shownView(talkers) { (it as? TextView)?.text?.toString() == "陈默" }!!))
        val talker = opened()
        assertEquals(TalkerDetailActivity::class.java.name, talker.component!!.className)
        assertEquals(1, talker.getIntExtra("id", 0))
    }

    /** A tap on the today feed's banner opens the page of the video that it shows. */
    @Test
    fun theBannerOpensThePageOfItsVideo() {
        val activity = openHomeTab()
        ScreenDriver.idleUntil { ScreenDriver.shownView(activity.window.decorView) { it.tag is Flash } != null }
        val banner = ScreenDriver.shownView(activity.window.decorView) { it.tag is Flash }!!

        ScreenDriver.tap(banner)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("torleren://video/" + (banner.tag as Flash).id, opened.dataString)
        assertEquals(SchemeBridgeActivity::class.java.name, opened.component!!.className)
    }
}
