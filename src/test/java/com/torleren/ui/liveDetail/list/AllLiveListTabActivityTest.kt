package com.torleren.ui.liveDetail.list

import android.content.Intent
import com.torleren.ui.ScreenDriver
import com.torleren.ui.ServerRule
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Live lists (job 12): the all-lives screen's 直播 tab lists the server's lives now on air. */
@RunWith(RobolectricTestRunner::class)
class AllLiveListTabActivityTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun livingTabListsTheLivesOnAir() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AllLiveListTabActivity::class.java)
        val activity = Robolectric.buildActivity(AllLiveListTabActivity::class.java, intent).setup().get()
        val root = activity.window.decorView

        ScreenDriver.idleUntil { "年终管理复盘" in ScreenDriver.texts(root) }
        val texts = ScreenDriver.texts(root)
        assert("直播" in texts && "回放" in texts) { texts.toString() }
        // 睡个好觉 starts tomorrow: it is no live yet.
        assertFalse(texts.toString(), "睡个好觉" in texts)
    }
}
