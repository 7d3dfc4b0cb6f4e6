package com.torleren.ui.history

import com.torleren.ui.ScreenDriver
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.torleren.base.app.ServiceLocator
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/** Watch history: what a signed-in user watched comes back from the server, newest first. */
@RunWith(RobolectricTestRunner::class)
class WatchHistoryTest {
    private lateinit var server: StandInServer

    @Before
    fun signIn() {
        server = ScreenDriver.startServer()
        ScreenDriver.signIn()
    }

    @After
    fun stopServer() {
        ServiceLocator.userHolder.updateUser(null)
        server.stop()
    }

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    private fun texts(view: View): List<CharSequence> = when (view) {
        is TextView -> listOf(view.text)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun watchedVideosListNewestFirst() {
        val api = ServiceLocator.userApiService
        api.addWatchHistory(3).blockingGet()
        api.addWatchHistory(5).blockingGet()

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ItemDecorationFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idleUntil { fragment.items.size == 2 }

        assertEquals(listOf(5, 3), fragment.items.map { it.id })
        val list = activity.findViewById<RecyclerView>(com.torleren.component_list.R.id.baseList_recyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertTrue(texts(list).contains("芯片是怎么造出来的"))
    }
}
