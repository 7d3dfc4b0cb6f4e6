package com.torleren.util.presenter

import android.content.DialogInterface
import com.torleren.bean.PayResult
import com.torleren.base.mvp.BaseContract

/**
 * 支付结果监听器
 */
interface PayResultListener : BaseContract {

    /**
     * [reason] 支付原因
     */
    fun createPayDialog(reason: String): DialogInterface

    /**
     * 通知支付结果
     */
    fun onPayResult(payResult: PayResult)

}
