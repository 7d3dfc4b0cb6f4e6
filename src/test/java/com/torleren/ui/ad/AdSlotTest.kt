package com.torleren.ui.ad

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver.routeIntent
import com.torleren.ui.ServerRule
import com.torleren.ui.videoPlayer.videoDetail.IjkVideoDetailActivity
import com.torleren.ui.videoPlayer.videoView.accessory.controller.PlayerStateAccessoryFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Ads: an ad slot asks the ad server that its setting names (here the stand-in, which has no ad), and the screen goes on without one. */
@RunWith(RobolectricTestRunner::class)
class AdSlotTest {
    @get:Rule
    val rule = ServerRule()

    private fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test
    fun theVideoPageAsksForItsBeforeVideoAdAndWithoutOneShowsThePlayer() {
        val page = Robolectric.buildActivity(IjkVideoDetailActivity::class.java, routeIntent("/video/gateway") { withInt("id", 1) }).setup().get()

        idleUntil { rule.table("ad_requests").any { it.get("path").asString == "ad" && it.get("body").asString.contains("\"video_before\"") } }
        idleUntil { fragments(page.supportFragmentManager).any { it is PlayerStateAccessoryFragment && it.view != null } }
    }
}
