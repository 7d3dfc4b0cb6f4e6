/*
 * Receives payment responses. It turns a type 5 response into a PayToolsResult, with errCode 0
 * meaning success, and passes it to the callback in WeixinPayUtil. It then clears that callback
 * and closes the activity.
 */
package com.torleren.lite.wxapi

import android.util.Log
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.torleren.bean.PayToolsResult
import com.torleren.lib_pay.WeixinPayUtil
import com.torleren.wxapi.BaseWXPayEntryActivity

class WXPayEntryActivity : BaseWXPayEntryActivity() {

    override fun onResp(resp: BaseResp) {
        Log.d(TAG, "onPayFinish, type=${resp.type}, errCode=${resp.errCode}, transaction=${resp.transaction}, errStr=${resp.errStr} $resp")
        // Responses of other types are only logged and leave the activity open.
        if (resp.type == 5) {
            val errCode = resp.errCode
            val payResult = PayToolsResult(errCode == 0, errCode, resp, resp.errStr)
            WeixinPayUtil.callback(payResult)
            // 结果已回调, 重置为空回调
            WeixinPayUtil.callback = {}
            finish()
        }
    }

    companion object {
        private const val TAG = "KW_WXPayEntryActivity"
    }
}
