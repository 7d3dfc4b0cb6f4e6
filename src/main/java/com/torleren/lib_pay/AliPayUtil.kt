package com.torleren.lib_pay

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.torleren.bean.PayResult
import com.torleren.bean.PayToolsResult

/**
 * 支付宝支付
 */
object AliPayUtil {

    /** resultStatus of a paid order. */
    private const val PAID = "9000"

    /**
     * Pays the order through the Alipay SDK and reads its answer; blocks until the payment flow
     * ends, so it must not run on the main thread.
     */
    fun payAndParse(activity: Activity, orderStr: String): PayResult {
        val result = PayTask(activity).payV2(orderStr, true)
        val status = result["resultStatus"]
        return PayToolsResult(status == PAID, status?.toIntOrNull(), result, result["memo"])
    }
}
