package com.torleren.ui.videoPlayer.videoView.render

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import java.nio.file.Paths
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

/**
 * Playing a video in the detail page's renderer: the address is loaded into a new player, the
 * play state goes to playing with the media's own duration, and to ended when it has played.
 */
@RunWith(RobolectricTestRunner::class)
class IjkRenderPlayTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(0, 0, Paths.get("stubs/server/seed.json"))
    }

    @After
    fun stopServer() = server.stop()

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /** Opens the renderer on a page and starts a three-second video in it. */
    private fun startPlaying(): IjkRenderFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val render = IjkRenderFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, render).commitNow()

        render.playConfig = StringPlayConfig("http://127.0.0.1:${server.port()}/media/video-1.mp4?duration=3000", isOffline = true)
        render.mediaController.start()
        return render
    }

    @Test
    fun playsTheAddressToTheEnd() {
        val render = startPlaying()

        idleUntil { render.playState.value == 5 }
        assertEquals(3000, render.mediaController.duration)
        assertTrue(render.mediaController.isPlaying)

        idleUntil { render.playState.value == 7 }
    }

    @Test
    fun pausedBeforeItPlaysLeavesNothingWaitingForItsStart() {
        val render = startPlaying()
        render.mediaController.pause()

        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(Duration.ZERO, looper.nextScheduledTaskTime)
    }
}
