package com.torleren.services.dlna

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.hpplay.sdk.source.process.LelinkSdkService
import com.torleren.component_video.R
import com.torleren.ui.ScreenDriver
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver.routeIntent
import com.torleren.ui.ScreenDriver.tap
import com.torleren.ui.dlna.DlnaRemoteDeviceChooseActivity
import com.torleren.ui.videoPlayer.videoDetail.IjkVideoDetailActivity
import com.torleren.ui.videoPlayer.videoView.render.BaseRenderFragment
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.AccessoryVideoTitleBarPortraitFragment
import com.torleren.ui.videoPlayer.videoView.accessory.controller.PlayerStateAccessoryFragment
import com.torleren.services.MediaPlayerManager
import com.torleren.services.ServiceActions
import java.nio.file.Paths
import com.torleren.ui.welcome.StartDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/**
 * Casting a video: the video page's cast button opens the chooser, and the device that the Lelink SDK finds there
 * plays the video's address through the cast service, whose play state reaches the pages; the notification's cancel stops it.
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

    private val states = mutableListOf<Int>()

    private fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Taps the video page's cast button, chooses the receiver that the SDK finds, and waits until the video plays there. */
    private fun startCast(): org.robolectric.android.controller.ServiceController<DlnaMediaService<*, *>> {
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                states += intent.getIntExtra("playState", 0)
            }
        }, IntentFilter(ServiceActions.PLAY_STATE_ACTION))

        val page = Robolectric.buildActivity(IjkVideoDetailActivity::class.java, routeIntent("/video/gateway") { withInt("id", 1) })
            .setup().visible().get()
        // the user starts the video; then a touch on it shows its controls, the portrait title bar's cast button among them
        idleUntil { fragments(page.supportFragmentManager).any { it is PlayerStateAccessoryFragment && it.view != null } }
        tap(fragments(page.supportFragmentManager).first { it is PlayerStateAccessoryFragment }.requireView().findViewById(R.id.iv_play))
        val render = fragments(page.supportFragmentManager).first { it is BaseRenderFragment<*> } as BaseRenderFragment<*>
        idleUntil { render.playState.value == 5 }
        val video = render.requireView()
        ScreenDriver.touchPicture(video)
        val castButton = fragments(page.supportFragmentManager).first { it is AccessoryVideoTitleBarPortraitFragment }.requireView().findViewById<View>(R.id.iv_dlna)
        // the SDK drops a browse that comes within 200 ms of the one before, which a test before this one may have made
        Thread.sleep(250)
        tap(castButton)
        val choose = shadowOf(page).nextStartedActivity
        assertEquals(DlnaRemoteDeviceChooseActivity::class.java.name, choose.component!!.className)
        val chooser = Robolectric.buildActivity(DlnaRemoteDeviceChooseActivity::class.java, choose).setup().visible().get()
        val devices = chooser.findViewById<ViewGroup>(R.id.ll_content)
        idleUntil { devices.childCount > 0 }
        tap(devices.getChildAt(0))
        shadowOf(page).receiveResult(choose, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)

        // the page starts the cast service (after the SDK's own service, which the chooser may have started first)
        var castIntent: Intent? = null
        idleUntil {
            castIntent = castIntent ?: generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == DlnaMediaService::class.java.name }
            castIntent != null
        }
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(DlnaMediaService::class.java as Class<DlnaMediaService<*, *>>, castIntent).create().startCommand(0, 1)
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
