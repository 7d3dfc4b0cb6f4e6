package com.torleren.ui.vip

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.torleren.base.app.EsApplication
import com.torleren.base.app.SdkInitializer
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.vip.VipPretreatmentPayType
import com.torleren.component_list.R
import com.torleren.ui.MiniAppBridgeActivity
import com.torleren.ui.pay.JsPaymentActivity
import com.torleren.ui.vip.pay.DialogSelectPayTypeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Paying for VIP and from a web page, and opening a mini program: the payment apps answer unpaid, so orders stay unpaid. */
@RunWith(RobolectricTestRunner::class)
class PayJobsTest {
    @get:Rule
    val rule = VipServerRule()

    @Test
    fun buyingVipByAlipayLeavesAnUnpaidOrder() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DialogSelectPayTypeActivity::class.java)
            .putExtra("detail", VipPretreatmentPayType(3, "年度会员", 258f))
        val activity = Robolectric.buildActivity(DialogSelectPayTypeActivity::class.java, intent).setup().get()
        rule.pump()
        activity.findViewById<View>(R.id.tv_aliPay).performClick()
        rule.pump()

        val order = rule.table("orders").single()
        assertEquals("member", order.get("product_type").asString)
        assertEquals("year", order.get("plan").asString)
        assertEquals(0, order.get("status").asInt)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aRouteLinkNamesThePlanByItsQuery() {
        // as ARouter hands a link on to a route without typed parameters: only the raw link, under its own key
        val intent = Intent(RuntimeEnvironment.getApplication(), DialogSelectPayTypeActivity::class.java)
            .putExtra("NTeRQWvye18AkPd6G", "torleren://router/vip/pay?id=2&name=%E5%AD%A3%E5%BA%A6%E4%BC%9A%E5%91%98&price=78")
        val activity = Robolectric.buildActivity(DialogSelectPayTypeActivity::class.java, intent).setup().get()
        rule.pump()
        assertEquals("季度会员", activity.findViewById<TextView>(R.id.tv_vipType).text.toString())
        activity.findViewById<View>(R.id.tv_aliPay).performClick()
        rule.pump()
        assertEquals("season", rule.table("orders").single().get("plan").asString)
    }

    @Test
    fun aWebPagePaymentReportsTheUnpaidAlipayAnswer() {
        val orderNo = ServiceLocator.vipApi.createAlipayVipOrder("1", null).execute().body()!!.content!!.id
        val order = rule.table("orders").single()
        val intent = JsPaymentActivity.createIntent(RuntimeEnvironment.getApplication(), order.get("order_no").asString, "")
        val activity = Robolectric.buildActivity(JsPaymentActivity::class.java, intent).setup().get()
        activity.findViewById<View>(com.torleren.component_base.R.id.tv_aliPay).performClick()
        rule.pump()

        assertTrue(activity.isFinishing)
        assertEquals(JsPaymentActivity.RESULT_PAY_FAILED, shadowOf(activity).resultCode)
        assertEquals("""{"alipayCode":6001}""", shadowOf(activity).resultIntent.getStringExtra(JsPaymentActivity.EXTRA_REASON))
        assertEquals(orderNo, order.get("id").asInt)
        assertEquals(0, order.get("status").asInt)
    }

    @Test
    fun theMiniProgramRouteOpensTheBridgeWhichHandsOverAndCloses() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SdkInitializer.router.build("/viewWx/miniApp").withString(MiniAppBridgeActivity.EXTRA_MINI_APP_ID, "gh_1")
            .withString(MiniAppBridgeActivity.EXTRA_MINI_APP_PATH, "pages/index").navigation(host)
        rule.pump(1)
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(MiniAppBridgeActivity::class.java.name, opened.component!!.className)
        val bridge = Robolectric.buildActivity(MiniAppBridgeActivity::class.java, opened).setup().get()
        assertTrue(bridge.isFinishing)
    }
}
