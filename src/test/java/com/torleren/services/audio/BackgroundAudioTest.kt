package com.torleren.services.audio

import com.torleren.ui.ScreenDriver
import android.content.Intent
import android.os.Looper
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.video.VideoDetailInfo
import java.time.Duration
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
import stubs.server.StandInServer

/** Listening to a video in the background: the audio service plays the video's media, which stays in the history that its page put it in. */
@RunWith(RobolectricTestRunner::class)
class BackgroundAudioTest {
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

    @Test
    fun videoPlaysAsAudioAndStaysInTheHistory() {
        val app = RuntimeEnvironment.getApplication()
        val video = ServiceLocator.getVideoApi().getVideoDetail(3).execute().body()!!.content!!.info!!
        val intent = AudioPlayerService.createPlayIntent(app, video, 0, 1f, VideoAudioPlayerService::class.java, Intent())
        val service = Robolectric.buildService(AudioPlayerService::class.java, intent).create().startCommand(0, 1).get()
                as AudioPlayerService<VideoDetailInfo>

        val end = System.currentTimeMillis() + 15_000
        while (service.presenter?.isPlaying != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertTrue(service.presenter!!.isPlaying)
        assertEquals(734000, service.presenter!!.duration)
        assertEquals(listOf(3), ServiceLocator.userApiService.fetchWatchHistory(1, 20).blockingGet().content!!.map { it.id })
    }
}
