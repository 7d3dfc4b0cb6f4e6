package com.torleren.ui.talker

import android.widget.TextView
import com.torleren.component_list.R
import com.torleren.ui.ScreenDriver.routeIntent
import com.torleren.ui.talker.designationTalker.DesignationTalkerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 13: the designated speaker's page, opened by its route, asks to wait and closes when that is tapped. */
@RunWith(RobolectricTestRunner::class)
class DesignationTalkerTest {
    @Test
    fun theWaitNoticeClosesThePage() {
        val intent = routeIntent("/designationTalker/detail")
        assertEquals(DesignationTalkerActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(DesignationTalkerActivity::class.java, intent).setup().visible().get()
        val wait = activity.findViewById<TextView>(R.id.tv_wait)
        assertEquals("Coming soon, tap to go back", wait.text.toString())

        wait.performClick()
        assertTrue(activity.isFinishing)
    }
}
