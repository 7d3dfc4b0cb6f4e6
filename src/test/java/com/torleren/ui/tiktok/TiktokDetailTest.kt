package com.torleren.ui.tiktok

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torleren.component_tiktok.R
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver.tap
import com.torleren.ui.ServerRule
import com.torleren.ui.base.tiktok.TikTokCommentDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** One short clip opened by its id, liked and commented on by a signed-in user through its row. */
@RunWith(RobolectricTestRunner::class)
class TiktokDetailTest {
    @get:Rule
    val serverRule = ServerRule(signIn = true)
    private val server get() = serverRule.server

    private fun openClip(): Pair<TiktokDetailActivity, View> {
        val intent = Intent(RuntimeEnvironment.getApplication(), TiktokDetailActivity::class.java).putExtra("id", 101)
        val activity = Robolectric.buildActivity(TiktokDetailActivity::class.java, intent).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.baseList_recyclerView)
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        return activity to list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun showsTheClipAndLikesIt() {
        val item = openClip().second
        assertEquals("先做对的事", item.findViewById<TextView>(R.id.tv_title).text.toString())

        tap(item.findViewById<CheckBox>(R.id.cb_like))
        idleUntil { server.store().rel("likeClip", 1001).contains(101) }
        idleUntil { item.findViewById<CheckBox>(R.id.cb_like).text.toString() == "1" }
    }

    @Test
    fun theCommentsDialogSendsACommentOnTheClip() {
        val (activity, item) = openClip()
        tap(item.findViewById<View>(R.id.tv_comments))
        var dialog: TikTokCommentDialogFragment? = null
        idleUntil {
            dialog = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<TikTokCommentDialogFragment>().firstOrNull()
            dialog?.view?.findViewById<View>(R.id.state)?.visibility == View.VISIBLE
        }

        val editor = dialog!!.requireView().findViewById<EditText>(R.id.ed_addComment)
        editor.setText("方向对了，再求快。")
        editor.onEditorAction(EditorInfo.IME_ACTION_SEND)
        idleUntil { server.store().table("comments").any { it.get("video_id").asInt == 101 && it.get("content").asString == "方向对了，再求快。" } }
        idleUntil { dialog!!.isRemoving || !dialog!!.isAdded }
    }
}
