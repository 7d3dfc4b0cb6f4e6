package com.torleren.ui.main.thumbs

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.app.SdkInitializer
import com.torleren.ui.FragmentContentActivity
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ServerRule
import com.torleren.ui.welcome.StartDriver.visibleTexts
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The thumbs live page (job 16): opened by its route as the growth page opens it, it shows the server's speeches and domains. */
@RunWith(RobolectricTestRunner::class)
class ThumbsLiveTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun theThumbsLivePageShowsTheServersSpeeches() {
        SdkInitializer.router
        ARouter.getInstance().build("/view/fragment").withString("url", "/main/thumbsLiveFragment").navigation()
        var intent: Intent? = null
        idleUntil {
            intent = intent ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent != null
        }
        val screen = Robolectric.buildActivity(FragmentContentActivity::class.java, intent).setup().visible().get()
        idleUntil { visibleTexts(screen).containsAll(listOf("演讲", "思享大会·杭州站")) }
    }
}
