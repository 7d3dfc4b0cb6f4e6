package com.torleren.ui.course

import android.app.Activity
import com.torleren.ui.ScreenDriver
import com.torleren.ui.ServerRule
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.torleren.ui.main.MainBottomActivity
import com.torleren.base.app.SdkInitializer
import com.torleren.ui.course.free.CourseLimitedTimeFreeActivity
import com.torleren.ui.course.index.CourseListActivity
import com.torleren.ui.course.bundle.CourseBundleActivity
import com.torleren.ui.course.bundle.CourseBundleListActivity
import org.robolectric.Shadows.shadowOf
import com.torleren.ui.course.list.CourseParticularActivity
import com.torleren.ui.growth.GrowthCourseListActivity
import com.torleren.module.PlayRecordUtil
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.torleren.bean.MainMore
import com.torleren.bean.main.CourseBean
import com.torleren.bean.main.CourseSection
import com.torleren.bean.main.CourseTitle
import com.torleren.bean.main.CourseType
import com.torleren.bean.main.Flash
import com.torleren.bean.main.V9MainSection
import com.torleren.component_list.R
import com.torleren.ui.course.index.BaseCourseAdapter
import com.torleren.ui.course.index.binder.ReplaceCourseSection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Course lists and the learning list, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CourseListsTest {
    @get:Rule
    val rule = ServerRule()

    /** The course home lists the categories, a category opening its course list, and their courses. */
    @Test
    fun theCourseHomeRouteShowsTheServersCategoryTagsInARowAndTheirCourses() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SdkInitializer.router.build("/courseV9/index").navigation(host)
        val activity = Robolectric.buildActivity(CourseListActivity::class.java, shadowOf(host).nextStartedActivity).setup().visible().get()
        assertTrue(LearnScreens.textsWhenShown(activity, "人文").containsAll(listOf("商业", "心理", "科技", "人文")))
        // The category tags are a row; a tag opens its category's list.
        val menu = activity.findViewById<RecyclerView>(R.id.include_contentMenu)
        val tags = (0 until menu.childCount).map(menu::getChildAt)
        assertTrue("the tags are a row", tags.size > 1 && tags.map { it.top }.distinct().size == 1 && tags.zipWithNext().all { (a, b) -> a.right <= b.left })
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).clearNextStartedActivities()
        ScreenDriver.tap(tags.single { "心理" in ScreenDriver.texts(it) })
        var particular: Intent? = null
        ScreenDriver.idleUntil { particular = particular ?: shadowOf(app).nextStartedActivity; particular != null }
        assertEquals(CourseParticularActivity::class.java.name, particular!!.component!!.className)
        assertEquals(2, particular!!.getIntExtra("id", 0))

        val texts = LearnScreens.textsWhenShown(activity, "情绪自救手册", scrolled = true)
        assertTrue(texts.toString(), texts.contains("情绪自救手册"))
    }

    @Test
    fun theMainScreensCoursesTabShowsTheCourseHome() {
        val main = Robolectric.buildActivity(MainBottomActivity::class.java).setup().get()
        LearnScreens.textsWhenShown(main, "Courses")
        val found = ArrayList<View>()
        main.window.decorView.findViewsWithText(found, "Courses", View.FIND_VIEWS_WITH_TEXT)
        var tab = found.first()
        while (!tab.hasOnClickListeners()) tab = tab.parent as View
        tab.performClick()
        val texts = LearnScreens.textsWhenShown(main, "管理者的第一课", scrolled = true)
        assertTrue(texts.toString(), texts.contains("管理者的第一课"))
    }

    /** The row (the clickable view) that shows [text] on [screen]. */
    private fun rowShowing(screen: Activity, text: String): View {
        var row = ArrayList<View>().also { screen.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { it.isShown }
        while (!row.hasOnClickListeners()) row = row.parent as View
        return row
    }

    /** The course home's bundle section leads to the bundle list, whose bundle opens its page. */
    @Test
    fun theCourseHomesBundlesLeadToTheBundleListAndItsBundle() {
        // test-only: a second course of category 2 makes the category's bundle
        rule.table("courses").add(com.google.gson.JsonObject().apply {
            addProperty("id", 205); addProperty("title", "走出焦虑"); addProperty("media_type", "audio"); addProperty("cat_id", 2)
            addProperty("talker_id", 1); addProperty("price", "51.00"); add("lesson", com.google.gson.JsonArray())
        })
        val home = Robolectric.buildActivity(CourseListActivity::class.java, ScreenDriver.routeIntent("/courseV9/index")).setup().visible().get()
        val more = home.getString(com.torleren.component_list.R.string.course_moreBundles)
        LearnScreens.textsWhenShown(home, more, scrolled = true)
        ScreenDriver.tap(rowShowing(home, more))

        val list = Robolectric.buildActivity(CourseBundleListActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        LearnScreens.textsWhenShown(list, "心理课程合集")
        ScreenDriver.tap(rowShowing(list, "心理课程合集"))
        val bundle = Robolectric.buildActivity(CourseBundleActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        assertTrue(LearnScreens.textsWhenShown(bundle, "走出焦虑").containsAll(listOf("情绪自救手册", "走出焦虑")))
    }

    /** The course home's rule: a course of the home opens its detail, one under a bundle title (sort 5) its bundle, unless the server gave its page. */
    @Test
    fun aCourseOfTheHomeOpensItsDetailOrItsBundleUnlessItHasAPage() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val home = object : BaseCourseAdapter(activity, RecyclerView(activity)) {
            override fun onTitleClicked(item: CourseTitle) {}
            override fun onSectionGroupClicked(item: ReplaceCourseSection) {}
            override fun onFlashExposed(item: Flash) {}
            override fun onFlashClicked(item: Flash) {}
            override fun onSectionClicked(item: CourseSection, isVideo: Boolean) {}
            override fun onCourseTypeClicked(item: CourseType) {}
            override fun onMoreClicked(item: MainMore<CourseTitle>) {}
            override fun onMainSectionClicked(item: V9MainSection) {}
        }
        val bean = Gson().fromJson("""{"flash": [], "courseType": [], "knowledge": [
            {"sort": 2, "title": "商业", "data": [{"id": 201}, {"id": 202, "page": "torleren://course/list?id=2"}]},
            {"sort": 5, "title": "合集", "data": [{"id": 9001}]}]}""", CourseBean::class.java)
        home.bindCourseBean(true, bean)
        assertEquals(listOf("courseapp://router/courseDetail/gateway?id=201", "torleren://course/list?id=2", "courseapp://router/courseBundle/gateway?id=9001"),
            bean.knowledge.flatMap { it.data }.map { it.page })
    }

    @Test
    fun particularListShowsTheCategoryTabsAndTheChosenCategorysCourses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CourseParticularActivity::class.java).putExtra("id", 2)
        val activity = Robolectric.buildActivity(CourseParticularActivity::class.java, intent).setup().get()
        val texts = LearnScreens.textsWhenShown(activity, "情绪自救手册")
        assertTrue(texts.containsAll(listOf("商业", "心理", "科技", "人文", "情绪自救手册")))
        assertFalse(texts.contains("管理者的第一课"))
    }

    @Test
    fun anotherTabReloadsTheListWithItsCourses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CourseParticularActivity::class.java).putExtra("id", 2)
        val activity = Robolectric.buildActivity(CourseParticularActivity::class.java, intent).setup().get()
        LearnScreens.textsWhenShown(activity, "情绪自救手册")
        activity.findViewById<android.widget.RadioGroup>(com.torleren.component_list.R.id.rg_tab).check(1)
        val texts = LearnScreens.textsWhenShown(activity, "管理者的第一课")
        assertTrue(texts.contains("管理者的第一课"))
        assertFalse(texts.contains("情绪自救手册"))
    }

    @Test
    fun theLimitedTimeFreeRouteListsTheFreeCoursesWithTheirCountAndWorth() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SdkInitializer.router.build("/course/limitedTimeFree").navigation(host)
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(CourseLimitedTimeFreeActivity::class.java, intent).setup().get()
        val texts = LearnScreens.textsWhenShown(activity, "十个朝代的兴衰")
        assertTrue(texts.contains("1 courses worth 29.00, free for a limited time"))
        assertFalse(texts.contains("管理者的第一课"))
    }

    @Test
    fun learningListShowsTheCoursesLastStudiedFirst() {
        ScreenDriver.signIn()
        // what the course players record as the user studies: 203, then 202
        for (id in listOf(203, 202)) PlayRecordUtil.updateRecord(com.torleren.bean.course.Course(id = id), 60_000, 300_000).also { Thread.sleep(5) }
        val activity = Robolectric.buildActivity(GrowthCourseListActivity::class.java).setup().get()
        val texts = LearnScreens.textsWhenShown(activity, "情绪自救手册")
        assertTrue(texts.indexOf("情绪自救手册") in 0 until texts.indexOf("零基础懂编程"))
    }
}
