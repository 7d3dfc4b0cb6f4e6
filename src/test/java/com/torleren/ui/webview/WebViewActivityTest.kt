package com.torleren.ui.webview

import android.os.Looper
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.torleren.base.app.SdkInitializer
import com.torleren.component_base.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenu
import stubs.server.StandInServer
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Paths

/** An H5 page opens in the app's web page screen, with the app's headers, and shares what the page asks. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(0, 0, Paths.get("stubs/server/seed.json"))
        SdkInitializer.router // the router, as the app's start sets it up
    }

    @After
    fun stopServer() = server.stop()

    private fun open(url: String): WebViewActivity {
        val intent = WebViewActivity.createIntent(RuntimeEnvironment.getApplication(), "演讲学院", null, url)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun opensTheServersPageWithTheAppHeaders() {
        val url = "http://127.0.0.1:${server.port()}/h5/v2/m/talk-school"
        val activity = open(url)

        val web = shadowOf(activity.webView)
        assertEquals(url, web.lastLoadedUrl)
        val headers = web.lastAdditionalHttpHeaders
        assertTrue(headers.toString(), headers.containsKey("ssid") && headers.containsKey("appversion"))
        assertEquals("演讲学院", activity.title)

        // What the web view asks for is the stand-in's talk-school page, listing the seed's courses.
        val connection = URL(web.lastLoadedUrl).openConnection() as HttpURLConnection
        headers.forEach { (k, v) -> connection.setRequestProperty(k, v) }
        val page = connection.inputStream.reader().readText()
        assertTrue(page, page.contains("演讲学院") && page.contains("torleren://course/"))
    }

    @Test
    fun shareUsesWhatThePageSetAndFallsBackToThePage() {
        val activity = open("http://127.0.0.1:${server.port()}/h5/v2/m/talk-school")
        val webView = activity.webView!!

        val before = WebViewShareJsBridgeFragment.buildShareContent(activity, webView, "http://img/p.png", "desc")
        assertEquals("http://img/p.png", before.preview)

        // The page sets its share data through the bridge's onShareConfig handler.
        val native = shadowOf(webView).getJavascriptInterface(BridgeWebView.NATIVE_NAME)
        native.javaClass.getDeclaredMethod("callHandler", String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }
            .invoke(native, "onShareConfig", "{\"title\":\"学院专题\",\"link\":\"http://m/x\",\"imgUrl\":\"http://img/q.png\"}", "")
        shadowOf(Looper.getMainLooper()).idle()

        val after = WebViewShareJsBridgeFragment.buildShareContent(activity, webView, "http://img/p.png", "desc")
        assertEquals("学院专题", after.title)
        assertEquals("http://m/x", after.targetUrl)
        assertEquals("http://img/q.png", after.preview)
    }

    @Test
    fun aPageThatDisablesSharingHasNoShareAction() {
        val base = "http://127.0.0.1:${server.port()}/h5/v2/m/talk-school"
        fun shareAction(url: String) = RoboMenu(RuntimeEnvironment.getApplication()).also { open(url).onCreateOptionsMenu(it) }
            .findItem(R.id.action_share)
        assertTrue(shareAction(base).isVisible)
        assertFalse(shareAction("$base?disableShare=TRUE").isVisible)
    }
}
