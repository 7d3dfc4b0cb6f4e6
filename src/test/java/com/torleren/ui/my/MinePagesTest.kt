package com.torleren.ui.my

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.NotifyBadge
import com.torleren.bean.event.MainNotifyBadgeRefreshEvent
import com.torleren.bean.ticket.Coupon
import com.torleren.component_list.R
import com.torleren.ui.ScreenDriver
import com.torleren.ui.ScreenDriver.openRoute
import com.torleren.ui.ScreenDriver.routeIntent
import com.torleren.ui.ScreenDriver.tap
import com.torleren.ui.ScreenDriver.texts
import com.torleren.ui.liveEvents.coupon.CouponListActivity
import com.torleren.ui.liveEvents.coupon.CouponListFragment
import com.torleren.ui.messages.MessageCenterActivity
import com.torleren.ui.messages.MsgCenterCommentFragment
import com.torleren.ui.messages.MsgCenterNotifyFragment
import com.torleren.ui.messages.MyCommentActivity
import com.torleren.ui.my.bought.BoughtActivity
import com.torleren.ui.my.bought.BoughtCourseFragment
import com.torleren.ui.my.collection.MyCollectionActivity
import com.torleren.ui.preference.PreferenceActivity
import com.torleren.ui.preference.PreferenceFragment
import com.torleren.ui.user.AccountScreens
import com.torleren.ui.webview.AboutActivity
import com.torleren.ui.vip.newVip.assets.MyAssetsActivity
import com.torleren.ui.vip.newVip.assets.tickets.AssetsTicketsFragment
import com.torleren.util.kotlin.FragmentPagerUtil
import com.drakeet.multitype.MultiTypeAdapter
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The signed-in user's own pages opened as screens against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MinePagesTest : AccountScreens() {

    /** The row that shows the settings entry [key], scrolled into view as a user scrolls to it. */
    private fun row(settings: PreferenceFragment, key: String): View {
        settings.scrollToPreference(key)
        shadowOf(Looper.getMainLooper()).idle()
        val title = settings.findPreference<Preference>(key)!!.title.toString()
        return (0 until settings.listView.childCount).map(settings.listView::getChildAt).first { title in texts(it) }
    }

    private fun laidOut(list: RecyclerView) = list.apply { measure(0, 0); layout(0, 0, 720, 4000) }

    private fun rowShowing(list: RecyclerView, text: String): View =
        (0 until laidOut(list).childCount).map(list::getChildAt).first { text in texts(it) }

    @Test
    fun theMessageCentreListsNoticesClearsTheUnreadCountAndDeletesOneOnALongPress() {
        signIn("13800000001", "pass1234")
        val intent = MessageCenterActivity.createIntent(app, MainNotifyBadgeRefreshEvent(NotifyBadge(0, 2)))
        val screen = start<MessageCenterActivity>(intent)
        assertEquals(1, screen.mContent.currentItem)
        // Only the tab with unread notices draws its dot.
        fun badged(tab: Int) = shadowOf(Canvas().also(screen.mTabLayout.getTabAt(tab)!!.customView!!::draw)).hasDrawnCircle()
        assertEquals(listOf(false, true), listOf(badged(0), badged(1)))
        val notices = FragmentPagerUtil.findFragment(screen.mContent, screen.supportFragmentManager, 1) as MsgCenterNotifyFragment

        until("both notices show") { notices.items.size == 2 }
        until("the unread count is cleared") { server.store().rel("seenNotice", 1001) == setOf(901, 902) && shadowOf(screen).resultCode == Activity.RESULT_OK }

        // It opens out of delete mode; the toolbar's delete enters it and its cancel leaves it.
        val decor = screen.window.decorView
        val bottomBar = notices.requireView().findViewById<View>(R.id.fl_bottom)
        val cancel = screen.getString(android.R.string.cancel)
        assertEquals(listOf(false, true), listOf(bottomBar.isShown, ScreenDriver.shownWithText(decor, cancel).isEmpty()))
        ScreenDriver.tap(ScreenDriver.shownWithText(decor, screen.getString(R.string.delete)).single())
        assertTrue(bottomBar.isShown && notices.selectAllBox.isShown && notices.deleteButton.isShown)
        ScreenDriver.tap(ScreenDriver.shownWithText(decor, cancel).single())
        assertFalse(bottomBar.isShown)

        rowShowing(notices.recyclerView, "欢迎").performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until("the notice goes") { notices.items.map { it.id } == listOf(902) }
        until("the server hides it") { server.store().rel("hiddenNotice", 1001) == setOf(901) }
    }

    /** Toolbar Delete, Select all, Delete on the user's two replies: both go, from the list and from the server. */
    @Test
    fun deletingTheTwoSelectedRepliesEmptiesTheList() {
        signIn("13800000001", "pass1234")
        for (id in listOf(811, 812)) server.store().table("comments").add(JsonObject().apply {
            addProperty("comment_id", id); addProperty("video_id", 1); addProperty("uid", 1002); addProperty("reply_to", 802)
            addProperty("content", "回复$id"); addProperty("create_time", "2026-10-05 10:00")
        })
        val screen = openRoute<MessageCenterActivity>("/mine/messages")
        val replies = FragmentPagerUtil.findFragment(screen.mContent, screen.supportFragmentManager, 0) as MsgCenterCommentFragment
        until("the replies show, with no page still loading") { replies.items.size == 2 && replies.recyclerView.childCount > 0 && replies.loadState2 == 0 }
        fun menuItem(view: View): View? = (view as? ActionMenuItemView)?.takeIf { it.itemData.itemId == R.id.action_delete }
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { menuItem(g.getChildAt(it)) } }

        tap(menuItem(screen.window.decorView)!!)
        tap(replies.requireView().findViewById(R.id.cb_offlineVideo_selectAll))
        tap(replies.requireView().findViewById(R.id.tv_delete))
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))

        until("the replies go") { replies.items.isEmpty() }
        until("the server hides them") { server.store().rel("hiddenReply", 1001) == setOf(811, 812) }
    }

    @Test
    fun myCommentsListTheUsersOwnComments() {
        signIn("13800000001", "pass1234")
        val screen = start<MyCommentActivity>(routeIntent("/mine/comment"))
        until("the user's comment shows") { "第二个案例很有共鸣。" in texts(screen.window.decorView) }
        assertFalse("案例讲得很清楚。" in texts(screen.window.decorView))
    }

    @Test
    fun theBoughtScreenOpensOnItsCourseTab() {
        signIn("13800000001", "pass1234")
        val course = server.store().table("courses").first().get("id").asInt
        server.store().table("orders").add(JsonObject().apply {
            addProperty("uid", 1001); addProperty("product_type", "course"); addProperty("product_id", course); addProperty("status", 1)
        })
        val bought = start<BoughtActivity>(Intent(app, BoughtActivity::class.java))
        assertEquals(listOf(R.string.myCollection_course, R.string.myCollection_video).map(bought::getString), (0 until bought.mAdapter.count).map { bought.mAdapter.getPageTitle(it).toString() })
        val courses = FragmentPagerUtil.findFragment(bought.mContent, bought.supportFragmentManager, 0) as BoughtCourseFragment
        until("the bought course shows") { courses.items.isNotEmpty() }
        assertTrue(bought.mFab.visibility == View.VISIBLE)
    }

    @Test
    fun aCouponCodeIsExchangedIntoTheUnusedCoupons() {
        signIn("13800000001", "pass1234")
        server.store().table("coupons").add(JsonObject().apply {
            addProperty("id", 790); addProperty("uid", 0); addProperty("word", "GIFT10"); addProperty("name", "兑换立减券")
            addProperty("price", 5); addProperty("product_type", "course"); addProperty("expire", "2099-12-31")
        })
        val screen = start<CouponListActivity>(Intent(app, CouponListActivity::class.java))
        val pager = screen.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_content)
        val unused = FragmentPagerUtil.findFragment(pager, screen.supportFragmentManager, 0) as CouponListFragment
        fun shown() = (unused.recyclerView.adapter as? MultiTypeAdapter)?.items.orEmpty().map { (it as Coupon).name }
        until("the unused coupons show") { "课程立减券" in shown() }
        // a row shows when the coupon was given, until when it holds, and what it takes off
        assertTrue(texts(rowShowing(unused.recyclerView, "2026-06-30 to 2027-06-30")).contains("10元"))

        shadowOf(screen).clickMenuItem(R.id.action_code)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        fun input(view: View): EditText? = view as? EditText ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { input(g.getChildAt(it)) } }
        // a blank code keeps the dialog open
        shadowOf(Looper.getMainLooper()).idle()
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(dialog.isShowing)
        input(dialog.window!!.decorView)!!.setText("gift10")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until("the exchanged coupon joins the list") { "兑换立减券" in shown() }
    }

    @Test
    fun anOpenedCouponRuleIsNotShownOnTheRowOfACouponWithoutOne() {
        signIn("13800000001", "pass1234")
        server.store().find("coupons", "id", 701).addProperty("msg", "满100元可用")
        for (n in 1..15) server.store().table("coupons").add(JsonObject().apply {
            addProperty("id", 710 + n); addProperty("uid", 1001); addProperty("name", "立减券$n"); addProperty("price", 5)
            addProperty("product_type", "course"); addProperty("ctime", "2026-06-30"); addProperty("expire", "2099-12-31")
        })
        val screen = openRoute<CouponListActivity>("/mine/coupon")
        val pager = screen.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_content)
        val list = (FragmentPagerUtil.findFragment(pager, screen.supportFragmentManager, 0) as CouponListFragment).recyclerView
        until("the coupons show") { ScreenDriver.shownWithText(list, "课程立减券").isNotEmpty() }
        tap(ScreenDriver.shownView(ScreenDriver.rowOf(ScreenDriver.shownWithText(list, "课程立减券").first()), R.id.iv_more))
        assertTrue(ScreenDriver.shownWithText(list, "满100元可用").isNotEmpty())

        // the user scrolls down the list, whose rows are used again for the coupons further down
        repeat(30) { list.scrollBy(0, 100); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(ScreenDriver.shownWithText(list, "课程立减券").isEmpty())
        assertEquals(emptyList<View>(), ScreenDriver.shownWithText(list, "满100元可用"))
    }

    @Test
    fun settingsClearTheCacheAndSignOut() {
        signIn("13800000001", "pass1234")
        val cached = File(app.cacheDir, "img-cache").apply { writeBytes(ByteArray(4096)) }
        val screen = start<PreferenceActivity>(Intent(app, PreferenceActivity::class.java))
        val settings = screen.supportFragmentManager.fragments.filterIsInstance<PreferenceFragment>().single()

        tap(row(settings, "cleanCache"))
        until("the cache is emptied") { !cached.exists() }

        val logout = settings.findPreference<Preference>("logout")!!
        assertTrue(logout.isVisible)
        tap(row(settings, "logout"))
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        until("the user is signed out and the settings close") { ServiceLocator.userHolder.user == null && screen.isFinishing }
        assertFalse(logout.isVisible)
    }

    @Test
    fun aboutOpensFromTheSettings() {
        val screen = start<PreferenceActivity>(Intent(app, PreferenceActivity::class.java))
        screen.supportFragmentManager.fragments.filterIsInstance<PreferenceFragment>().single().findPreference<Preference>("about_us")!!.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AboutActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val about = Robolectric.buildActivity(AboutActivity::class.java, intent).setup().get()
        fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
        fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
        val shown = texts(composeRoot(about.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(shown.containsAll(listOf(about.getString(R.string.title_activity_about), "《用户服务协议》", "《隐私政策》")))
    }

    @Test
    fun myAssetsListsTheMembersTickets() {
        signIn("13800000001", "pass1234")
        val uid = ServiceLocator.userHolder.currentUser()!!.uid
        server.store().table("vip_tickets").add(JsonObject().apply {
            addProperty("id", 9); addProperty("uid", uid); addProperty("status", 0); addProperty("title", "直播兑换券")
        })
        server.store().find("lives", "id", 301).addProperty("exchange", 1)
        val screen = Robolectric.buildActivity(MyAssetsActivity::class.java, Intent(app, MyAssetsActivity::class.java)).setup().visible().get()
        until("the tickets page lists the ticket") { "直播兑换券" in texts(screen.window.decorView) }
        // the exchange switch is asked before the page's word line, so once the word shows the switch has answered
        val page = screen.supportFragmentManager.fragments.filterIsInstance<AssetsTicketsFragment>().single().requireView()
        until("the word line shows") { page.findViewById<TextView>(R.id.tv_inaWord).text.isNotEmpty() }
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("a live takes the vouchers: the exchange button shows", page.findViewById<View>(R.id.tv_liveExchange).isShown)
    }

    @Test
    fun favouritesShowTheLikedCourseOnTheLiteAppsOneTab() {
        signIn("13800000001", "pass1234")
        val course = server.store().table("courses")[0]
        server.store().rel("favCourse", ServiceLocator.userHolder.currentUser()!!.uid).add(course.get("id").asInt)
        val screen = Robolectric.buildActivity(MyCollectionActivity::class.java, Intent(app, MyCollectionActivity::class.java)).setup().visible().get()
        assertEquals(1, screen.mContent.adapter!!.count)
        until("the liked course shows") { course.get("title").asString in texts(screen.window.decorView) }
    }
}
