package com.torleren.ui.liveDetail.speech

import android.view.View
import com.torleren.component_main.R
import androidx.recyclerview.widget.RecyclerView
import com.torleren.bean.main.Flash
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver.linkTarget
import com.torleren.ui.ScreenDriver.shownView
import com.torleren.ui.ScreenDriver.tap
import com.torleren.ui.ScreenDriver.routeIntent
import com.torleren.ui.ScreenDriver.texts
import com.torleren.ui.ServerRule
import com.torleren.ui.liveDetail.speech.detail.LiveSpeechActivity
import com.torleren.ui.liveDetail.speech.list.LiveSpeechListActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The speech forum's list, opened by its route, shows the server's speeches; a speech opens its page, whose header tells its speakers and start. */
@RunWith(RobolectricTestRunner::class)
class LiveSpeechListTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun theSpeechListShowsTheServersSpeechesAndOpensOne() {
        val intent = routeIntent("/speech/speechList")
        assertEquals(LiveSpeechListActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(LiveSpeechListActivity::class.java, intent).setup().visible().get()
        val list = activity.findViewById<View>(R.id.baseList_recyclerView)
        idleUntil { texts(list).containsAll(listOf("思享大会·杭州站", "科技夜谈·深圳站")) }

        val title = ArrayList<View>().also { list.findViewsWithText(it, "思享大会·杭州站", View.FIND_VIEWS_WITH_TEXT) }.first()
        tap((list as RecyclerView).findContainingItemView(title)!!)
        val app = RuntimeEnvironment.getApplication()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val speech = Robolectric.buildActivity(LiveSpeechActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        val header = speech.getString(com.torleren.component_liveproxy.R.string.liveSpeech_talkerAndTime, 2, "2027-03-20 09:00")
        idleUntil { header in texts(speech.window.decorView) }
    }

    /** The list's banner shows the speeches, each opening its speech's page through the route that its link names. */
    @Test
    fun theBannerOpensItsSpeechsPage() {
        val activity = Robolectric.buildActivity(LiveSpeechListActivity::class.java, routeIntent("/speech/speechList")).setup().visible().get()
        idleUntil { shownView(activity.window.decorView) { it.tag is Flash } != null }
        val banner = shownView(activity.window.decorView) { it.tag is Flash }!!
        tap(banner)
        val speech = linkTarget(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertEquals(LiveSpeechActivity::class.java.name, speech.component!!.className)
        assertEquals((banner.tag as Flash).id, speech.getIntExtra("id", 0))
    }
}
