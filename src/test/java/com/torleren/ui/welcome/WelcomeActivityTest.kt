package com.torleren.ui.welcome

import android.app.Activity
import android.os.Looper
import com.torleren.ui.ScreenDriver
import com.torleren.ui.welcome.guide.PolicyDeclareActivity
import com.torleren.util.PolicyChecker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launcher asks for the policy first. */
@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun thePolicyIsAskedFirstAndAcceptingItIsKept() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(welcome).nextStartedActivityForResult
        assertEquals(PolicyDeclareActivity::class.java.name, request.intent.component!!.className)

        val policy = Robolectric.buildActivity(PolicyDeclareActivity::class.java, request.intent).setup().visible().get()
        ScreenDriver.tap(policy.findViewById(policy.resources.getIdentifier("tv_ok", "id", policy.packageName)))

        assertEquals(Activity.RESULT_OK, shadowOf(policy).resultCode)
        assertTrue(policy.isFinishing)
        assertFalse(PolicyChecker.isPolicyDeclared(app, "norEvent_PolicyDeclare"))
    }
}
