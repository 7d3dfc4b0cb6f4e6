package com.torleren.lib_umc

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * One-tap sign-in asks the verify SDK whether the carrier environment can be used; where it can't
 * (the stand-in answers 600009), the app must turn to phone and code.
 */
@RunWith(RobolectricTestRunner::class)
class OneKeyLoginTest {

    @Test
    fun unavailableEnvironmentIsNotOffered() {
        val app = RuntimeEnvironment.getApplication()
        val login = UmengOneKeyLogin(app, "", UmengVerifyConfig("policy", "eula", ColorDrawable(), ColorDrawable()))
        var available: Boolean? = null

        CoroutineScope(Dispatchers.Unconfined).launch { available = login.isEnvAvailable() }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(false, available)
    }
}
