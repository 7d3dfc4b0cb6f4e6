package com.torleren.ui

import android.content.Intent
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.ui.my.bought.BoughtActivity
import com.torleren.ui.user.regLogin.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The routes' flags: 2 asks for a user through the flags screen, 1 is for nobody signed in. */
@RunWith(RobolectricTestRunner::class)
class RouteFlagsTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun aSignInRouteGoesThroughTheFlagsScreenToSignInWhileNobodyIs() {
        val intent = ScreenDriver.routeIntent("/mine/bought")
        assertEquals(ARouterFlagsProcessingActivity::class.java.name, intent.component?.className)
        assertEquals("/mine/bought", intent.getStringExtra("path"))

        val screen = Robolectric.buildActivity(ARouterFlagsProcessingActivity::class.java, intent).setup().get()
        var next: Intent? = null
        ScreenDriver.idleUntil { next = next ?: shadowOf(screen).nextStartedActivity; next != null }
        assertEquals(LoginActivity::class.java.name, next!!.component?.className)
    }

    @Test
    fun aSignedInUserGoesStraightToTheScreenAndNotToASignedOutOnlyOne() {
        ScreenDriver.signIn()
        assertEquals(BoughtActivity::class.java.name, ScreenDriver.routeIntent("/mine/bought").component?.className)

        var interrupted = false
        ARouter.getInstance().build("/user/loginImpl").navigation(RuntimeEnvironment.getApplication(), object : NavCallback() {
            override fun onArrival(postcard: Postcard) = Unit
            override fun onInterrupt(postcard: Postcard) {
                interrupted = true
            }
        })
        ScreenDriver.idleUntil { interrupted }
    }
}
