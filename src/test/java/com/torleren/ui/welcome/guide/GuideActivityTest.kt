package com.torleren.ui.welcome.guide

import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.Transformation
import android.widget.TextView
import com.torleren.base.app.SdkInitializer
import com.torleren.component_list.R
import com.torleren.ui.ScreenDriver
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.user.regLogin.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The first-run guide: its three video pages fill the screen; skip closes it, and "get started" asks a signed-out user to sign in. */
@RunWith(RobolectricTestRunner::class)
class GuideActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Opens the guide as the main screen queues it and waits for its first page's video to play. */
    private fun openGuide(): GuideActivity {
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val banner = guide.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.banner)
        assertEquals(3, banner.adapter?.itemCount)
        val page = guide.supportFragmentManager.fragments.filterIsInstance<ItemGuide0Fragment>().single()
        idleUntil { page.bannerVideoView.videoView?.isPlaying == true }
        val summary = page.requireView().findViewById<TextView>(R.id.tv_summary)
        assertTrue(summary.isShown && summary.text.isNotBlank())
        assertTrue(banner.height > guide.window.decorView.height / 2)
        val indicator = guide.findViewById<android.view.ViewGroup>(R.id.indicator)
        assertTrue(indicator.isShown && indicator.childCount == 3 && indicator.getChildAt(0).width > 0)
        return guide
    }

    @Test
    fun theGuideShowsItsThreePagesOnceAndClosesOnSkip() {
        assertTrue(GuideActivity.shouldShowGuide(app))
        val guide = openGuide()
        val banner = guide.findViewById<View>(R.id.banner)

        ScreenDriver.tap(guide.findViewById(R.id.cancel))
        // The exit animation runs as frames are drawn: its first and a last frame after its second.
        val exit = banner.animation
        exit.getTransformation(AnimationUtils.currentAnimationTimeMillis(), Transformation())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        exit.getTransformation(AnimationUtils.currentAnimationTimeMillis(), Transformation())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(guide.isFinishing)
        assertFalse(GuideActivity.shouldShowGuide(app))
    }

    @Test
    fun getStartedAsksASignedOutUserToSignIn() {
        SdkInitializer.router
        val guide = openGuide()
        ScreenDriver.tap(guide.findViewById(R.id.finish))
        idleUntil { guide.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(guide).nextStartedActivity.component?.className)
    }
}
