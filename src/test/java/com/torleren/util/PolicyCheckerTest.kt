package com.torleren.util

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PolicyCheckerTest {

    private val app: Context = RuntimeEnvironment.getApplication()

    @Test
    fun policyIsToBeDeclaredUntilTheUserAgrees() {
        assertTrue(PolicyChecker.isPolicyDeclared(app, "norEvent_PolicyDeclare"))
        PolicyChecker.trackEvent(app, "norEvent_PolicyDeclare")
        assertFalse(PolicyChecker.isPolicyDeclared(app, "norEvent_PolicyDeclare"))
        PolicyChecker.reset(app)
        assertTrue(PolicyChecker.isPolicyDeclared(app, "norEvent_PolicyDeclare"))
    }

    @Test
    fun intervalExpiresOncePerInterval() {
        val week = 7 * 24 * 3600_000L
        assertTrue(PolicyChecker.isIntervalExpired(app, "k", week))
        assertFalse(PolicyChecker.isIntervalExpired(app, "k", week))
        // Shown eight days ago: expired again.
        app.getSharedPreferences("event", Context.MODE_PRIVATE).edit()
            .putLong("k", System.currentTimeMillis() - 8 * 24 * 3600_000L).commit()
        assertTrue(PolicyChecker.isIntervalExpired(app, "k", week))
    }
}
