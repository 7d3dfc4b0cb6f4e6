package com.torleren.ui.talker.tiktok

import com.torleren.base.app.ServiceLocator
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver.texts
import com.torleren.ui.ServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 13: a speaker's clips section, opened from the speaker's page, lists the speaker's clips in a grid. */
@RunWith(RobolectricTestRunner::class)
class TalkerTikTokListTest {
    @get:Rule val rule = ServerRule()

    @Test
    fun listsTheSpeakersClips() {
        val detail = ServiceLocator.getApiI().getTalkerDetail(1).execute().body()!!.content!!
        val intent = TalkerTikTokListActivity.createIntent(RuntimeEnvironment.getApplication(), detail.jinju!!.list, detail.talker!!)
        val activity = Robolectric.buildActivity(TalkerTikTokListActivity::class.java, intent).setup().visible().get()
        idleUntil { "先做对的事" in texts(activity.window.decorView) }
    }
}
