package com.torleren.ui.talker

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torleren.component_list.R
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver.texts
import com.torleren.ui.ServerRule
import com.torleren.ui.talker.detail.TalkerDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 13: a speaker's page, opened by the speaker's id, shows the speaker and what the speaker made. */
@RunWith(RobolectricTestRunner::class)
class TalkerDetailTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun showsTheSpeakerWithEventsAndCourses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TalkerDetailActivity::class.java).putExtra("id", 1)
        val activity = Robolectric.buildActivity(TalkerDetailActivity::class.java, intent).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_content)
        idleUntil { texts(list).contains("思享大会·杭州站") }
        assertEquals("陈默", activity.findViewById<View>(R.id.include_header).findViewById<TextView>(R.id.tv_title).text.toString())

        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idleUntil { texts(list).contains("管理者的第一课") }
    }
}
