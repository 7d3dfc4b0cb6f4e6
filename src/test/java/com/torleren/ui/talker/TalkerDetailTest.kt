package com.torleren.ui.talker

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torleren.base.app.EsApplication
import com.torleren.component_list.R
import com.torleren.ui.talker.detail.TalkerDetailActivity
import java.nio.file.Paths
import java.time.Duration
import com.torleren.ui.welcome.StartDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Job 13: a speaker's page, opened by the speaker's id, shows the speaker and what the speaker made. */
@RunWith(RobolectricTestRunner::class)
@Config(application = EsApplication::class)
class TalkerDetailTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(18080, 0, Paths.get("stubs/server/seed.json"))
        StartDriver.useStandInServer()
    }

    @After
    fun stopServer() = server.stop()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun showsTheSpeakerWithCoursesVideosAndClips() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TalkerDetailActivity::class.java).putExtra("id", 1)
        val activity = Robolectric.buildActivity(TalkerDetailActivity::class.java, intent).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_content)
        idleUntil { texts(list).contains("思享大会·杭州站") }
        assertEquals("陈默", activity.findViewById<View>(R.id.include_header).findViewById<TextView>(R.id.tv_title).text.toString())

        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idleUntil { texts(list).contains("管理者的第一课") }
    }
}
