package com.torleren.lib_pay

import android.app.Activity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.torleren.bean.PayResult
import com.torleren.lite.wxapi.WXPayEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentTest {

    @Test
    fun alipayOrderStaysUnpaid() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val result = AliPayUtil.payAndParse(activity, "order=1")
        assertFalse(result.successful)
        assertEquals(6001, result.payResultCode)
    }

    @Test
    fun wechatPayAnswerReachesTheWaitingPaymentAndClosesTheScreen() {
        var heard: PayResult? = null
        WeixinPayUtil.callback = { heard = it }
        val controller = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup()
        val cancelled = object : BaseResp() {
            override fun getType() = 5
            override fun checkArgs() = true
        }.apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }
        controller.get().onResp(cancelled)
        assertFalse(heard!!.successful)
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, heard!!.payResultCode)
        assertTrue(controller.get().isFinishing)
    }
}
