package com.torleren.ui.main.thumbs

import android.widget.TextView
import com.torleren.ui.FragmentContentActivity
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver.linkTarget
import com.torleren.ui.ScreenDriver.routeIntent
import com.torleren.ui.ScreenDriver.rowOf
import com.torleren.ui.ScreenDriver.shownView
import com.torleren.ui.ScreenDriver.tap
import com.torleren.ui.ScreenDriver.wholeOnScreen
import com.torleren.ui.ServerRule
import com.torleren.ui.liveDetail.speech.detail.LiveSpeechActivity
import com.torleren.ui.welcome.StartDriver.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The thumbs live page: opened by its route as the growth page opens it, it shows the server's speeches and domains; a speech opens its page. */
@RunWith(RobolectricTestRunner::class)
class ThumbsLiveTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun theThumbsLivePageShowsTheServersSpeechesAndOpensOne() {
        val intent = routeIntent("/view/fragment") { withString("url", "/main/thumbsLiveFragment") }
        val screen = Robolectric.buildActivity(FragmentContentActivity::class.java, intent).setup().visible().get()
        idleUntil { visibleTexts(screen).containsAll(listOf("演讲", "思享大会·杭州站", "商业")) }
        for (name in listOf("商业", "心理", "科技", "人文")) { // each domain's name lies in the domains' row, none beside the screen
            assertTrue(name, wholeOnScreen(shownView(screen.window.decorView) { (it as? TextView)?.text?.toString() == name }!!))
        }

        tap(rowOf(shownView(screen.window.decorView) { (it as? TextView)?.text?.toString() == "思享大会·杭州站" }!!))
        val page = linkTarget(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertEquals(LiveSpeechActivity::class.java.name, page.component!!.className)
        assertEquals(601, page.getIntExtra("id", 0))
    }
}
