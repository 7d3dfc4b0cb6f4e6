package com.torleren.ui.talker

import android.widget.TextView
import com.torleren.component_list.R
import com.torleren.ui.ScreenDriver
import com.torleren.ui.ScreenDriver.openRoute
import com.torleren.ui.talker.designationTalker.DesignationTalkerActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The designated speaker's page, opened by its route, asks to wait and closes when that is tapped. */
@RunWith(RobolectricTestRunner::class)
class DesignationTalkerTest {
    @Test
    fun theWaitNoticeClosesThePage() {
        val activity = openRoute<DesignationTalkerActivity>("/designationTalker/detail")
        val wait = activity.findViewById<TextView>(R.id.tv_wait)
        assertTrue(wait.isShown)

        ScreenDriver.tap(wait)
        assertTrue(activity.isFinishing)
    }
}
