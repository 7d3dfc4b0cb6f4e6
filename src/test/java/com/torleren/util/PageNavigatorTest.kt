package com.torleren.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PageNavigatorTest {

    private val app: Context = RuntimeEnvironment.getApplication()

    @Test
    fun routePagesGoToTheRouteBridgeWithTheirUri() {
        val page = "torleren://router/courseDetail/gateway?id=12"
        val intent = PageNavigator.createIntent(app, "t", null, page)!!
        assertEquals("com.torleren.ui.ARouterBridgeActivity", intent.component!!.className)
        assertEquals(page, intent.dataString)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun otherAppLinksGoToTheSchemeBridge() {
        val intent = PageNavigator.createIntent(app, null, null, "torleren://video/7")!!
        assertEquals("com.torleren.ui.SchemeBridgeActivity", intent.component!!.className)
        assertEquals("torleren://video/7", intent.dataString)
    }

    @Test
    fun webPagesOpenInTheWebViewWithTitleAndCover() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = PageNavigator.createIntent(activity, "Title", "cover.png", "https://h5.example/a.html")!!
        assertEquals("com.torleren.ui.webview.WebViewActivity", intent.component!!.className)
        assertEquals("https://h5.example/a.html", intent.getStringExtra("url"))
        assertEquals("Title", intent.getStringExtra("title"))
        assertEquals("cover.png", intent.getStringExtra("preview"))
        assertEquals(0, intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @Test
    fun intentLinksOpenOnlyWhatABrowserMay() {
        val intent = PageNavigator.createIntent(app, null, null, "intent://video/7#Intent;scheme=torleren;end")!!
        assertEquals("torleren://video/7", intent.dataString)
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE))
    }

    @Test
    fun blankOrSchemelessPagesOpenNothing() {
        assertNull(PageNavigator.createIntent(app, null, null, " "))
        assertNull(PageNavigator.createIntent(app, null, null, "no scheme"))
        var heard: Boolean? = null
        assertFalse(PageNavigator.navigate(app, null, null, null) { heard = it })
        assertEquals(false, heard)
    }

    @Test
    fun aRouteToTheWebViewLoadsThePageItCarries() {
        assertEquals(
            "https://h5.example/p",
            PageNavigator.convertUrl("torleren://router/view/webView?url=https://h5.example/p")
        )
        assertEquals("https://h5.example/q", PageNavigator.convertUrl("https://h5.example/q"))
    }
}
