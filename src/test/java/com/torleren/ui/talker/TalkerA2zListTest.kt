package com.torleren.ui.talker

import androidx.recyclerview.widget.RecyclerView
import com.torleren.component_list.R
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver.routeIntent
import com.torleren.ui.ScreenDriver.startServer
import com.torleren.ui.ScreenDriver.texts
import com.torleren.ui.talker.a2z.header.TalkerHeaderListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 13: the speakers' A to Z list, opened by its route, shows the server's speakers under their letters. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class TalkerA2zListTest {
    private val server = startServer()

    @After
    fun stopServer() = server.stop()

    @Test
    fun theListGroupsTheServersSpeakersByLetter() {
        val intent = routeIntent("/talker/all")
        assertEquals(TalkerHeaderListActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(TalkerHeaderListActivity::class.java, intent).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.baseList_recyclerView)
        val rows = listOf("C", "陈默", "G", "高远", "顾青", "S", "苏岚")
        idleUntil { texts(list).containsAll(rows) }
        val shown = texts(list)
        assertEquals(rows, shown.subList(shown.indexOf("C"), shown.size).filter { it in rows })
    }
}
