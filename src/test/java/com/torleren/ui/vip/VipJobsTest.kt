package com.torleren.ui.vip

import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import android.view.View
import com.google.gson.JsonObject
import com.torleren.component_list.R
import cn.bingoogolapple.bgabanner.BGABanner
import com.torleren.ui.ScreenDriver
import com.torleren.ui.vip.detail.VipRightCenterActivity
import com.torleren.ui.vip.pay.DialogSelectPayTypeActivity
import com.torleren.ui.vip.newVip.assets.GiftFriendActivity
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

/** The VIP screens against the stand-in server; no seed user is VIP. */
@RunWith(RobolectricTestRunner::class)
class VipJobsTest {
    @get:Rule
    val rule = VipServerRule()

    private inline fun <reified A : android.app.Activity> open(intent: Intent = Intent()) =
        Robolectric.buildActivity(A::class.java, intent.setClass(RuntimeEnvironment.getApplication(), A::class.java)).setup().get()
            .also { rule.pump() }

    private fun latestDialogMessage() = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    @Test
    fun theVipCentreListsThePlansForANonMember() {
        val texts = rule.texts(open<VipRightCenterActivity>())
        assertTrue(texts.toString(), texts.containsAll(listOf("月度会员", "季度会员", "年度会员")))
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
    fun aCodeTheStoreHoldsIsRedeemedAndAnUnknownOneRefused() {
        val activity = open<VipRedeemActivity>()
        val input = activity.findViewById<EditText>(R.id.ed_input)
        input.setText("NOPE")
        activity.findViewById<View>(R.id.tv_finish).performClick()
        rule.pump()
        assertEquals("请求失败：兑换码无效", ShadowToast.getTextOfLatestToast())

        rule.table("vip_codes").add(JsonObject().apply { addProperty("code", "GIFT-1"); addProperty("name", "月度会员") })
        input.setText("GIFT-1")
        activity.findViewById<View>(R.id.tv_finish).performClick()
        rule.pump()
        assertEquals("月度会员", latestDialogMessage())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        rule.pump()
        assertEquals("月度会员", latestDialogMessage())
        ShadowDialog.getLatestDialog().dismiss()
        rule.pump(1)
        assertTrue(activity.isFinishing)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun autoRenewTellsANonMemberAndRecordsListPaidMembershipsOnly() {
        val withholding = open<VipWithholdingActivity>()
        assertEquals(withholding.getString(R.string.vip_closeWithholding_notVip), latestDialogMessage())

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
        asMember.findViewById<View>(R.id.tv_giveAway).performClick()
        rule.pump()
        assertEquals(1, rule.table("gifts").size)
        // the lite host's share board only says that sharing is not offered
        assertEquals("暂不支持分享", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theFreeCourseListShowsTheLimitedTimeFreeCourses() {
        val texts = rule.texts(open<LimitedFreeActivity>())
        assertTrue(texts.toString(), texts.contains("十个朝代的兴衰"))
        assertTrue(texts.toString(), !texts.contains("管理者的第一课"))
    }
}
