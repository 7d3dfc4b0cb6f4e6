package com.torleren.ui.special

import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver.texts
import com.torleren.ui.ServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The specials list shows each of the server's specials. */
@RunWith(RobolectricTestRunner::class)
class SpecialListActivityTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun showsTheServersSpecials() {
        val intent = SpecialListActivity.newIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(SpecialListActivity::class.java, intent).setup().get()
        idleUntil { texts(activity.window.decorView).containsAll(listOf("职场进阶", "科技与人文")) }
    }
}
