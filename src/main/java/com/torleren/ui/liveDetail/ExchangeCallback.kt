/*
 * Handles the reply to the exchange request. Only a true result shows a success toast and reports
 * (true, "exchange"); false or null reports (false, "exchange"). The dialog is closed either way.
 */
package com.torleren.ui.liveDetail

import com.torleren.component_live.R
import com.torleren.retrofitUtil.NetResultCallback
import com.torleren.util.ToastUtil

class ExchangeCallback(
    progressDismisser: () -> Unit,
    private val fragment: V8LiveDetailExchangeDialogFragment
) : NetResultCallback<Boolean?>(progressDismisser) {

    override fun onSuccess(result: Boolean?) {
        if (result == true) {
            ToastUtil.show(fragment, R.string.toast_live_exchange_success)
            fragment.resultListener?.invoke(true, "exchange")
        } else {
            fragment.resultListener?.invoke(false, "exchange")
        }
        fragment.dismiss()
    }

}
