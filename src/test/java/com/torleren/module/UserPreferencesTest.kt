package com.torleren.module

import com.torleren.bean.user.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserPreferencesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theSessionSurvivesARestartUntilSignOut() {
        UserPreferences(app).save(User(uid = 7, ssid = "s1", oldssid = "s0"))
        val restored = UserPreferences(app).read()
        assertEquals(7, restored?.uid)
        assertEquals("s1", restored?.ssid)
        assertEquals("s0", restored?.oldssid)

        UserPreferences(app).save(null)
        assertNull(UserPreferences(app).read())
    }
}
