package com.torleren.ui.main

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.torleren.component_main.R
import com.torleren.ui.ScreenDriver
import com.torleren.bean.main.Flash
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.component_main.databinding.FragmentMainV9AllCategoryBinding
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.ui.classify.detail.DomainClassifyDetailActivity
import com.torleren.ui.main.category.AllCategoryLazyFragment
import com.torleren.ui.main.category.MainCategoryAdapter
import com.torleren.ui.main.vip.MainVipFeaturedLazyFragment
import com.torleren.component_main.MainApiHolder
import com.torleren.ui.main.v9.main.V9SectionAdapter
import com.torleren.v9binding.MainV9Title
import com.torleren.ui.welcome.StartDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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

    private fun themedActivity(): FragmentActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    /** Shows [tab] as the main screen's pager does, in an activity of the app's theme. */
    private fun openTab(tab: Fragment, shown: String, scrolled: Boolean = false): List<String> {
        val activity = themedActivity()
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

    /** The "today" feed lays out the server's home sections (launch/index_v9), each under its title. */
    @Test
    fun theTodayFeedLaysOutTheServersSections() {
        val activity = themedActivity()
        val list = RecyclerView(activity)
        activity.setContentView(list)
        val host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(host, "today").commitNow()
        val feed = V9SectionAdapter(host, list)
        feed.setSections(MainApiHolder.mainApi.fetchLaunchSections().execute().body()!!.content!!)
        ScreenDriver.idleUntil { StartDriver.visibleTexts(activity).containsAll(listOf("直播", "年终管理复盘")) }
        list.scrollToPosition(feed.itemsView.size - 1)
        ScreenDriver.idleUntil { StartDriver.visibleTexts(activity).containsAll(listOf("专题", "职场进阶")) }
    }

    /** The all-categories tab lists each category of the server with its videos. */
    @Test
    fun theCategoriesTabListsTheCategoriesAndTheirVideos() {
        val texts = openTab(AllCategoryLazyFragment(), "商业")
        assertTrue(texts.toString(), "商业" in texts && "组织为什么会失灵" in texts && "好的领导是怎样炼成的" in texts)
        val end = openTab(AllCategoryLazyFragment(), "宋朝人的一天", scrolled = true)
        assertTrue(end.toString(), "人文" in end && "丝绸之路上的商人" in end)
    }

    /** A category's "more" on the all-categories tab opens that domain's page, through the route its link names. */
    @Test
    fun aCategorysMoreOpensItsDomainPage() {
        val activity = themedActivity()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, AllCategoryLazyFragment()).commitNow()
        var list: RecyclerView? = null
        fun position() = (list?.adapter as? MultiTypeAdapter)?.items.orEmpty().indexOfFirst { (it as? MainV9Title)?.item?.title == "心理" }
        ScreenDriver.idleUntil { list = activity.findViewById(R.id.baseList_recyclerView); position() >= 0 }
        list!!.scrollToPosition(position())
        ScreenDriver.idleUntil { list!!.findViewHolderForAdapterPosition(position()) != null }

        ScreenDriver.tap(list!!.findViewHolderForAdapterPosition(position())!!.itemView)
        val domain = ScreenDriver.linkTarget(shadowOf(activity).nextStartedActivity)
        assertEquals(DomainClassifyDetailActivity::class.java.name, domain.component!!.className)
        assertEquals(2, domain.getIntExtra("id", 0))
    }

    /** A video's topic tag on the all-categories tab opens that topic's page. */
    @Test
    fun aVideosTagOpensItsDomainPage() {
        val activity = themedActivity()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, AllCategoryLazyFragment()).commitNow()
        ScreenDriver.idleUntil { ScreenDriver.shownView(activity.window.decorView) { it.id == R.id.tagText } != null }

        ScreenDriver.tap(ScreenDriver.shownView(activity.window.decorView) { it.id == R.id.tagText }!!)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        ScreenDriver.idleUntil { app.peekNextStartedActivity() != null }
        val domain = app.nextStartedActivity
        assertEquals(DomainClassifyDetailActivity::class.java.name, domain.component!!.className)
    }

    /** The all-categories tab's rule: a course-category section (view type 3) is one row and fills the category bars; others are a title and a row a bean. */
    @Test
    fun aCategorySectionIsOneRowThatFillsTheBarsWhileOtherSectionsAreFlattened() {
        val activity = themedActivity()
        val binding = FragmentMainV9AllCategoryBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        val adapter = object : MainCategoryAdapter(binding) {
            override fun onFlashClicked(flash: Flash) {}
            override fun onSpeechClicked(info: SpeechNewInfo) {}
            override fun onSectionBeanClicked(bean: MainSectionBean) {}
            override fun onRecommendClicked(domain: MainRecommendDomain) {}
            override fun onSectionClicked(section: V9MainSection) {}
        }
        val categories = V9MainSection(id = 1, title = "分类", view_type = 3, data = listOf(
            MainSectionBean(id = 11, title = "商业", data = listOf(SpeechNewInfo(id = 111, title = "管理"), SpeechNewInfo(id = 112, title = "营销"))),
            MainSectionBean(id = 12, title = "心理", data = listOf(SpeechNewInfo(id = 121, title = "情绪")))))
        val videos = V9MainSection(id = 2, title = "热播", view_type = 16, data = listOf(MainSectionBean(id = 21, title = "组织"), MainSectionBean(id = 22, title = "领导")))

        adapter.setSections(listOf(categories, videos))

        assertEquals(listOf(categories, MainV9Title(videos)) + videos.data, adapter.itemsView)
        assertEquals(0, adapter.findFirstSectionIndex())
        assertEquals(listOf("商业", "心理"), ScreenDriver.texts(binding.llCategory))
        assertEquals(listOf("管理", "营销", "情绪"), ScreenDriver.texts(binding.glCategory))
    }

    /** The VIP featured tab shows the server's member sections. */
    @Test
    fun theVipFeaturedTabShowsItsSections() {
        val texts = openTab(MainVipFeaturedLazyFragment(), "会员专享视频")
        assertTrue(texts.toString(), "会员专享视频" in texts)
    }
}
