package com.torleren.ui.my

import android.widget.TextView
import com.torleren.component_list.R
import com.torleren.ui.ScreenDriver.routeIntent
import com.torleren.ui.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 57: the user centre, opened by its route, shows the signed-in user. */
@RunWith(RobolectricTestRunner::class)
class UserCenterTest {
    @get:Rule
    val serverRule = ServerRule(signIn = true)

    @Test
    fun theUserCentreShowsTheSignedInUser() {
        val intent = routeIntent("/mine/center")
        val screen = Robolectric.buildActivity(UserCenterActivity::class.java, intent).setup().visible().get()
        assertEquals("林晓", screen.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("每天进步一点点", screen.findViewById<TextView>(R.id.tv_sign).text.toString())
    }
}
