package com.torleren.services.video

import com.torleren.ui.ScreenDriver
import android.content.Context
import android.view.View
import android.view.WindowManager
import com.torleren.base.app.ServiceLocator
import com.torleren.component_video.R
import com.torleren.module.PlayRecordUtil
import com.torleren.ui.videoPlayer.videoDetail.IjkVideoDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import stubs.server.StandInServer

/**
 * The floating video window: the float button over the video page's player hands the video to the
 * service, which shows it in a 16:9 overlay four tenths of the short screen side wide; it stays in the
 * viewer's watch history that its page put it in, and pausing keeps its position.
 */
@RunWith(RobolectricTestRunner::class)
class FloatVideoWindowTest {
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
    fun videoFloatsInAnOverlayAndStaysInTheHistory() {
        val app = RuntimeEnvironment.getApplication()
        ShadowSettings.setCanDrawOverlays(true)
        val controller = Robolectric.buildActivity(IjkVideoDetailActivity::class.java,
            ScreenDriver.routeIntent("/video/gateway") { withInt("id", 3) }).setup().visible()
        val page = controller.get()
        // The viewer plays the video, touches its picture for the controls and taps the float button:
        // the page closes, and as it goes it hands the video to the float window service.
        ScreenDriver.idleUntil { page.delegate.fragment?.view?.findViewById<View>(R.id.iv_play)?.isShown == true }
        ScreenDriver.tap(ScreenDriver.shownView(page.window.decorView, R.id.iv_play))
        ScreenDriver.touchPicture(page.delegate.fragment!!.requireView())
        ScreenDriver.tap(ScreenDriver.shownView(page.window.decorView, R.id.image))
        assertTrue(page.isFinishing)
        controller.pause().stop().destroy()
        val video = page.getVideoInfo()
        val floatIntent = shadowOf(app).nextStartedService
        val floating = Robolectric.buildService(FloatVideoWindowService::class.java, floatIntent).create().startCommand(0, 1)
        val service = floating.get()

        val windowManager = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        fun shownWindow() = (org.robolectric.shadow.api.Shadow.extract<Any>(windowManager) as org.robolectric.shadows.ShadowWindowManagerImpl).views.single()
        val window = shownWindow()
        val params = window.layoutParams as WindowManager.LayoutParams
        val size = android.graphics.Point().also { windowManager.defaultDisplay.getRealSize(it) }
        val videoWidth = params.width - window.paddingLeft - window.paddingRight
        assertEquals(minOf(size.x, size.y) * 4 / 10, videoWidth)
        assertEquals((videoWidth / (16f / 9f) + 0.5f).toInt(), params.height - window.paddingTop - window.paddingBottom)
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type)

        val history = ServiceLocator.userApiService.fetchWatchHistory(1, 20).blockingGet().content!!
        assertEquals(listOf(3), history.map { it.id })

        service.pause()
        assertTrue(PlayRecordUtil.getResumePositionOrNull(video) != null)

        // a touch on the window shows its buttons: back to the page opens the video's page again and ends the window
        ScreenDriver.touchPicture(window)
        assertEquals(videoWidth, window.findViewById<View>(R.id.video_view).width)
        ScreenDriver.tap(window.findViewById(R.id.windowController_enter))
        val back = generateSequence { shadowOf(app).nextStartedActivity }.last()
        assertEquals(IjkVideoDetailActivity::class.java.name, back.component!!.className)
        ScreenDriver.idleUntil { shadowOf(service).isStoppedBySelf }
        floating.destroy()

        // floated again, the window's close ends it and opens nothing
        val again = Robolectric.buildService(FloatVideoWindowService::class.java, floatIntent).create().startCommand(0, 2).get()
        ScreenDriver.touchPicture(shownWindow())
        ScreenDriver.tap(shownWindow().findViewById(R.id.windowController_close))
        ScreenDriver.idleUntil { shadowOf(again).isStoppedBySelf }
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
