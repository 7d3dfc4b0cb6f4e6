package com.torleren.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver.texts
import com.torleren.ui.main.MainBottomActivity
import com.torleren.ui.videoPlayer.videoDetail.IjkVideoDetailActivity
import com.torleren.ui.roadshow.RoadshowIndexActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Links from outside the app: the system hands them to the bridges, which open their page. */
@RunWith(RobolectricTestRunner::class)
class SchemeBridgeActivityTest {
    @get:Rule
    val rule = ServerRule()

    private val app = RuntimeEnvironment.getApplication()

    private fun <A : Activity> follow(link: String, bridge: Class<A>): A {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(bridge.name, target)
        return Robolectric.buildActivity(bridge, intent.setClassName(app, target)).setup().get()
    }

    /** Follows [link] through [bridge], which finishes, to the page of video 6. */
    private fun <A : Activity> followToTheVideo(link: String, bridge: Class<A>) {
        assertTrue(follow(link, bridge).isFinishing)

        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(IjkVideoDetailActivity::class.java.name, opened.component!!.className)
        val page = Robolectric.buildActivity(IjkVideoDetailActivity::class.java, opened).setup().get()
        idleUntil { texts(page.window.decorView).contains("人工智能的边界") }
    }

    @Test
    fun aVideoLinkOpensTheVideo() = followToTheVideo("torleren://video/6", SchemeBridgeActivity::class.java)

    /** A router link from outside has no route extra: the id comes from the link's query. */
    @Test
    fun aRouterLinkOpensItsScreenWithTheIdOfItsQuery() = followToTheVideo("torleren://router/video/gateway?id=6", ARouterBridgeActivity::class.java)

    @Test
    fun aMainLinkOpensTheMainScreenOnItsPage() {
        val main = follow("torleren://main/index", MainBottomActivity::class.java)
        assertTrue(main.binding.includeRecommend.root.isSelected)
    }

    @Test
    fun anAppLinksRouterOpensItsScreen() {
        val bridge = follow("https://app.example/open?router=" + Uri.encode("router/roadshow/index"), AppLinkRouterActivity::class.java)

        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(RoadshowIndexActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(bridge.isFinishing)
    }
}
