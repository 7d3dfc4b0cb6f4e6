package com.torleren.ui.publisher

import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.torleren.component_list.R
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver.openRoute
import com.torleren.ui.ScreenDriver.rowOf
import com.torleren.ui.ScreenDriver.shownWithText
import com.torleren.ui.ScreenDriver.texts
import com.torleren.ui.ServerRule
import com.torleren.ui.publisher.list.SubscribeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The publishers screen (route /publisher/all) recommends the server's publishers, a follow
 * made there is held by the server and lists the publisher under "my" subscriptions; with none
 * followed, "my" tab lists every publisher under its letter.
 */
@RunWith(RobolectricTestRunner::class)
class SubscribeActivityTest {
    @get:Rule
    val server = ServerRule(signIn = true)
    private lateinit var screen: FragmentActivity

    @Before
    fun openScreen() {
        screen = openRoute<SubscribeActivity>("/publisher/all")
    }

    /** The tab's list, laid out; null while the tab is not added or has no view yet. */
    private fun list(tab: String): RecyclerView? =
        (screen.supportFragmentManager.findFragmentByTag(tab) as ContentListNewApiFragment?)?.takeIf { it.view != null }
            ?.recyclerView?.apply { measure(0, 0); layout(0, 0, 720, 8000) }

    private fun shown(tab: String): List<String> = list(tab)?.let(::texts).orEmpty()

    /** Adds publishers 专栏<id> under the letter Z, all followed by the signed-in user. */
    private fun followNewPublishers(ids: IntRange) {
        for (id in ids) {
            server.server.store().table("publishers").add(JsonObject().apply { addProperty("id", id); addProperty("letter", "Z"); addProperty("source_name", "专栏$id") })
            server.server.store().rel("follow", 1001).add(id)
        }
    }

    /** "My" tab's list, laid out at 720x400 px so that scrolling it moves its rows. */
    private fun laidOutMyList(): RecyclerView =
        list("rbMy")!!.apply { measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY)); layout(0, 0, 720, 400) }

    @Test
    fun followingARecommendedPublisherPutsItInMySubscriptions() {
        idleUntil { shown("rbRecommend").containsAll(listOf("推荐", "思享讲堂", "心灵茶话")) }
        idleUntil { screen.findViewById<TextView>(R.id.tv_total).text.toString() == "0" }

        val recommended = list("rbRecommend")!!
        val row = (0 until recommended.childCount).map(recommended::getChildAt).first { "心灵茶话" in texts(it) }
        row.findViewById<CheckBox>(R.id.cb_subscribe).performClick()
        idleUntil { server.server.store().rel("follow", 1001).contains(2) }

        screen.findViewById<RadioButton>(R.id.rb_my).performClick()
        idleUntil { "心灵茶话" in shown("rbMy") }
        assertEquals(false, "思享讲堂" in shown("rbMy"))
    }

    @Test
    fun withNoneFollowedMySubscriptionsListAllPublishersByLetter() {
        screen.findViewById<RadioButton>(R.id.rb_my).performClick()
        idleUntil { shown("rbMy").containsAll(listOf("K", "科技前沿", "S", "思享讲堂", "X", "心灵茶话")) }
        val shown = shown("rbMy")
        // Every letter is listed; each publisher stands after its own letter and before the next.
        for ((letter, name) in listOf('K' to "科技前沿", 'S' to "思享讲堂", 'X' to "心灵茶话")) {
            assertTrue(shown.indexOf("$letter") < shown.indexOf(name) && shown.indexOf(name) < shown.indexOf("${letter + 1}"))
        }
    }

    /** With more followed than the server's page of 10, scrolling "my" tab down brings the next page in under the first. */
    @Test
    fun scrollingMySubscriptionsDownAddsTheNextPage() {
        followNewPublishers(101..111)
        screen.findViewById<RadioButton>(R.id.rb_my).performClick()
        idleUntil { "专栏110" in shown("rbMy") }

        val list = laidOutMyList()
        list.scrollBy(0, 300)
        idleUntil { "专栏111" in shown("rbMy") }
        assertTrue(shown("rbMy").containsAll((101..111).map { "专栏$it" }))
    }

    /** Scrolling "my" tab, a followed publisher's row shows its newest video and the rows of publishers with none show no video, though the rows' views are reused. */
    @Test
    fun scrolledRowsShowOnlyTheirOwnPublishersVideo() {
        server.server.store().rel("follow", 1001).add(1)
        followNewPublishers(101..109)
        screen.findViewById<RadioButton>(R.id.rb_my).performClick()
        idleUntil { "专栏101" in shown("rbMy") }

        val list = laidOutMyList()
        assertTrue(shownWithText(list, "宋朝人的一天").isNotEmpty())
        repeat(12) {
            list.scrollBy(0, 300)
            for (video in shownWithText(list, "宋朝人的一天")) assertTrue(texts(rowOf(video)).toString(), "思享讲堂" in texts(rowOf(video)))
        }
        assertTrue("专栏109" in shown("rbMy"))
    }
}
