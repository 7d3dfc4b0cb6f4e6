package com.torleren.ui.liveDetail.list

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torleren.base.app.EsApplication
import com.torleren.bean.liveTopic.LiveAlbum
import com.torleren.ui.welcome.StartDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import java.nio.file.Paths
import java.time.Duration

/** Live lists (job 12): a category's lives, paged from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LiveCategoryLiveListActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(18080, 0, Paths.get("stubs/server/seed.json"))
        StartDriver.useStandInServer()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun showsTheCategorysLivesOnly() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, LiveCategoryLiveListActivity::class.java).putExtra("detail", LiveAlbum(1, "职场"))
        val activity = Robolectric.buildActivity(LiveCategoryLiveListActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        val end = System.currentTimeMillis() + 10_000
        while ("年终管理复盘" !in texts(root) && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }

        assertTrue(texts(root).toString(), "年终管理复盘" in texts(root))
        assertFalse("睡个好觉" in texts(root))
        assertEquals("职场", activity.title)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
