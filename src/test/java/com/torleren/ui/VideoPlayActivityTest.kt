package com.torleren.ui

import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.torleren.component_base.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** An event's video: its title shows, and Back leaves fullscreen before it closes the screen. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayActivityTest {

    @Test
    fun backLeavesFullscreenFirstThenCloses() {
        val intent = VideoPlayActivity.newIntent(RuntimeEnvironment.getApplication(), "http://127.0.0.1/v.mp4", "Opening talk")
        val activity = Robolectric.buildActivity(VideoPlayActivity::class.java, intent).setup().get()
        val back = activity.findViewById<View>(R.id.iv_back)
        assertTrue(viewTexts(activity.mediaController).contains("Opening talk"))

        activity.videoView.setFullscreen(true)
        assertEquals(View.GONE, back.visibility)
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        assertEquals(View.VISIBLE, back.visibility)

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    private fun viewTexts(view: View): List<CharSequence> = when (view) {
        is TextView -> listOf(view.text)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
