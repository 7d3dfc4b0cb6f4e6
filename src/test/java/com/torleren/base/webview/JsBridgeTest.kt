package com.torleren.base.webview

import android.os.Looper
import com.github.lzyzsd.jsbridge.BridgeWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The web pages' calls into the app (share config, login, payment) go through the JsBridge: a page
 * calls the bridge's native object, a registered handler answers, the answer goes back to the page.
 */
@RunWith(RobolectricTestRunner::class)
class JsBridgeTest {

    private val webView = BridgeWebView(RuntimeEnvironment.getApplication())
    private val native = shadowOf(webView).getJavascriptInterface(BridgeWebView.NATIVE_NAME)

    /** Calls the native object the way WebView does for the page's script. */
    private fun pageCalls(method: String, vararg args: String) {
        native.javaClass.getDeclaredMethod(method, *Array(args.size) { String::class.java })
            .apply { isAccessible = true }
            .invoke(native, *args)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun registeredHandlerAnswersThePage() {
        webView.registerHandler("onShareConfig") { data, callback -> callback.onCallBack("got $data") }

        pageCalls("callHandler", "onShareConfig", "{\"title\":\"T\"}", "cb_1")

        val script = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(script, script.startsWith("javascript:WebViewJavascriptBridge._handleMessageFromNative("))
        assertTrue(script, script.contains("\"responseId\":\"cb_1\""))
        assertTrue(script, script.contains("got {\\\"title\\\":\\\"T\\\"}"))
    }

    @Test
    fun pageAnswerReachesTheAppCallback() {
        var answer: String? = null
        webView.callHandler("pageHandler", "ping") { answer = it }
        val script = shadowOf(webView).lastEvaluatedJavascript
        val callbackId = Regex("\"callbackId\":\"([^\"]+)\"").find(script)!!.groupValues[1]

        pageCalls("response", callbackId, "pong")

        assertEquals("pong", answer)
    }
}
