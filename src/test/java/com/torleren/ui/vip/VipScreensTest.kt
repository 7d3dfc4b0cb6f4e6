package com.torleren.ui.vip

import android.content.DialogInterface
import android.content.ContextWrapper
import android.content.Intent
import android.widget.EditText
import android.view.View
import com.google.gson.JsonObject
import com.torleren.component_list.R
import com.torleren.ui.ScreenDriver
import com.torleren.ui.ScreenDriver.tap
import com.torleren.ui.vip.detail.VipRightCenterActivity
import com.torleren.ui.vip.pay.DialogSelectPayTypeActivity
import com.torleren.ui.vip.newVip.assets.GiftFriendActivity
import com.torleren.ui.vip.newVip.assets.giveAway.AssetsGiveAwayFragment
import org.junit.Assert.assertFalse
import com.torleren.ui.vip.newVip.vipLimitedFree.LimitedFreeActivity
import com.torleren.ui.vip.pay.VipRedeemActivity
import com.torleren.ui.vip.pay.update.VipUpdateActivity
import com.torleren.ui.vip.record.VipRenewalRecordListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import org.robolectric.shadows.ShadowToast
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.torleren.ui.vip.newVip.privilege.VipPrivilegeActivity
import com.torleren.widget.BGABanner
import java.time.LocalDate

/** The VIP screens against the stand-in server; no seed user is VIP. */
@RunWith(RobolectricTestRunner::class)
class VipScreensTest {
    @get:Rule
    val rule = VipServerRule()

    private inline fun <reified A : android.app.Activity> open(intent: Intent = Intent()) =
        Robolectric.buildActivity(A::class.java, intent.setClass(RuntimeEnvironment.getApplication(), A::class.java)).setup().visible().get()
            .also { rule.pump() }

    /** Opens the screen that [host] started (ARouter hands it on a moment later). */
    private fun startedFrom(host: ContextWrapper): android.app.Activity {
        ScreenDriver.idleUntil { shadowOf(host).peekNextStartedActivity() != null }
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java), intent).setup().visible().get()
            .also { rule.pump() }
    }

    /** Test-only: the signed-in user is a member of [level] until [until]. */
    private fun member(level: Int, until: LocalDate, autopay: Int = 0) = rule.table("users").first { it.get("uid").asInt == 1001 }.run {
        addProperty("vipstatus", 1); addProperty("mid", level); addProperty("vip_until", until.toString()); addProperty("autopay", autopay)
    }

    private fun latestDialogMessage() = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    @Test
    fun theVipCentreListsThePlansAndAPrivilegeOpensTheLevelsPrivileges() {
        val centre = open<VipRightCenterActivity>()
        val texts = rule.texts(centre)
        assertTrue(texts.toString(), texts.containsAll(listOf("月度会员", "季度会员", "年度会员")))
        // the level strip shows in the page as it opens, under the header
        val strip = centre.findViewById<View>(R.id.cl_level)
        val page = centre.findViewById<View>(R.id.refresher)
        val (top, pageTop) = listOf(strip, page).map { IntArray(2).also(it::getLocationOnScreen)[1] }
        assertTrue("strip at $top..${top + strip.height}, page $pageTop..${pageTop + page.height}", strip.isShown && top >= pageTop && top + strip.height <= pageTop + page.height)

        // the first level's privileges; the one tapped opens the level's privilege pages on its own
        val rights = centre.findViewById<ViewGroup>(R.id.fb_enjoyRights)
        ScreenDriver.tap((0 until rights.childCount).map(rights::getChildAt).first { "会员免费课" in ScreenDriver.texts(it) })
        val summary = startedFrom(RuntimeEnvironment.getApplication()) as VipPrivilegeActivity
        val shown = rule.texts(summary)
        assertTrue(shown.toString(), shown.containsAll(listOf("会员专享视频", "会员免费课", "会员免费课程直接学")))
        assertFalse(shown.toString(), "课程会员价" in shown)
        assertEquals(1, summary.findViewById<ViewPager2>(R.id.vp_content).currentItem)
    }

    /** The centre with an empty gift list and a union member at a whole price of one digit. */
    @Test
    fun theVipCentreShowsAUnionMemberAtAWholePrice() {
        rule.table("vip_union_members").add(JsonObject().apply { addProperty("ctitle", "读书联名会员"); addProperty("price", "9"); addProperty("cprice", "19") })
        val texts = rule.texts(open<VipRightCenterActivity>())
        assertTrue(texts.toString(), texts.containsAll(listOf("读书联名会员", "9", "19")))
    }

    @Test
    fun aMemberUpgradesFromTheCentreAndPaysWhatIsLeftToPay() {
        member(level = 1, until = LocalDate.now().plusDays(20))
        val centre = open<VipRightCenterActivity>()
        centre.findViewById<BGABanner>(R.id.vp_banner).currentItem = 1 // the user swipes to the next level
        ScreenDriver.tap(centre.findViewById<TextView>(R.id.tv_buy).also { assertEquals(centre.getString(R.string.vipRightCenter_update), it.text.toString()) })

        // 78 for the season, less 30 x 20 / 30 left of the month
        val upgrade = startedFrom(centre) as VipUpdateActivity
        val texts = rule.texts(upgrade)
        assertTrue(texts.toString(), texts.containsAll(listOf("季度会员", "58.0", "课程会员价", "会员免费课")))
        // the price's note works the price out; its close shuts it
        ScreenDriver.tap(upgrade.findViewById(R.id.iv_aboutPrice))
        val explain = ShadowDialog.getLatestDialog()
        val worked = ScreenDriver.texts(explain.window!!.decorView)
        assertTrue(worked.toString(), "58.00元" in worked && worked.any { it.startsWith("78 − 30") && it.endsWith("= 58.00") })
        ScreenDriver.tap(explain.findViewById(R.id.iv_back))
        assertFalse(explain.isShowing)
        ScreenDriver.tap(upgrade.findViewById(R.id.tv_buy))
        val pay = startedFrom(upgrade) as DialogSelectPayTypeActivity
        ScreenDriver.tap(pay.findViewById(R.id.tv_aliPay))
        rule.pump()
        val order = rule.table("orders").single()
        assertEquals("season", order.get("plan").asString)
        assertEquals(58.0, order.get("total_amount").asDouble, 0.001)
        assertEquals(0, order.get("status").asInt)
    }

    /** The last plan's button (for members only) opens that plan's pay page through the route that its link names. */
    @Test
    fun theLastPlansButtonOpensItsPayPage() {
        val centre = Robolectric.buildActivity(VipRightCenterActivity::class.java).setup().visible().get()
        ScreenDriver.idleUntil { "年度会员" in rule.texts(centre) }
        centre.findViewById<BGABanner>(R.id.vp_banner).currentItem = 2 // a swipe to the last plan
        rule.pump(1)
        ScreenDriver.tap(centre.findViewById(R.id.tv_buy))
        val pay = ScreenDriver.linkTarget(shadowOf(centre).nextStartedActivity)
        assertEquals(DialogSelectPayTypeActivity::class.java.name, pay.component!!.className)
        assertEquals(3, pay.getIntExtra("id", 0))
        val dialog = Robolectric.buildActivity(DialogSelectPayTypeActivity::class.java, pay).setup().get().also { rule.pump() }
        assertTrue(rule.texts(dialog).toString(), "年度会员" in rule.texts(dialog))
    }

    @Test
    fun upgradingIsRefusedToANonMember() {
        open<VipUpdateActivity>(Intent().putExtra("id", 2))
        assertEquals("请求失败：开通会员后才能升级", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCodeTheStoreHoldsMakesTheUserAMemberAndAnUnknownOneIsRefused() {
        val activity = open<VipRedeemActivity>()
        val input = activity.findViewById<EditText>(R.id.ed_input)
        input.setText("NOPE")
        ScreenDriver.tap(activity.findViewById(R.id.tv_finish))
        rule.pump()
        assertEquals("请求失败：兑换码无效", ShadowToast.getTextOfLatestToast())

        rule.table("vip_codes").add(JsonObject().apply { addProperty("code", "GIFT-1"); addProperty("name", "月度会员"); addProperty("plan", "month") })
        input.setText("GIFT-1")
        ScreenDriver.tap(activity.findViewById(R.id.tv_finish))
        rule.pump()
        assertEquals("月度会员", latestDialogMessage())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        rule.pump()
        assertEquals("月度会员", latestDialogMessage())
        ShadowDialog.getLatestDialog().dismiss()
        rule.pump(1)
        assertTrue(activity.isFinishing)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
        val user = rule.table("users").first { it.get("uid").asInt == 1001 }
        assertEquals(listOf(1, 1, LocalDate.now().plusMonths(1).toString()), listOf(user.get("vipstatus").asInt, user.get("mid").asInt, user.get("vip_until").asString))
        assertEquals(1, rule.table("vip_codes").single().get("used").asInt)
    }

    @Test
    fun autoRenewTellsANonMemberAndIsTurnedOffForAMemberAndRecordsListPaidMembershipsOnly() {
        val withholding = open<VipWithholdingActivity>()
        assertEquals(withholding.getString(R.string.vip_closeWithholding_notVip), latestDialogMessage())

        member(level = 2, until = LocalDate.now().plusMonths(2), autopay = 1)
        val renewing = open<VipWithholdingActivity>()
        val list = renewing.findViewById<ViewGroup>(androidx.preference.R.id.recycler_view)
        val switch = renewing.supportFragmentManager.fragments.filterIsInstance<VipWithholdingPreferenceFragment>().single()
            .findPreference<androidx.preference.TwoStatePreference>("withholdingManager")!!
        assertTrue(switch.isChecked)
        ScreenDriver.tap((0 until list.childCount).map(list::getChildAt).first { "Automatic renewal" in ScreenDriver.texts(it) })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        rule.pump()
        assertFalse(switch.isChecked)
        assertEquals(withholding.getString(R.string.vip_closeWithholding_success), latestDialogMessage())
        assertEquals(0, rule.table("users").first { it.get("uid").asInt == 1001 }.get("autopay").asInt)

        // test-only: one paid and one unpaid membership order of the signed-in user
        for ((title, status) in listOf("年度会员" to 1, "季度会员" to 0)) rule.table("orders").add(JsonObject().apply {
            addProperty("id", status + 1); addProperty("uid", 1001); addProperty("product_type", "member")
            addProperty("title", title); addProperty("total_amount", 258); addProperty("status", status); addProperty("ctime", "2026-01-01")
        })
        val texts = rule.texts(open<VipRenewalRecordListActivity>())
        assertTrue(texts.toString(), texts.contains("年度会员"))
        assertTrue(texts.toString(), !texts.contains("季度会员"))
    }

    @Test
    fun onlyAMemberWithTicketsLeftGivesOneToAFriend() {
        val asGuest = open<GiftFriendActivity>()
        assertTrue(rule.texts(asGuest).toString(), rule.texts(asGuest).contains("会员可将赠票分享给好友，好友领取后获得会员体验"))
        assertFalse(asGuest.findViewById<View>(R.id.tv_giveAway).isEnabled)

        rule.table("users").first { it.get("uid").asInt == 1001 }.addProperty("vipstatus", 1) // test-only: a member
        val asMember = open<GiftFriendActivity>()
        tap(asMember.findViewById(R.id.tv_giveAway))
        rule.pump()
        assertEquals(1, rule.table("gifts").size)
        // the lite host's share board only says that sharing is not offered
        assertEquals("暂不支持分享", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theGiveAwayPageShowsOnceAfterTheScreenTurns() {
        val screen = Robolectric.buildActivity(GiftFriendActivity::class.java).setup().visible().also { rule.pump() }
        screen.recreate().also { rule.pump() }
        assertEquals(1, screen.get().supportFragmentManager.fragments.filterIsInstance<AssetsGiveAwayFragment>().size)
    }

    @Test
    fun theFreeCourseListShowsTheLimitedTimeFreeCourses() {
        val texts = rule.texts(open<LimitedFreeActivity>())
        assertTrue(texts.toString(), texts.contains("十个朝代的兴衰"))
        assertTrue(texts.toString(), !texts.contains("管理者的第一课"))
    }

    /** A free course of the list shows no old price. */
    @Test
    fun theFreeCourseListShowsNoOldPriceForAFreeCourse() {
        // test-only: a limited-time course that costs nothing
        rule.table("courses").add(JsonObject().apply {
            addProperty("id", 206); addProperty("title", "免费的一课"); addProperty("media_type", "audio"); addProperty("cat_id", 1)
            addProperty("talker_id", 1); addProperty("price", "0"); addProperty("limit_free", 1); add("lesson", com.google.gson.JsonArray())
        })
        val screen = open<LimitedFreeActivity>()
        val row = ScreenDriver.rowOf(ScreenDriver.shownView(screen.window.decorView) { (it as? TextView)?.text?.toString() == "免费的一课" }!!)
        assertEquals(null, ScreenDriver.shownView(row) { (it as? TextView)?.text?.toString() == "0" })
    }
}
