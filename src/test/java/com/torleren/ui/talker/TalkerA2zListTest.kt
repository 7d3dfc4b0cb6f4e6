package com.torleren.ui.talker

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torleren.component_list.R
import com.torleren.ui.ScreenDriver
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver.openRoute
import com.torleren.ui.ScreenDriver.tap
import com.torleren.ui.ScreenDriver.texts
import com.torleren.ui.ServerRule
import com.torleren.ui.talker.a2z.header.TalkerHeaderListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The speakers' A to Z list, opened by its route, shows the server's speakers under their letters. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class TalkerA2zListTest {
    @get:Rule
    val serverRule = ServerRule()

    private val names = listOf("C", "陈默", "G", "高远", "顾青", "S", "苏岚")

    private fun openList(): RecyclerView {
        return openRoute<TalkerHeaderListActivity>("/talker/all").findViewById(R.id.baseList_recyclerView)
    }

    /** The rows from [first] on, letters and speakers' names only. */
    private fun rowsFrom(list: RecyclerView, first: String) = texts(list).let { it.subList(it.indexOf(first), it.size) }.filter { it in names }

    @Test
    fun theListGroupsTheServersSpeakersByLetter() {
        val list = openList()
        idleUntil { texts(list).containsAll(names) }
        assertEquals(names, rowsFrom(list, "C"))
    }

    @Test
    fun aDomainKeepsItsSpeakersInTheLettersAndTheHotSection() {
        val list = openList()
        idleUntil { texts(list).containsAll(names + "最热讲者" + "心理") }
        assertEquals("陈默", rowsFrom(list, "最热讲者").first())

        val domains = list.findViewById<ViewGroup>(R.id.rg_domains)
        tap((0 until domains.childCount).map(domains::getChildAt).first { (it as TextView).text == "心理" })
        idleUntil { rowsFrom(list, "C") == listOf("C", "G", "S", "苏岚") }
        assertEquals(listOf("苏岚", "C", "G", "S", "苏岚"), rowsFrom(list, "最热讲者"))
    }

    /** On the phone's screen a tap on a letter of the A to Z column scrolls the list down to that letter's speakers. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aLetterOfTheColumnScrollsToItsSpeakers() {
        val list = openList()
        // the hot speakers' section above the letters may come after them
        idleUntil { texts(list).containsAll(listOf("最热讲者", "C")) }
        fun letterS() = ScreenDriver.shownView(list) { (it as? TextView)?.text == "S" }?.let(ScreenDriver::rowOf)
        fun inView(row: View?) = row != null && row.top >= 0 && row.bottom <= list.height
        assertFalse("S at ${letterS()?.top} of ${list.height}", inView(letterS()))

        tap(list.rootView.findViewById<ViewGroup>(R.id.rg_indicator).findViewById('S'.code)) // a letter's id is its char code
        idleUntil { inView(letterS()) && "苏岚" in texts(list) }
    }
}
