package com.torleren.services.audio

import com.torleren.ui.ScreenDriver
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.component_video.R
import com.torleren.ui.videoPlayer.videoDetail.IjkVideoDetailActivity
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

/**
 * Listening to a video in the background: the audio button over the video page's player starts the audio
 * service, which plays the video's media; the video stays in the history that its page put it in.
 */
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
        // Robolectric hands a bound service no binder of its own: the player binds to this one.
        val audio = Robolectric.buildService(AudioPlayerService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioPlayerService::class.java), audio.get().onBind(Intent()))
        val page = Robolectric.buildActivity(IjkVideoDetailActivity::class.java, ScreenDriver.routeIntent("/video/gateway") { withInt("id", 3) })
            .setup().visible().get()
        // The viewer plays the video, touches its picture for the controls and taps the audio button.
        ScreenDriver.idleUntil { page.delegate.fragment?.view?.findViewById<View>(R.id.iv_play)?.isShown == true }
        ScreenDriver.tap(ScreenDriver.shownView(page.window.decorView, R.id.iv_play))
        ScreenDriver.touchPicture(page.delegate.fragment!!.requireView())
        ScreenDriver.tap(ScreenDriver.shownView(page.window.decorView, R.id.iv_audio))

        val service = audio.withIntent(shadowOf(app).nextStartedService).startCommand(0, 1).get() as AudioPlayerService<VideoDetailInfo>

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
