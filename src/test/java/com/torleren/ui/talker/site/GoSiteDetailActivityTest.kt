package com.torleren.ui.talker.site

import com.torleren.ui.ScreenDriver
import com.torleren.ui.ServerRule
import android.content.Intent
import com.torleren.component_liveproxy.R
import com.torleren.ui.course.LearnScreens
import com.torleren.ui.talker.site.detail.GoSiteDetailActivity
import com.torleren.ui.talker.site.detail.SelectSessionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An event's page (job 45): its detail comes from the server, and signing up opens the session picker with the event's tickets. */
@RunWith(RobolectricTestRunner::class)
class GoSiteDetailActivityTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun signingUpForAnEventOpensItsSessions() {
        ScreenDriver.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), GoSiteDetailActivity::class.java).putExtra("id", 601)
        val activity = Robolectric.buildActivity(GoSiteDetailActivity::class.java, intent).setup().get()
        assertTrue(LearnScreens.textsWhenShown(activity, "思享大会·杭州站").contains("思享大会·杭州站"))

        activity.findViewById<android.view.View>(R.id.fl_sign).performClick()
        val sessions = shadowOf(activity).nextStartedActivity
        assertEquals(SelectSessionActivity::class.java.name, sessions.component?.className)
        val picker = Robolectric.buildActivity(SelectSessionActivity::class.java, sessions).setup().get()
        val tickets = LearnScreens.textsWhenShown(picker, "思享大会·杭州站").filter { it.startsWith("2027-03-20 09:00") }
        assertEquals(listOf("2027-03-20 09:00  普通票", "2027-03-20 09:00  VIP席位"), tickets)
    }
}
