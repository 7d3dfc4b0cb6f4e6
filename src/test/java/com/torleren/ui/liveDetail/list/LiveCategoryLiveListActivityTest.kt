package com.torleren.ui.liveDetail.list

import android.content.Intent
import com.torleren.bean.liveTopic.LiveAlbum
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver.texts
import com.torleren.ui.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Live lists: a category's lives, paged from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LiveCategoryLiveListActivityTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun showsTheCategorysLivesOnly() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, LiveCategoryLiveListActivity::class.java).putExtra("detail", LiveAlbum(1, "职场"))
        val activity = Robolectric.buildActivity(LiveCategoryLiveListActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        idleUntil { "年终管理复盘" in texts(root) }

        assertFalse("睡个好觉" in texts(root))
        assertEquals("职场", activity.title)
    }
}
