package com.torleren.services.video

import com.torleren.ui.ScreenDriver
import android.content.Context
import android.content.Intent
import android.view.WindowManager
import com.torleren.base.app.ServiceLocator
import com.torleren.module.PlayRecordUtil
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
 * The floating video window: a video handed to the service shows in a 16:9 overlay four tenths of
 * the short screen side wide, stays in the viewer's watch history that its page put it in, and pausing keeps its position.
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
        val video = ServiceLocator.getVideoApi().getVideoDetail(3).execute().body()!!.content!!.info!!
        val intent = FloatVideoWindowService.createIntent(app, video, 0, 1f, IjkVideoFloatVideoLayout::class.java,
            VideoFloatWindowModel::class.java, Intent())
        val service = Robolectric.buildService(FloatVideoWindowService::class.java, intent).create().startCommand(0, 1).get()

        val windowManager = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val window = (org.robolectric.shadow.api.Shadow.extract<Any>(windowManager) as org.robolectric.shadows.ShadowWindowManagerImpl).views.single()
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
    }
}
