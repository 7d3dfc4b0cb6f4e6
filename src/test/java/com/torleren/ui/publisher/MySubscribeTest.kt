package com.torleren.ui.publisher

import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.torleren.component_list.R
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver.routeIntent
import com.torleren.ui.ScreenDriver.texts
import com.torleren.ui.ServerRule
import com.torleren.ui.publisher.list.my.MySubscribePublisherActivity
import com.torleren.ui.publisher.list.my.PublisherListFragment
import com.torleren.util.kotlin.FragmentPagerUtil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Following a publisher from my subscriptions' other tab puts it in my list, and the server holds the follow. */
@RunWith(RobolectricTestRunner::class)
class MySubscribeTest {
    @get:Rule
    val serverRule = ServerRule(signIn = true)
    private val server get() = serverRule.server

    private fun MySubscribePublisherActivity.list(page: Int): RecyclerView =
        (FragmentPagerUtil.findFragment(mContent, supportFragmentManager, page) as PublisherListFragment).recyclerView
            .apply { measure(0, 0); layout(0, 0, 720, 4000) }

    @Test
    fun followingAPublisherPutsItInMyList() {
        val intent = routeIntent("/mine/subscribe")
        val screen = Robolectric.buildActivity(MySubscribePublisherActivity::class.java, intent).setup().visible().get()
        idleUntil { texts(screen.list(0)).contains("心灵茶话") }

        val list = screen.list(0)
        val row = (0 until list.childCount).map(list::getChildAt).first { "心灵茶话" in texts(it) }
        row.findViewById<CheckBox>(R.id.cb_subscribe).performClick()
        idleUntil { server.store().rel("follow", 1001).contains(2) }

        screen.mContent.currentItem = 1
        idleUntil { texts(screen.list(1)).contains("心灵茶话") }
    }
}
