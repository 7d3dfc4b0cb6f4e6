package com.torleren.base.app

import android.app.Dialog
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import com.torleren.bean.video.LiveDetailInfo

/**
 * 统一管理支付
 */
interface PaymentNavigator {

    /**
     * 创建一个支付 [Dialog]。
     * @param context Context 上下文
     * @param detailInfo LiveDetailInfo 详情数据模型类
     * @param onResult Function2<LiveDetailInfo, Intent, Unit> 支付结果回调
     * @return Dialog payDialog
     */
    fun createPayDialog(context: Context,detailInfo: LiveDetailInfo,onResult:((LiveDetailInfo,Intent) -> Unit)): Dialog

    /**
     * 进行支付请求
     * @param context Context 上下文
     * @param owner LifecycleOwner 上下文生命周期拥有者
     * @param detailInfo LiveDetailInfo 详情数据模型类
     * @param type String 支付行为，支持 [TYPE_PAY]、[TYPE_EXCHANGE]、[TYPE_DEFAULT]
     * @param callback Function1<Boolean, Unit> 支付结果回调
     */
    fun requestPayment(
        context: Context,
        owner: LifecycleOwner,
        detailInfo: LiveDetailInfo,
        type:String,
        callback:((Boolean) -> Unit),
    )

    /**
     * Allowed values for requestPayment's type argument. The parameter is a plain String, so a
     * wrong literal still compiles. Pass these constants instead of typing the strings.
     */
    companion object{

        /**
         * 付费支付
         */
        const val TYPE_PAY = "pay"

        /**
         * 兑换券
         */
        const val TYPE_EXCHANGE = "exchange"

        /**
         * 默认
         */
        const val TYPE_DEFAULT = "default"

    }
}
