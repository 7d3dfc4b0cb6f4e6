package com.torleren.ui.feedback

import android.os.Looper
import android.view.View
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
import java.net.HttpURLConnection
import java.net.URL

/** Feedback: the feedback route opens the server's feedback page, whose form the server keeps; its menu opens the user's feedback history. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    @get:Rule
    val serverRule = ServerRule(signIn = true)

    /** The page at [url] as a web view loads it with [headers]. */
    private fun page(url: String, headers: Map<String, String>): String =
        (URL(url).openConnection() as HttpURLConnection).apply { headers.forEach(::setRequestProperty) }.inputStream.reader().readText()

    @Test
    fun theFeedbackPageSendsToTheServerAndTheHistoryListsTheUsersFeedback() {
        val screen = Robolectric.buildActivity(FeedbackWebViewActivity::class.java, ScreenDriver.routeIntent("/user/feedback")).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val web = shadowOf(screen.webView!!)
        assertEquals("http://127.0.0.1:18080/h5/html/feedback2.html", web.lastLoadedUrl)

        // What the page's form sends: the page that the app loads keeps the user's session for it.
        val ssid = Regex("name=\"ssid\" value=\"(\\w+)\"").find(page(web.lastLoadedUrl, web.lastAdditionalHttpHeaders))!!.groupValues[1]
        val post = URL(web.lastLoadedUrl).openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write("content=%E6%92%AD%E6%94%BE%E5%8D%A1%E9%A1%BF&contact=13800000001&ssid=$ssid".toByteArray()) }
        assertTrue(post.inputStream.reader().readText().contains("谢谢"))
        assertEquals(listOf("播放卡顿", "1001"), listOf("content", "uid").map { serverRule.table("feedback").last().get(it).asString })

        ScreenDriver.tap(ArrayList<View>().also { screen.window.decorView.findViewsWithText(it, "My feedback", View.FIND_VIEWS_WITH_TEXT) }.first { it.isShown })
        val history = Robolectric.buildActivity(FeedbackHistoryActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = shadowOf(history.webView!!)
        assertTrue(page(list.lastLoadedUrl, list.lastAdditionalHttpHeaders).contains("播放卡顿"))
    }
}
