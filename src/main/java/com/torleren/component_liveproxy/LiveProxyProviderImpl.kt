/*
 * Registers an ARouter provider at "/liveProxy/iProvider" that implements PaymentNavigator by
 * handing each call to the live-detail UI code. The class holds no state, so its two methods can
 * be called in any order.
 */
package com.torleren.component_liveproxy

import android.app.Dialog
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.torleren.base.app.PaymentNavigator
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.ui.liveDetail.LiveDetailProxyDialog
import com.torleren.ui.liveDetail.ReservationHelper

/**
 * 直播代理 Provider 实现
 */
@Route(path = "/liveProxy/iProvider")
class LiveProxyProviderImpl : IProvider, PaymentNavigator {

    override fun init(context: Context) {
    }

    /**
     * 创建 LiveDetailProxyDialog 弹窗
     */
    override fun createPayDialog(
        context: Context,
        info: LiveDetailInfo,
        callback: (LiveDetailInfo, Intent) -> Unit
    ): Dialog {
        // The callback goes to the dialog constructor as is; this method never calls it itself.
        return LiveDetailProxyDialog(context, info, callback)
    }

    /**
     * 委托给 ReservationHelper 处理。
     *
     * @param context 上下文
     * @param owner 生命周期持有者
     * @param info 直播详情信息
     * @param callback 结果回调
     */
    override fun requestPayment(
        context: Context,
        owner: LifecycleOwner,
        info: LiveDetailInfo,
        type: String,
        callback: (Boolean) -> Unit
    ) {
        // All five arguments, including type, go unchanged to
        // ReservationHelper.reserveWithCallback. The Boolean result reaches the caller only
        // through callback.
        ReservationHelper.reserveWithCallback(context, owner, info, type, callback)
    }
}
