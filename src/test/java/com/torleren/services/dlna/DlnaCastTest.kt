package com.torleren.services.dlna

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import com.hpplay.sdk.source.process.LelinkSdkService
import com.torleren.bean.LelinkServiceInfo
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.bean.video.VideoResolution
import com.torleren.lib_lelink.LelinkRepository
import com.torleren.services.MediaPlayerManager
import com.torleren.services.ServiceActions
import com.torleren.ui.videoPlayer.videoDetail.installer.dlna.DlnaVideoUrlResolver
import java.nio.file.Paths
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
import stubs.server.StandInServer

/**
 * Casting a video: the device found by the Lelink SDK plays the video's address through the cast
 * service, whose play state reaches the pages; the notification's cancel stops it.
 */
@RunWith(RobolectricTestRunner::class)
class DlnaCastTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun startServerAndSdk() {
        server = StandInServer.start(18080, 0, Paths.get("stubs/server/seed.json"))
        StartDriver.useStandInServer()
        // The SDK binds its own service in the app's process.
        val sdkBinder = Robolectric.setupService(LelinkSdkService::class.java).onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, LelinkSdkService::class.java), sdkBinder)
    }

    @After
    fun stopServer() = server.stop()

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private val states = mutableListOf<Int>()

    /** Binds the SDK, finds the receiver and casts a video to it until it plays. */
    private fun startCast(): org.robolectric.android.controller.ServiceController<DlnaMediaService<*, *>> {
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                states += intent.getIntExtra("playState", 0)
            }
        }, IntentFilter(ServiceActions.PLAY_STATE_ACTION))

        var bound: Boolean? = null
        LelinkRepository.bind(app, "appId", "appSecret") { bound = it }
        idleUntil { bound != null }
        var devices: List<LelinkServiceInfo> = emptyList()
        LelinkRepository.setBrowseListener { _, list -> devices = list }
        // the SDK drops a browse that comes within 200 ms of the one before, which a test before this one may have made
        Thread.sleep(250)
        LelinkRepository.startBrowsing()
        idleUntil { devices.isNotEmpty() }

        val video = VideoDetailInfo(
            id = 7, title = "A talk",
            video_url = VideoResolution(v480 = "http://127.0.0.1:18080/media/video-7.mp4?duration=60000")
        )
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(
            DlnaMediaService::class.java as Class<DlnaMediaService<*, *>>,
            DlnaMediaService.createIntent(app, DlnaVideoUrlResolver::class.java, video, 0, devices.first(), Intent())
        ).create().startCommand(0, 1)
        idleUntil { states.contains(5) }
        return service
    }

    @Test
    fun castsTheVideoAndStopsOnCancel() {
        val service = startCast()
        assertEquals(listOf(1, 3, 5), states.take(3))

        app.sendBroadcast(Intent(ServiceActions.DLNA_CANCEL_ACTION).setPackage(app.packageName))
        idleUntil { shadowOf(service.get()).isStoppedBySelf }
    }

    @Test
    fun aPageWithItsOwnPlayerStopsTheCast() {
        startCast()
        MediaPlayerManager.attach(app, null)
        assertEquals(DlnaMediaService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
    }
}
