/*
 * View callbacks for a pay flow: open a dismissable progress dialog, then receive the final
 * payment result.
 */
package com.torleren.ui.pay

import android.content.DialogInterface
import com.torleren.bean.PayResult
import com.torleren.base.mvp.BaseContract

interface PayDialogContract : BaseContract {
    /**
     * 创建支付Dialog回调
     */
    fun createPayDialog(reason: String): DialogInterface

    /**支付结果回调*/
    fun onPayResult(result: PayResult)
}
