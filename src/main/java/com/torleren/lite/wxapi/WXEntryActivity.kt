/*
 * Entry activity for social SDK callbacks: it lets the base class handle each response first, then
 * logs its fields.
 */
package com.torleren.lite.wxapi

import android.util.Log
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity : WXCallbackActivity() {

    override fun onResp(resp: BaseResp) {
        super.onResp(resp)
        Log.d(TAG, "onPayFinish, type=${resp.type} errCode=${resp.errCode}, transaction=${resp.transaction}, errStr=${resp.errStr} $resp")
    }

    companion object {
        private const val TAG = "KW_WXEntryActivity"
    }
}
