/*
 * Bridges a web page's payment request to a native payment screen and sends the outcome back to
 * the page. A payRequest call reaches dispatchJsCall, which reads id and other from its JSON and
 * launches JsPaymentActivity through an Activity Result contract. When that activity finishes,
 * parseResult turns its result code into one of three callback names, and the page gets that name
 * plus the reason extra through safeJsBridgeSend.
 */
package com.torleren.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.github.lzyzsd.jsbridge.WebViewJavascriptBridge
import com.torleren.base.fragment.BaseJsBridgeFragment
import com.torleren.base.fragment.SupportFragmentManagerProvider
import com.torleren.ui.pay.JsPaymentActivity
import org.json.JSONException
import org.json.JSONObject

class PaymentJsBridgeFragment : BaseJsBridgeFragment() {
    companion object {
        private const val TAG = "KW_PaymentJsBridgeF"

        const val PAY_REQUEST = "payRequest"

        private const val PAY_SUCCESS_CALLBACK = "paySuccessCallback"
        private const val PAY_CANCEL_CALLBACK = "payCancelCallback"
        private const val PAY_ERROR_CALLBACK = "payErrorCallback"

        /**
         * bridge 工厂方法。
         * @param hostProvider bridge 宿主
         * @param jsBridge js bridge
         * @return bridge
         */
        @JvmStatic
        fun createBridge(hostProvider: SupportFragmentManagerProvider, jsBridge: WebViewJavascriptBridge): BridgeHandler {
            return BaseJsBridgeFragment.createBridge(
                hostProvider,
                jsBridge,
                PAY_REQUEST,
                PaymentJsBridgeFragment::class.java.name,
                PaymentJsBridgeFragment::class.java
            ) { PaymentJsBridgeFragment() }
        }
    }

    private var jsCallback: CallBackFunction? = null

    /**
     * Both sides of the contract are name/value pairs: going in, the payment id and the other
     * field; coming out, the callback handler name and the optional reason text.
     */
    private val payLauncher = registerForActivityResult(object : ActivityResultContract<Pair<String, String?>, Pair<String, String?>>() {
        override fun createIntent(context: Context, input: Pair<String, String?>): Intent {
            return JsPaymentActivity.createIntent(requireContext(), input.first, input.second)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Pair<String, String?> {
            val errorReason = intent?.getStringExtra("reason")
            LogDispatcher.info(TAG, "onActivityResult: $resultCode $errorReason")
            // RESULT_OK (-1) gives paySuccessCallback and RESULT_CANCELED (0) gives
            // payCancelCallback; any other code, such as RESULT_FIRST_USER (1), gives
            // payErrorCallback. The reason goes along in every case and is null when there is no
            // intent or no reason extra.
            return when (resultCode) {
                Activity.RESULT_OK -> PAY_SUCCESS_CALLBACK to errorReason
                Activity.RESULT_CANCELED -> PAY_CANCEL_CALLBACK to errorReason
                else -> PAY_ERROR_CALLBACK to errorReason
            }
        }
    }) {
        safeJsBridgeSend(it.first, it.second)
    }

    override fun dispatchJsCall(handlerName: String, data: String?, callback: CallBackFunction) {
        LogDispatcher.info(TAG, "handler: $handlerName $data")
        when (handlerName) {
            PAY_REQUEST -> {
                if (data == null) return
                jsCallback = callback
                try {
                    JSONObject(data).apply {
                        // optString returns an empty string for a missing key, so a payload
                        // without id or other still launches with empty values rather than null;
                        // JSON that fails to parse is only logged and nothing is launched.
                        payLauncher.launch(optString("id") to optString("other"))
                    }
                } catch (e: JSONException) {
                    LogDispatcher.warn(TAG, "handler: $data", e)
                }
            }
        }
    }
}
