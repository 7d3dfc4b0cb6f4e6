package com.torleren.ui.main.v9

import android.view.View
import android.view.ViewGroup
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
import com.torleren.ui.tiktok.TiktokDetailActivity
import com.torleren.ui.welcome.StartDriver
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home tab's frame (job 8): TabMainFragment over the "today" feed. */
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
        ScreenDriver.tap(list.findViewHolderForAdapterPosition(position)!!.itemView)

        val app = RuntimeEnvironment.getApplication()
        val link = shadowOf(app).nextStartedActivity
        assertEquals(ARouterBridgeActivity::class.java.name, link.component!!.className)
        Robolectric.buildActivity(ARouterBridgeActivity::class.java, link).setup()
        ScreenDriver.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val page = shadowOf(app).nextStartedActivity
        assertEquals(TiktokDetailActivity::class.java.name, page.component!!.className)
        val clip = Robolectric.buildActivity(TiktokDetailActivity::class.java, page).setup().visible().get()
        ScreenDriver.idleUntil { "先做对的事" in ScreenDriver.texts(clip.window.decorView) }
    }

    /** A tap on the today feed's banner opens the page of the video that it shows. */
    @Test
    fun theBannerOpensThePageOfItsVideo() {
        val activity = openHomeTab()
        fun shownFlash(view: View): View? = view.takeIf { it.isShown && it.tag is Flash }
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { shownFlash(group.getChildAt(it)) } }
        ScreenDriver.idleUntil { shownFlash(activity.window.decorView) != null }
        val banner = shownFlash(activity.window.decorView)!!

        ScreenDriver.tap(banner)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("torleren://video/" + (banner.tag as Flash).id, opened.dataString)
        assertEquals(SchemeBridgeActivity::class.java.name, opened.component!!.className)
    }
}
