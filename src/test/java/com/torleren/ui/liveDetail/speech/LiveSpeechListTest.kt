package com.torleren.ui.liveDetail.speech

import android.view.View
import com.torleren.component_main.R
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver.routeIntent
import com.torleren.ui.ScreenDriver.texts
import com.torleren.ui.ServerRule
import com.torleren.ui.liveDetail.speech.list.LiveSpeechListActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 16: the speech forum's list, opened by its route, shows the server's speeches. */
@RunWith(RobolectricTestRunner::class)
class LiveSpeechListTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun theSpeechListShowsTheServersSpeeches() {
        val intent = routeIntent("/speech/speechList")
        assertEquals(LiveSpeechListActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(LiveSpeechListActivity::class.java, intent).setup().visible().get()
        val list = activity.findViewById<View>(R.id.baseList_recyclerView)
        idleUntil { texts(list).containsAll(listOf("思享大会·杭州站", "科技夜谈·深圳站")) }
    }
}
