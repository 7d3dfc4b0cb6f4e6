package com.torleren.ui.liveDetail.list

import android.view.ViewGroup
import com.torleren.ui.ScreenDriver
import com.torleren.ui.ServerRule
import com.torleren.ui.main.MainBottomActivity
import com.torleren.util.PolicyChecker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Live lists: the live index's menu strip opens the all-lives screen, whose 直播 tab lists the server's
 * lives now on air, its 回放 tab the replays.
 */
@RunWith(RobolectricTestRunner::class)
class AllLiveListTabActivityTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun theTabsListTheLivesOnAirAndTheReplays() {
        val app = RuntimeEnvironment.getApplication()
        PolicyChecker.markGuideShown(app)
        val main = Robolectric.buildActivity(MainBottomActivity::class.java).setup().visible().get()
        val entry = { ScreenDriver.shownWithText(main.window.decorView, "全部直播").firstOrNull(ScreenDriver::wholeOnScreen) }
        ScreenDriver.idleUntil { entry() != null }
        ScreenDriver.tap(entry()!!.parent as ViewGroup)
        val page = ScreenDriver.linkTarget(shadowOf(app).nextStartedActivity)
        assertEquals(AllLiveListTabActivity::class.java.name, page.component!!.className)
        val activity = Robolectric.buildActivity(AllLiveListTabActivity::class.java, page).setup().visible().get()
        val root = activity.window.decorView

        ScreenDriver.idleUntil { "年终管理复盘" in ScreenDriver.texts(root) }
        val texts = ScreenDriver.texts(root)
        assert("直播" in texts && "回放" in texts) { texts.toString() }
        // 睡个好觉 starts tomorrow: it is no live yet.
        assertFalse(texts.toString(), "睡个好觉" in texts)

        ScreenDriver.tap((activity.mTabLayout.getChildAt(0) as ViewGroup).getChildAt(1))
        ScreenDriver.idleUntil { activity.mContent.currentItem == 1 && "大模型这一年" in ScreenDriver.texts(root) }
        assertFalse("睡个好觉" in ScreenDriver.texts(root))
    }
}
