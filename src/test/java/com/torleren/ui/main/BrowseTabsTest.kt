package com.torleren.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.torleren.component_main.R
import com.torleren.ui.ScreenDriver
import com.torleren.ui.main.category.AllCategoryLazyFragment
import com.torleren.ui.welcome.StartDriver
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/** The main screen's browse tabs against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class BrowseTabsTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = ScreenDriver.startServer()
    }

    @After
    fun stopServer() = server.stop()

    /** Shows [tab] as the main screen's pager does, in an activity of the app's theme. */
    private fun openTab(tab: Fragment, shown: String, scrolled: Boolean = false): List<String> {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        var texts = emptyList<String>()
        for (i in 0 until 30) {
            StartDriver.pump(1)
            if (scrolled) activity.findViewById<RecyclerView>(R.id.baseList_recyclerView)?.run { adapter?.let { scrollToPosition(it.itemCount - 1) } }
            texts = StartDriver.visibleTexts(activity)
            if (shown in texts) break
        }
        return texts
    }

    /** Job 10: the all-categories tab lists each category of the server with its videos. */
    @Test
    fun theCategoriesTabListsTheCategoriesAndTheirVideos() {
        val texts = openTab(AllCategoryLazyFragment(), "商业")
        assertTrue(texts.toString(), "商业" in texts && "组织为什么会失灵" in texts && "好的领导是怎样炼成的" in texts)
        val end = openTab(AllCategoryLazyFragment(), "宋朝人的一天", scrolled = true)
        assertTrue(end.toString(), "人文" in end && "丝绸之路上的商人" in end)
    }
}
