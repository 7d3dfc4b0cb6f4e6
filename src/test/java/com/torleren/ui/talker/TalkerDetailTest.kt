package com.torleren.ui.talker

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torleren.base.app.ServiceLocator
import com.torleren.component_list.R
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver.shownWithText
import com.torleren.ui.ScreenDriver.tap
import com.torleren.ui.ScreenDriver.texts
import com.torleren.ui.ScreenDriver.wholeOnScreen
import com.torleren.ui.ServerRule
import com.torleren.ui.classify.detail.DomainClassifyDetailActivity
import com.torleren.ui.talker.detail.TalkerDetailActivity
import com.torleren.ui.talker.tiktok.TalkerTikTokListActivity
import com.torleren.ui.talker.tiktok.TalkerTikTokVideoListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A speaker's page, opened by the speaker's id, shows the speaker's name on the screen and what the speaker made. */
@RunWith(RobolectricTestRunner::class)
class TalkerDetailTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun showsTheSpeakerWithEventsAndCourses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TalkerDetailActivity::class.java).putExtra("id", 1)
        val activity = Robolectric.buildActivity(TalkerDetailActivity::class.java, intent).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_content)
        idleUntil { texts(list).containsAll(listOf("思享大会·杭州站", "199.00")) }
        val name = activity.findViewById<View>(R.id.include_header).findViewById<TextView>(R.id.tv_title)
        assertEquals("陈默", name.text.toString())
        assertTrue(wholeOnScreen(name)) // under the speaker's picture, which has its own size

        // the list's sections may still be coming in: each try scrolls to the end it has then
        idleUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); texts(list).contains("管理者的第一课") }
    }

    @Test
    fun theSpeakersClipsShowAsAGridThatOpensTheTappedClip() {
        val app = RuntimeEnvironment.getApplication()
        val detail = ServiceLocator.getApi().getTalkerDetail(1).execute().body()!!.content!!
        val intent = TalkerTikTokListActivity.createIntent(app, detail.jinju!!.list, detail.talker!!)
        val activity = Robolectric.buildActivity(TalkerTikTokListActivity::class.java, intent).setup().visible().get()
        val grid = activity.findViewById<RecyclerView>(R.id.rv_content)
        idleUntil { texts(grid) == listOf("先做对的事") }

        tap(grid.getChildAt(0))
        val clip = shadowOf(app).nextStartedActivity
        assertEquals(TalkerTikTokVideoListActivity::class.java.name, clip.component!!.className)
        assertEquals(101, clip.getIntExtra("targetId", 0))
    }

    /** A domain tag on one of the speaker's events opens that domain's page. */
    @Test
    fun aDomainTagOfAnEventOpensItsDomainPage() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, TalkerDetailActivity::class.java).putExtra("id", 1)
        val activity = Robolectric.buildActivity(TalkerDetailActivity::class.java, intent).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_content)
        idleUntil { shownWithText(list, "思享大会·杭州站").isNotEmpty() }
        val event = (0 until list.childCount).map { list.getChildAt(it) }.first { shownWithText(it, "思享大会·杭州站").isNotEmpty() }
        tap(shownWithText(event, "商业").first())
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(DomainClassifyDetailActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
