package com.torleren.ui.history

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.torleren.ui.ScreenDriver
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver.texts
import com.torleren.ui.ServerRule
import com.torleren.ui.videoPlayer.videoDetail.IjkVideoDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Watch history: the videos that a signed-in user watched on their pages come back from the server, newest first; a long press deletes one. */
@RunWith(RobolectricTestRunner::class)
class WatchHistoryTest {
    @get:Rule
    val rule = ServerRule(signIn = true)

    @Test
    fun videosWatchedOnTheirPagesListNewestFirstAndALongPressDeletesOne() {
        for ((id, title) in listOf(3 to "与焦虑相处", 5 to "芯片是怎么造出来的")) {
            val page = Robolectric.buildActivity(IjkVideoDetailActivity::class.java, ScreenDriver.routeIntent("/video/gateway") { withInt("id", id) }).setup().get()
            idleUntil { title in texts(page.window.decorView) }
        }

        val activity = ScreenDriver.openRoute<WatchHistoryActivity>("/mine/playRecord")
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ItemDecorationFragment>().single()
        idleUntil { fragment.items.size == 2 }
        assertEquals(listOf(5, 3), fragment.items.map { it.id })
        val list = activity.findViewById<RecyclerView>(com.torleren.component_list.R.id.baseList_recyclerView)
        idleUntil { "芯片是怎么造出来的" in texts(list) }

        val row = ScreenDriver.rowOf(ScreenDriver.shownView(list) { (it as? TextView)?.text?.toString() == "芯片是怎么造出来的" }!!)
        assertTrue(row.isShown && row.width > 0 && row.height > 0)
        row.performLongClick() // the user's long press
        fun delete() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        idleUntil { delete().width > 0 }
        ScreenDriver.tap(delete())
        idleUntil { rule.server.store().rel("history", 1001) == setOf(3) }
        assertEquals(listOf(3), fragment.items.map { it.id })
    }
}
