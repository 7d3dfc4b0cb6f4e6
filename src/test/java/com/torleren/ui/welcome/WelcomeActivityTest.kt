package com.torleren.ui.welcome

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import com.torleren.ui.welcome.guide.PolicyDeclareActivity
import com.torleren.util.PolicyChecker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import java.nio.file.Paths
import java.time.Duration

/** The launcher: the policy asked first, the crash logs offered for upload, the splash from the server. */
@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(18080, 18081, Paths.get("stubs/server/seed.json"))
    }

    @After
    fun stopServer() = server.stop()

    private fun pumpUntil(seconds: Int, done: () -> Boolean) {
        repeat(seconds * 10) {
            if (done()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** A user who accepted the policy before and lets the app read the phone state. */
    private fun startAsReturningUser(): Activity {
        PolicyChecker.trackEvent(app, "norEvent_PolicyDeclare")
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        return Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
    }

    @Test
    fun thePolicyIsAskedFirstAndAcceptingItIsKept() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(welcome).nextStartedActivityForResult
        assertEquals(PolicyDeclareActivity::class.java.name, request.intent.component!!.className)

        val policy = Robolectric.buildActivity(PolicyDeclareActivity::class.java, request.intent).setup().get()
        policy.findViewById<View>(policy.resources.getIdentifier("tv_ok", "id", policy.packageName)).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(policy).resultCode)
        assertTrue(policy.isFinishing)
        assertFalse(PolicyChecker.isPolicyDeclared(app, "norEvent_PolicyDeclare"))
    }
}
