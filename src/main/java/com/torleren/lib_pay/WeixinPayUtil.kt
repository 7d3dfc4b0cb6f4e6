/*
 * Starts WeChat Pay through the WeChat open SDK and keeps the result callback in shared object
 * state. gotoWxPay registers wxAppId, sends a PayReq built from the given WeixinPayInfo, and
 * stores the caller's callback for other code to call with a PayResult. wxAppId must be assigned
 * first, because reading an unset lateinit property throws. When the lifecycle owner is destroyed,
 * an observer detaches the API and resets the callback.
 */
package com.torleren.lib_pay

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.torleren.bean.PayResult
import com.torleren.bean.ticket.WeixinPayInfo
import io.michaelrocks.paranoid.Obfuscate

@Obfuscate
object WeixinPayUtil {

    /**
     * 微信支付APPID
     */
    lateinit var wxAppId: String

    /**
     * 支付结果回调
     */
    var callback: (PayResult) -> Unit = {}

    /**
     * 微信是否安装
     *
     * @param context Context
     * @return Boolean
     */
    fun isWeixinInstalled(context: Context): Boolean {
        // getApplicationInfo throws NameNotFoundException when the package is not installed;
        // runCatching turns that, or any other throwable, into false.
        return kotlin.runCatching {
            context.packageManager.getApplicationInfo("com.tencent.mm", 0)!= null
        }.getOrElse {
            return false
        }
    }

    /**
     * 发起微信支付请求
     *
     * @param info WeixinPayInfo 支付参数
     * @param callback 回调函数
     */
    @SuppressLint("CheckResult")
    fun gotoWxPay(context: Context, owner: LifecycleOwner, info: WeixinPayInfo, callback: (PayResult) -> Unit) {
        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(context, null)
        iwxapi.registerApp(wxAppId)

        val req = PayReq()
        req.appId = info.appId//微信appid wx**********
        req.partnerId = "YOUR_WX_PARTNER_ID"//微信支付分配的商户号
        req.prepayId = info.prepayId//微信返回的支付交易会话ID
        req.packageValue = "Sign=WXPay"//暂填写固定值Sign=WXPay
        req.nonceStr = info.nonceStr//随机字符串
        req.timeStamp = info.timeStamp//时间戳
        req.sign = info.sign
        iwxapi.sendReq(req)
        // Only one callback is held at a time, so a second gotoWxPay call replaces the first
        // request's callback.
        this.callback = callback

        owner.lifecycle.addObserver(object: GenericLifecycleObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    iwxapi.detach()
                    // A result that arrives after the owner is destroyed then reaches a no-op
                    // instead of that owner's callback.
                    this@WeixinPayUtil.callback = {}
                    owner.lifecycle.removeObserver(this)
                }
            }

        })
    }


}
