package com.torleren.ui.videoPlayer.liveDetail.webview

import androidx.fragment.app.FragmentActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver.texts
import com.torleren.ui.ServerRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** A live's article tab shows the live's facts and opens its article page from the H5 host. */
@RunWith(RobolectricTestRunner::class)
class LiveDetailNewFragmentTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun theArticleTabShowsTheLiveAndItsArticle() {
        val live = ServiceLocator.liveApi.getLiveDetail(301).execute().body()!!.content!!
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val fragment = LiveDetailNewFragment.newInstance(live)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        assertTrue(texts(fragment.requireView()).contains("年终管理复盘"))
        idleUntil { fragment.webView != null && shadowOf(fragment.webView).lastLoadedUrl != null }
        val url = shadowOf(fragment.webView).lastLoadedUrl
        assertTrue(url, url.endsWith("/h5/html/liveArticle2.html?id=301"))
        val page = URL(url).readText()
        assertTrue(page, page.contains("年终管理复盘") && page.contains("聊聊这一年"))
    }
}
