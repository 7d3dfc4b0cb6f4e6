package com.torleren.ui.tiktok

import android.content.Intent
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.user.User
import com.torleren.component_tiktok.R
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 11: one short clip opened by its id, liked by a signed-in user through its row. */
@RunWith(RobolectricTestRunner::class)
class TiktokDetailTest {
    @get:Rule
    val serverRule = ServerRule()
    private val server get() = serverRule.server

    @Test
    fun showsTheClipAndLikesIt() {
        val row = server.store().find("users", "mobile", "13800000001")
        server.store().signIn(row)
        ServiceLocator.getUserHolder().updateUser(User(uid = 1001, ssid = row.get("ssid").asString, oldssid = row.get("oldssid").asString))

        val intent = Intent(RuntimeEnvironment.getApplication(), TiktokDetailActivity::class.java).putExtra("id", 101)
        val activity = Robolectric.buildActivity(TiktokDetailActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.baseList_recyclerView)
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        val item = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("先做对的事", item.findViewById<TextView>(R.id.tv_title).text.toString())

        item.findViewById<CheckBox>(R.id.cb_like).performClick()
        idleUntil { server.store().rel("likeClip", 1001).contains(101) }
        idleUntil { item.findViewById<CheckBox>(R.id.cb_like).text.toString() == "1" }
    }
}
