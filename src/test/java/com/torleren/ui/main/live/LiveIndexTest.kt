package com.torleren.ui.main.live

import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ServerRule
import com.torleren.ui.main.MainBottomActivity
import com.torleren.ui.welcome.StartDriver.visibleTexts
import com.torleren.util.PolicyChecker
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The live index: the main screen's live tab (the first in this app) lists the server's lives under their sections. */
@RunWith(RobolectricTestRunner::class)
class LiveIndexTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun theLiveTabShowsTheServersLives() {
        PolicyChecker.markGuideShown(RuntimeEnvironment.getApplication())
        val main = Robolectric.buildActivity(MainBottomActivity::class.java).setup().get()
        idleUntil { visibleTexts(main).containsAll(listOf("正在直播", "年终管理复盘")) }
    }
}
