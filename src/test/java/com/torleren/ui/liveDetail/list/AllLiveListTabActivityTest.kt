package com.torleren.ui.liveDetail.list

import android.view.ViewGroup
import com.torleren.ui.ScreenDriver
import com.torleren.ui.ServerRule
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Live lists (job 12): the all-lives screen's 直播 tab lists the server's lives now on air, its 回放 tab the replays. */
@RunWith(RobolectricTestRunner::class)
class AllLiveListTabActivityTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun theTabsListTheLivesOnAirAndTheReplays() {
        val activity = ScreenDriver.openRoute<AllLiveListTabActivity>("/liveList/allLiveListTab")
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
