package com.torleren.ui.welcome

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.torleren.ui.ScreenDriver
import com.torleren.ui.ServerRule
import com.torleren.ui.main.MainBottomActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The splash: the launcher shows the server's launcher image over the screen with its countdown; skip opens the main screen. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun theServersLauncherCountsDownAndSkipOpensTheMainScreen() {
        val countdowns = mutableSetOf<String>()
        var image: Any? = null
        var skipped = false
        val main = StartDriver.startToMainScreen { screen ->
            if (screen is WelcomeActivity && !skipped) {
                fun <V : View> view(name: String) = screen.findViewById<V>(screen.resources.getIdentifier(name, "id", screen.packageName))
                val countdown = view<TextView>("welcome_countdown")
                if (countdown.isShown && countdown.text.isNotEmpty()) {
                    countdowns += countdown.text.toString()
                    val ad = view<ImageView>("welcome_ad")
                    image = ad.drawable
                    val root = ad.parent as View
                    assertEquals("the launcher fills the screen", listOf(root.width, root.height), listOf(ad.width, ad.height))
                    ScreenDriver.tap(view("welcome_skip"))
                    skipped = true
                    assertTrue(screen.isFinishing)
                    assertEquals(StartDriver.MAIN, shadowOf(screen).peekNextStartedActivity().component?.className)
                }
            }
        }

        assertTrue(main is MainBottomActivity)
        assertTrue(skipped)
        assertTrue(countdowns.toString(), countdowns.all { Regex("[1-3]s").matches(it) })
        assertNotNull(image)
    }
}
