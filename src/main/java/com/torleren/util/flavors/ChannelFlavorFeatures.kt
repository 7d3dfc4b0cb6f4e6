/*
 * Abstract base for a channel build's features, generic over PayParam, the payment parameter type
 * carried by a pretreatment response. doPayPretreatment awaits a Retrofit pretreatment call and
 * turns every outcome into a PayResult. When payment is needed, it suspends until the subclass's
 * onNeedPay reports back, so a subclass that uses it must override onNeedPay as well as implement
 * init. takeIntentPackage pins an intent to a target app only when that app is installed, enabled
 * and able to handle the intent.
 */
package com.torleren.util.flavors

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.torleren.bean.PayApiResult
import com.torleren.bean.PayFullResult
import com.torleren.bean.PayResult
import com.torleren.bean.result.NetResult
import com.torleren.bean.ticket.PayPretreatment
import com.torleren.retrofitUtil.NetApiUtil
import com.torleren.retrofitUtil.showRequestError
import com.torleren.util.kotlin.coroutines.AndroidContextElement

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

import retrofit2.Call
import retrofit2.await

/**
 * 渠道版具体功能实现类。
 */
abstract class ChannelFlavorFeatures<PayParam : Any> : ChannelFlavorFeaturesInterface {

    /**
     * 初始化APP。
     *
     * @param application
     */
    abstract fun init(application: Application)

    /**
     * 发起支付，使用 doPayPretreatment 时子类需要重写此方法。
     *
     * @param orderStr 支付参数
     * @param callback 处理回调
     */
    open fun onNeedPay(
        context: FragmentActivity,
        lifecycle: LifecycleOwner,
        orderStr: PayParam,
        callback: (PayResult) -> Unit
    ): Unit = throw NotImplementedError(
        "如在子类中需要使用 doPayPretreatment 方法，需要先重写 onNeedPay 方法"
    )


    /**
     * 请求支付预处理接口，需要支付时交给 onNeedPay 处理。
     *
     * @param context 上下文
     */
    suspend fun Call<NetResult<PayPretreatment<PayParam>>>.doPayPretreatment(
        context: FragmentActivity,
        lifecycle: LifecycleOwner
    ): PayResult {
        // Any exception from the call, network or parsing, is shown and turned into a failed
        // result with id -1 instead of being rethrown; cancellation is passed on.
        val result = try {
            // Retrofit's await suspends until the response arrives and throws on transport failure
            // or a non-2xx status, which the catch below turns into a failed result.
            await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The context comes from an AndroidContextElement in the calling coroutine and is null
            // when the caller installed none.
            NetApiUtil.handleError(coroutineContext[AndroidContextElement]?.context, e)
            return PayApiResult(false, -1, null, "", e.message)
        }
        val data: PayPretreatment<PayParam>? = result.content
        // Success needs both a successful request flag and non-null content, and anything else
        // falls through to the error branch.
        return if (result.requestSuccess() && data != null) {
            if (!data.needPay()) {
                // Nothing to pay, so the call succeeds at once with the pretreatment id and
                // onNeedPay is never called.
                PayApiResult(true, data.id, null, "", null)
            } else {
                // Suspends until onNeedPay invokes its callback. If that callback never fires, the
                // coroutine stays suspended until it is cancelled. needPay() being true requires
                // orderStr to be non-null, because the !! throws otherwise.
                suspendCancellableCoroutine<PayResult> { continuation ->
                    onNeedPay(
                        context,
                        lifecycle,
                        data.orderStr!!
                    ) {
                        // 协程已结束时不再恢复
                        continuation.takeIf { c -> c.isActive }?.resume(
                            PayFullResult(
                                it.successful,
                                data.id,
                                null,
                                name,
                                it.payResultCode,
                                it.payResult,
                                it.reason
                            )
                        )
                    }
                }
            }
        } else {
            // A failed or empty response is shown to the user, then returned as a failure with id
            // -1 and the NetResult attached. The message falls back to the result's toString when
            // it has no message.
            showRequestError(result, coroutineContext[AndroidContextElement]?.context)
            PayApiResult(false, -1, result, "", result.message ?: result.toString())
        }
    }

    /**
     * 请求支付预处理接口，并将结果交给 callback。
     */
    suspend fun Call<NetResult<PayPretreatment<PayParam>>>.doPayPretreatment(
        context: FragmentActivity,
        lifecycle: LifecycleOwner,
        callback: (PayResult) -> Unit
    ) {
        // Callback form of the suspending overload above: the same result is handed to callback
        // once it is known.
        callback(doPayPretreatment(context, lifecycle))
    }

    /**
     * Returns true and leaves the intent's package set to targetPackageName when the target is
     * usable. Otherwise it returns false and the intent keeps the package it had.
     */
    fun takeIntentPackage(
        context: Context,
        intent: Intent,
        targetPackageName: String
    ): Boolean {
        with(context.packageManager) {
            try {
                // getPackageInfo throws NameNotFoundException for an app that is not installed. A
                // missing applicationInfo or a disabled app also gives false, before the intent is
                // touched.
                if (getPackageInfo(targetPackageName, 0).applicationInfo?.enabled != true) return false
            } catch (e: PackageManager.NameNotFoundException) {
                return false
            }
            val backup = intent.getPackage()
            intent.`package` = targetPackageName
            // With the package set, the query only finds activities inside the target app.
            val takeIntentPackage = queryIntentActivities(intent, 0)
            return if (takeIntentPackage.isNullOrEmpty()) {
                // Restores the caller's original package so that a failed attempt leaves the
                // intent as it was.
                intent.`package` = backup
                false
            } else {
                true
            }
        }
    }


    /**
     * 处理代扣 activity 返回结果
     */
    override fun onWithholdingActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards to the interface default, which does nothing.
        super.onWithholdingActivityResult(requestCode, resultCode, data)
    }

    /**
     * 获取功能的指示按钮样式
     * @param optionTypeClazz 例如 ChannelFlavorFeaturesInterface.Feature::class.java
     */
    override fun getFeatureBtnInfo(optionTypeClazz: Class<out ChannelFlavorFeaturesInterface.Feature>): ChannelFeatureBtnInfo? {
        // Gives the interface default, null, unless a subclass overrides this.
        return super.getFeatureBtnInfo(optionTypeClazz)
    }
}
