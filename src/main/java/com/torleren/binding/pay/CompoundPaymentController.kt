/*
 * Turns the base controller's WeChat, Alipay and optional channel buttons into one checkable group
 * and reports the chosen pay type as a string. The superclass constructor runs first, so
 * visibility, channel availability and exclusivity are already settled when this init block runs.
 * The init block collects the non-null buttons into a CheckableGroup and routes each button's
 * check changes to it. selectPayType reads the checked states at the moment it is called. The
 * inherited click wiring is hidden and left empty, so the group is the only listener each button
 * has.
 */
package com.torleren.binding.pay

import android.view.View
import android.widget.CompoundButton

import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.flavors.general.AliChannelFlavorFeatures
import com.torleren.util.flavors.general.WeixinChannelFlavorFeatures
import com.torleren.view.CheckableGroup

/**
 * 绑定订单后处理支付方式选择按钮
 *
 * @param focusExclusive 是否使用独享的方式显示和管理渠道支付
 * @param payTypeClass Feature类型
 * @param payTypeTitle 当前区域的标题，当只显示渠道支付是将它GONE。
 * @param wechat (CompoundButton) 微信支付的按钮
 * @param aliPay (CompoundButton) 支付宝支付的按钮
 * @param channel  (CompoundButton) 渠道支付的按钮 *如果渠道支付不可用，它将被GONE*
 **/
open class CompoundPaymentController<T : CompoundButton>(
        focusExclusive: Boolean,
        payTypeClass: Class<out ChannelFlavorFeaturesInterface.Feature>,
        payTypeTitle: View?,
        wechat: T,
        aliPay: T,
        channel: T?
) : PaymentController<T>(
        focusExclusive,
        payTypeClass,
        payTypeTitle,
        wechat,
        aliPay,
        channel
) {

    /**
     * Passes no channel button, so the base class finds channel pay unavailable and the instance
     * is never exclusive.
     */
    constructor(
            payTypeClass: Class<out ChannelFlavorFeaturesInterface.Feature>,
            payTypeTitle: View?,
            wechat: T,
            aliPay: T
    ) : this(
            false,
            payTypeClass,
            payTypeTitle,
            wechat,
            aliPay,
            null
    )

    /**
     * wechatButton、aliPayButton、channelButton组成的选择组
     */
    val checkedGroup: CheckableGroup<T>

    init {
        // With a null channel the count below is 2, so the group holds only WeChat and Alipay.
        val allButtons = arrayOf<CompoundButton?>(wechat, aliPay, channel)
        // 去掉为空的按钮
        val buttons = arrayOfNulls<CompoundButton>(allButtons.count { it != null })
        // Fills the slots in the original order, WeChat, Alipay, then channel, leaving no slot
        // null.
        var index = 0
        for (button in allButtons) {
            if (button != null) {
                buttons[index++] = button
            }
        }
        // Every slot was filled above, so no element of the cast array is null.
        @Suppress("UNCHECKED_CAST")
        val nonNullButtons = buttons as Array<T>
        val group = CheckableGroup(nonNullButtons)
        // Every button in the group reports its check changes to the same group listener.
        for (button in nonNullButtons) {
            button.setOnCheckedChangeListener(group.getOnCheckedChangeListener())
        }
        checkedGroup = group
    }

    /**
     * 获取所选的支付方式
     */
    val selectPayType: String?
        get() = if (isExclusive) {
            // In exclusive mode all buttons are hidden, so the checked state is ignored and the
            // channel name is always returned.
            ProductFlavorsProxy.channelFeature.name
        } else when {
            // Checks run in order channel, Alipay, WeChat. If both Alipay and WeChat are checked,
            // "alipay" wins. A checked button whose device flag is false falls through and can
            // give null.
            channelButton?.isChecked == true && isChannelAvailable -> ProductFlavorsProxy.channelFeature.name
            aliPayButton.isChecked && AliChannelFlavorFeatures.isChannelDevice -> "alipay"
            wechatButton.isChecked && WeixinChannelFlavorFeatures.isChannelDevice -> "weixin"
            else -> null
        }

    /**
     * 设置是否全部取消选择的监听
     * @param listener 监听函数块。参数为上一个选中的view
     **/
    fun setOnCheckedListener(listener: (lastChecked: T) -> Unit) {
        // Assigns, not adds, so a second call replaces the first listener.
        checkedGroup.onAllUnchecked = listener
    }

    /**
     * 由于CompoundPaymentController直接使用[CheckableGroup]控制了Check效果，不要使用[setOnPayTypeClickListener]进行绑定。
     * 使用[selectPayType]获取支付方式，或使用[setOnCheckedListener]进行设置用户更改支付方式时的监听。
     */
    @Deprecated(
            message = "使用 getSelectPayType() 获取支付方式，或使用 setOnCheckedListener() 设置用户更改支付方式时的监听",
            level = DeprecationLevel.HIDDEN,
            replaceWith = ReplaceWith("getSelectPayType()")
    )
    /**
     * The empty body means the base class never installs click listeners on these buttons.
     */
    override fun setOnPayTypeClickListener(listener: (view: T, payType: String) -> Unit) {}
}
