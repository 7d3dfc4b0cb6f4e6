package com.torleren.base.app

import android.view.View
import android.widget.ImageView
import com.torleren.bean.launcher.Launcher
import com.torleren.component_list.R
import com.torleren.module.LauncherStore
import com.torleren.ui.ScreenDriver
import com.torleren.ui.ServerRule
import com.torleren.ui.preference.update.UpdateNotifyActivity
import com.torleren.ui.welcome.AwakenActivity
import com.torleren.ui.welcome.StartDriver
import com.torleren.ui.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** Coming to the foreground: the launcher screen first, or the awaken screen with the cached launcher. */
@RunWith(RobolectricTestRunner::class)
class LaunchAdLifecycleCallbacksTest {
    @get:Rule
    val rule = ServerRule()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aScreenOpenedFirstWithAnUnusableLauncherAdGoesThroughTheLauncher() {
        LauncherStore.save(app, Launcher(id = 1, ad_id = "0"))

        val screen = Robolectric.buildActivity(UpdateNotifyActivity::class.java).setup().get()

        assertEquals(WelcomeActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun theAwakenScreenShowsTheCachedLauncherOverTheScreenAndSkipReturns() {
        val cached = ServiceLocator.launcherApi.fetchLauncher().execute().body()!!.content!!
        ShadowChoreographer.setPaused(true)
        val awaken = Robolectric.buildActivity(AwakenActivity::class.java, AwakenActivity.newIntent(app, cached)).setup().get()
        val skip = awaken.findViewById<View>(R.id.welcome_skip)
        for (second in 0 until 10) if (!skip.isShown) StartDriver.pump(1)

        val ad = awaken.findViewById<ImageView>(R.id.welcome_ad)
        assertNotNull(ad.drawable)
        val screen = ad.parent as View
        assertTrue(ad.width > 0)
        assertEquals(listOf(screen.width, screen.height), listOf(ad.width, ad.height))
        ScreenDriver.tap(skip)
        assertTrue(awaken.isFinishing)
    }
}
