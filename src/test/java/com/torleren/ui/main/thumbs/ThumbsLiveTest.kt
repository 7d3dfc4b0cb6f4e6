package com.torleren.ui.main.thumbs

import com.torleren.ui.FragmentContentActivity
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver.routeIntent
import com.torleren.ui.ServerRule
import com.torleren.ui.welcome.StartDriver.visibleTexts
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The thumbs live page (job 16): opened by its route as the growth page opens it, it shows the server's speeches and domains. */
@RunWith(RobolectricTestRunner::class)
class ThumbsLiveTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun theThumbsLivePageShowsTheServersSpeeches() {
        val intent = routeIntent("/view/fragment") { withString("url", "/main/thumbsLiveFragment") }
        val screen = Robolectric.buildActivity(FragmentContentActivity::class.java, intent).setup().visible().get()
        idleUntil { visibleTexts(screen).containsAll(listOf("演讲", "思享大会·杭州站")) }
    }
}
