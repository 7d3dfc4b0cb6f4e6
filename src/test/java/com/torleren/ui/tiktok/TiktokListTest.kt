package com.torleren.ui.tiktok

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torleren.component_tiktok.R
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The short clip feed pages the server's clips, the first one on screen. */
@RunWith(RobolectricTestRunner::class)
class TiktokListTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun showsTheServersClips() {
        val activity = Robolectric.buildActivity(TiktokListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.baseList_recyclerView)
        idleUntil { list.adapter?.itemCount == 4 && list.findViewHolderForAdapterPosition(0) != null }
        val item = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("先做对的事", item.findViewById<TextView>(R.id.tv_title).text.toString())
    }
}
