package com.torleren.ui.feedback

import android.os.Looper
import com.torleren.component_list.R
import com.torleren.ui.ScreenDriver
import com.torleren.ui.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import java.net.HttpURLConnection
import java.net.URL

/** Feedback (job 73): the feedback route opens the server's feedback page, whose form the server keeps; the menu opens the history. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun theFeedbackPageSendsToTheServerAndTheMenuOpensTheHistory() {
        val screen = Robolectric.buildActivity(FeedbackWebViewActivity::class.java, ScreenDriver.routeIntent("/user/feedback")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = shadowOf(screen.webView!!).lastLoadedUrl
        assertEquals("http://127.0.0.1:18080/h5/html/feedback2.html", page)

        // What the page's form sends.
        val post = URL(page).openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write("content=%E6%92%AD%E6%94%BE%E5%8D%A1%E9%A1%BF&contact=13800000001".toByteArray()) }
        assertTrue(post.inputStream.reader().readText().contains("谢谢"))
        assertEquals("播放卡顿", serverRule.table("feedback").last().get("content").asString)

        screen.onOptionsItemSelected(RoboMenuItem(R.id.action_feedbackHistory))
        assertEquals(FeedbackHistoryActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
