/*
 * Binds one VIP level to the pay-type dialog views. The coupon and price views go to the
 * CouponPriceBinding base, and the three pay buttons go to a PaymentController. The init block
 * fills in the level name and may reveal the channel button.
 */
package com.torleren.ui.vip.pay

import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultCaller
import com.torleren.bean.vip.VipPretreatmentPayType
import com.torleren.binding.pay.CouponPriceBinding
import com.torleren.binding.pay.PaymentController
import com.torleren.component_list.databinding.DialogSelectPayTypeBinding
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.flavors.ProductFlavorsProxy

/**
 * VIP支付类型选项
 * @see VipPretreatmentPayType
 */
class VipPayTypeItem(viewBinding: DialogSelectPayTypeBinding, private val vipLevel: VipPretreatmentPayType) : CouponPriceBinding(viewBinding.coupon, viewBinding.couponPrice, viewBinding.couponRecommend, viewBinding.price) {

    /**
     * 支付Feature绑定
     */
    val featureBinding = PaymentController<TextView>(
        true,
        ChannelFlavorFeaturesInterface.VipPay::class.java,
        null,
        viewBinding.weChat,
        viewBinding.aliPay,
        viewBinding.channelPay
    )

    /**
     * The price is read from vipLevel on each access rather than stored.
     */
    override val price: Float
        get() = vipLevel.price

    /**
     * 创建支付注册器
     */
    fun createPayLauncher(caller: ActivityResultCaller): () -> Unit {
        // Registration happens once per call, and the returned lambda only launches, so call this
        // during setup and invoke the lambda for each payment.
        val payLauncher = registerCouponLauncher(caller)
        return {
            // The launch input pairs the level id with the fixed "member" tag.
            payLauncher.launch(vipLevel.id to "member")
        }
    }

    /**
     * This runs after featureBinding is initialised, because Kotlin runs initialisers in
     * declaration order, so isExclusive is ready here.
     */
    init {
        // 基本信息
        viewBinding.vipType.text = vipLevel.name
        // 渠道
        if (featureBinding.isExclusive) {
            // The channel button is made visible only for exclusive channels; otherwise it keeps
            // the visibility set by the layout.
            viewBinding.channelPay.run {
                visibility = View.VISIBLE
                // A null info leaves the button visible but without a start drawable.
                ProductFlavorsProxy.channelFeature.getFeatureBtnInfo(ChannelFlavorFeaturesInterface.VipPay::class.java)?.apply {
                    applyDrawableStart(this@run)
                }
            }
        }
    }
}
