package com.torleren.base.app

import com.torleren.bean.launcher.Launcher
import com.torleren.module.LauncherStore
import com.torleren.ui.preference.update.UpdateNotifyActivity
import com.torleren.ui.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Coming to the foreground: a cached launcher whose ad can't be shown brings the launcher screen first. */
@RunWith(RobolectricTestRunner::class)
class LaunchAdLifecycleCallbacksTest {

    @Test
    fun aScreenOpenedFirstWithAnUnusableLauncherAdGoesThroughTheLauncher() {
        val app = RuntimeEnvironment.getApplication()
        LauncherStore.save(app, Launcher(id = 1, ad_id = "0"))

        val screen = Robolectric.buildActivity(UpdateNotifyActivity::class.java).setup().get()

        assertEquals(WelcomeActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
