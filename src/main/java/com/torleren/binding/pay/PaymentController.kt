/*
 * Decides which payment buttons appear from the current flavor's channel feature, and reports
 * button clicks with a pay type string. Properties initialise in declaration order:
 * channelAvailable needs the feature to match payTypeClazz, a channel button and a channel device.
 * isExclusive builds on it, and the init block then uses both to set visibility.
 * setOnPayTypeClickListener is separate and must be called to get click callbacks.
 */
package com.torleren.binding.pay

import android.view.View
import android.widget.TextView

import com.torleren.util.LogDispatcher
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.kotlin.setThrottledClickListener

/**
 * 支付方式控制。
 *
 * 根据渠道配置确定显示的支付方式按钮，并为渠道支付按钮配置图标。
 *
 * 业务代码应根据此类的实现，对其扩展或直接使用它。
 *
 **/
open class PaymentController<T : TextView>(
    /**
     * 是否使用独享的方式显示和管理渠道支付
     *
     * true:渠道支付可用时，隐藏标题和全部支付方式按钮，由业务自行处理渠道支付。
     *
     * false:不按照独享方式显示和管理。
     */
    focusExclusive: Boolean,
    payTypeClazz: Class<out ChannelFlavorFeaturesInterface.Feature>,
    payTypeTitle: View?,
    wechat: T,
    aliPay: T,
    channel: T?
) {

    /**
     * 微信支付View
     **/
    val wechatButton: T = wechat

    /**
     * 支付宝支付View
     **/
    val aliPayButton: T = aliPay

    /**
     * 渠道支付View，渠道支付不可用时隐藏。
     **/
    val channelButton: T? = channel

    /**
     * 是否可用渠道支付
     **/
    private val channelAvailable: Boolean =
            payTypeClazz.isInstance(ProductFlavorsProxy.channelFeature) && channelButton != null && ProductFlavorsProxy.channelFeature.isChannelDevice

    /***
     * 独占方式显示
     **/
    val isExclusive: Boolean = focusExclusive && channelButton != null && channelAvailable

    /**
     * 是否可以使用渠道支付
     **/
    val isChannelAvailable get() = channelAvailable

    /**
     * A missing channel in exclusive mode is only logged, not thrown. isExclusive is then false,
     * so the non-exclusive branch runs.
     */
    init {
        if (focusExclusive && channel == null) {
            LogDispatcher.error(TAG, "当channel支付方式对其它支付方式排他时，channel支付方式入口不可为空", IllegalArgumentException())
        }

        /**
         * 根据渠道信息控制部分UI隐藏
         */
        if (isExclusive) {
            // 独占状态
            payTypeTitle?.visibility = View.GONE
            // In exclusive mode every button and the title are hidden, and the caller handles
            // channel pay itself.
            wechat.visibility = View.GONE
            aliPay.visibility = View.GONE
            channel?.visibility = View.GONE
        } else {
            /*  不是独占，又没有提供channel按钮 则不能启用channel支付
                设置：
                1.是否可以有channel按钮出现 2.是否可以使用channel支付*/
            channelButton?.visibility = if (channelAvailable) View.VISIBLE else View.GONE
            //可用时配置图标
            if (channelButton != null && channelAvailable) {
                // The icon is set only when the channel is usable. A null button info leaves the
                // button's drawable unchanged.
                ProductFlavorsProxy.channelFeature.getFeatureBtnInfo(payTypeClazz)?.applyDrawableStart(channelButton)
            }
        }
    }

    /**
     * Non-exclusive and without a channel button, so only WeChat and Alipay are ever shown or
     * reported.
     */
    constructor(
        payTypeClass: Class<out ChannelFlavorFeaturesInterface.Feature>,
        payTypeTitle: View?,
        wechat: T,
        aliPay: T
    ) : this(
            focusExclusive = false,
            payTypeClazz = payTypeClass,
            payTypeTitle = payTypeTitle,
            wechat = wechat,
            aliPay = aliPay,
            channel = null
    )

    /**
     * 设置选择支付的监听器。由回调参数payType区分支付方式。
     * @param listener 选择支付方式的回调，参数为被点击的支付方式按钮和支付方式。
     **/
    open fun setOnPayTypeClickListener(listener: (view: T, payType: String) -> Unit) {

        // These pay type strings are the same ones CompoundPaymentController.selectPayType
        // returns.
        wechatButton.setThrottledClickListener { listener(wechatButton, "weixin") }

        aliPayButton.setThrottledClickListener { listener(aliPayButton, "alipay") }

        // The channel name is read on every click, not when the listener is set.
        channelButton?.setThrottledClickListener { listener(channelButton, ProductFlavorsProxy.channelFeature.name) }
    }

    companion object {
        /**
         * Log tag for the missing-channel error in init.
         */
        private const val TAG = "KW_PaymentController"
    }
}
