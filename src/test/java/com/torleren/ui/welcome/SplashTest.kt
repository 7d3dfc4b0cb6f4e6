package com.torleren.ui.welcome

import android.widget.ImageView
import android.widget.TextView
import com.torleren.ui.ServerRule
import com.torleren.ui.main.MainBottomActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The splash (job 1): the launcher shows the server's launcher image with its countdown, then the main screen. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun theServersLauncherCountsDownToTheMainScreen() {
        val countdowns = mutableSetOf<String>()
        var image: Any? = null
        val main = StartDriver.startToMainScreen { screen ->
            if (screen is WelcomeActivity) {
                val countdown = screen.findViewById<TextView>(screen.resources.getIdentifier("welcome_countdown", "id", screen.packageName))
                if (countdown.isShown && countdown.text.isNotEmpty()) countdowns += countdown.text.toString()
                image = image ?: screen.findViewById<ImageView>(screen.resources.getIdentifier("welcome_ad", "id", screen.packageName)).drawable
            }
        }

        assertTrue(main is MainBottomActivity)
        assertTrue(countdowns.toString(), countdowns.isNotEmpty() && countdowns.all { Regex("[1-3]s").matches(it) })
        assertNotNull(image)
    }
}
