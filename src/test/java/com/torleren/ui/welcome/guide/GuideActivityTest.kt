package com.torleren.ui.welcome.guide

import android.os.Looper
import android.view.animation.AnimationUtils
import android.view.animation.Transformation
import com.torleren.component_list.R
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

@RunWith(RobolectricTestRunner::class)
class GuideActivityTest {

    @Test
    fun theGuideShowsItsThreePagesOnceAndClosesOnCancel() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(GuideActivity.shouldShowGuide(app))

        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val banner = guide.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.banner)
        assertEquals(3, banner.adapter?.itemCount)

        guide.findViewById<android.view.View>(R.id.cancel).performClick()
        // The exit animation runs as frames are drawn: its first and a last frame after its second.
        val exit = banner.animation
        exit.getTransformation(AnimationUtils.currentAnimationTimeMillis(), Transformation())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        exit.getTransformation(AnimationUtils.currentAnimationTimeMillis(), Transformation())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(guide.isFinishing)
        assertFalse(GuideActivity.shouldShowGuide(app))
    }
}
