package com.torleren.ui.user

import android.content.DialogInterface
import android.os.Looper
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AlertDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.JsonObject
import com.torleren.bean.course.Course
import com.torleren.component_base.R
import com.torleren.ui.ScreenDriver.tap
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.bean.ticket.Coupon
import com.torleren.ui.liveEvents.coupon.CouponListFragment
import com.torleren.ui.my.bought.BoughtCourseFragment
import com.torleren.ui.my.bought.BoughtVideoFragment
import com.torleren.ui.my.collection.LikedVideoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The signed-in user's own content against the stand-in server: bought courses, favourites and coupons. */
@RunWith(RobolectricTestRunner::class)
class MyContentTest : AccountScreens() {

    private fun id(row: JsonObject) = row.get("id").asInt

    @Test
    fun favouriteVideosShowAndALongPressRemovesOne() {
        signIn("13800000001", "pass1234")
        val (first, second) = server.store().table("videos").take(2).map(::id)
        server.store().rel("favVideo", 1001).addAll(listOf(first, second))
        val list = host(LikedVideoFragment())
        until("both favourites show") { list.items.size == 2 }
        assertEquals(listOf(second, first), list.items.map { it.id })

        list.recyclerView.measure(0, 0)
        list.recyclerView.layout(0, 0, 720, 1280)
        list.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))

        until("the row goes") { list.items.map { it.id } == listOf(first) }
        until("the server forgets it") { server.store().rel("favVideo", 1001) == setOf(first) }
    }

    @Test
    fun boughtItemsArePaidOrdersOnly() {
        signIn("13800000001", "pass1234")
        val (paid, unpaid) = server.store().table("courses").take(2).map(::id)
        for ((course, status) in listOf(paid to 1, unpaid to 0)) {
            server.store().table("orders").add(JsonObject().apply {
                addProperty("uid", 1001); addProperty("product_type", "course"); addProperty("product_id", course); addProperty("status", status)
            })
        }
        val fragment = BoughtCourseFragment()
        val list = host(fragment.apply { fab = FloatingActionButton(ContextThemeWrapper(app, R.style.AppTheme)) })

        until("the bought course shows") { list.items.isNotEmpty() }
        assertEquals(listOf(paid), list.items.map { (it as Course).id })

        val video = id(server.store().table("videos").first())
        server.store().table("orders").add(JsonObject().apply {
            addProperty("uid", 1001); addProperty("product_type", "video"); addProperty("product_id", video); addProperty("status", 1)
        })
        val videos = host(BoughtVideoFragment())
        until("the bought video shows") { videos.items.isNotEmpty() }
        assertEquals(listOf(video), videos.items.map { it.id })
    }

    @Test
    fun theUnusedCouponsListShowsTheUsersUnusedCoupons() {
        signIn("13800000001", "pass1234")
        val list = host(CouponListFragment.newInstance(0))

        until("the coupons show") { (list.recyclerView.adapter as? MultiTypeAdapter)?.items?.isNotEmpty() == true }
        val shown = (list.recyclerView.adapter as MultiTypeAdapter).items.map { it as Coupon }
        assertTrue(shown.any { it.name == "课程立减券" })
        assertTrue(shown.all { it.isUnused })
    }
}
