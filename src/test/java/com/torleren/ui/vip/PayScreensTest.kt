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
import com.torleren.ui.pay.VideoPlayPayHintActivity
import com.torleren.ui.webview.WebViewActivity
import com.torleren.ui.ScreenDriver.tap
import com.github.lzyzsd.jsbridge.BridgeWebView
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
import com.google.gson.JsonObject
import com.torleren.ui.ScreenDriver
import com.torleren.ui.course.pickCoupon
import org.robolectric.shadows.ShadowDialog

/**
 * Paying for VIP, from a web page and by WeChat, and opening a mini program: the payment apps answer unpaid, so orders stay
 * unpaid; without the WeChat app a WeChat choice pays nothing.
 */
@RunWith(RobolectricTestRunner::class)
class PayScreensTest {
    @get:Rule
    val rule = VipServerRule()

    @Test
    fun buyingVipWithACouponByAlipayLeavesAnUnpaidOrder() {
        // test-only: a member coupon of the signed-in user
        rule.table("coupons").add(JsonObject().apply {
            addProperty("id", 790); addProperty("uid", 1001); addProperty("name", "年卡立减券"); addProperty("price", 20)
            addProperty("product_type", "member"); addProperty("ctime", "2026-12-01"); addProperty("expire", "2099-12-31")
        })
        val intent = Intent(RuntimeEnvironment.getApplication(), DialogSelectPayTypeActivity::class.java)
            .putExtra("detail", VipPretreatmentPayType(3, "年度会员", 258f))
        val activity = Robolectric.buildActivity(DialogSelectPayTypeActivity::class.java, intent).setup().visible().get()
        rule.pump()
        ScreenDriver.tap(activity.findViewById(R.id.fl_coupon))
        pickCoupon(activity, "年卡立减券")
        assertEquals("￥238.00", activity.findViewById<TextView>(R.id.tv_price).text.toString())
        ScreenDriver.tap(activity.findViewById(R.id.tv_aliPay))
        rule.pump()

        val order = rule.table("orders").single()
        assertEquals(listOf("member", "year", "C790", "238.0", "0"), listOf("product_type", "plan", "coupon_id", "total_amount", "status").map { order.get(it).asString })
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
    fun aWebPagesPayRequestOpensThePaymentWhoseUnpaidAlipayAnswerReachesThePage() {
        val orderNo = ServiceLocator.vipApi.createAlipayVipOrder("1", null).execute().body()!!.content!!.id
        val order = rule.table("orders").single()
        val intent = WebViewActivity.createIntent(RuntimeEnvironment.getApplication(), "会员", null, "http://127.0.0.1:18080/h5/v2/m/talk-school")
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().visible().get()
        // The page's script asks to pay through the bridge's native object, as WebView calls it.
        val native = shadowOf(page.webView).getJavascriptInterface(BridgeWebView.NATIVE_NAME)
        native.javaClass.getDeclaredMethod("callHandler", String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }
            .invoke(native, "payRequest", """{"id":"${order.get("order_no").asString}","other":""}""", "cb_1")
        rule.pump(1)

        val opened = shadowOf(page).nextStartedActivity
        assertEquals(JsPaymentActivity::class.java.name, opened?.component?.className)
        val activity = Robolectric.buildActivity(JsPaymentActivity::class.java, opened).setup().visible().get()
        tap(activity.findViewById(com.torleren.component_base.R.id.tv_aliPay))
        rule.pump()

        assertTrue(activity.isFinishing)
        assertEquals(JsPaymentActivity.RESULT_PAY_FAILED, shadowOf(activity).resultCode)
        assertEquals("""{"alipayCode":6001}""", shadowOf(activity).resultIntent.getStringExtra(JsPaymentActivity.EXTRA_REASON))
        assertEquals(orderNo, order.get("id").asInt)
        assertEquals(0, order.get("status").asInt)

        shadowOf(page).receiveResult(opened, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        rule.pump(1)
        val script = shadowOf(page.webView).lastEvaluatedJavascript
        assertTrue(script, script.contains("payErrorCallback") && script.contains("alipayCode"))
    }

    @Test
    fun choosingWechatWithoutTheWechatAppEndsWithoutACrashOrAnOrder() {
        val detail = ServiceLocator.videoApi.getVideoDetail(6).execute().body()!!.content!!.info!!
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPlayPayHintActivity::class.java)
            .putExtra("id", detail.id).putExtra("title", detail.title).putExtra("detail", detail.video_payment)
        val activity = Robolectric.buildActivity(VideoPlayPayHintActivity::class.java, intent).setup().visible().get()

        tap(activity.findViewById(com.torleren.component_video.R.id.tv_weChatPay))
        tap(activity.findViewById(com.torleren.component_video.R.id.tv_buyNow))
        rule.pump()

        assertFalse(activity.isFinishing)
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertTrue(rule.table("orders").isEmpty())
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
