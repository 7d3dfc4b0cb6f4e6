/*
 * Shows the purchase prompt for a paid live item and runs its payment. onCreate reads the
 * LivePayInfo extra and renders prices and buy buttons through showPayHint and bindPayInfo. It
 * then wires a PaymentController whose pay-type clicks go to LivePlayPayPresenter.pay, and the
 * presenter calls back through createPayDialog and onPayResult. A buy button first swaps the price
 * panel for the pay-type panel via showPrice; a non-VIP user can instead open the VIP center, and
 * a successful return re-renders the prompt.
 */
package com.torleren.ui.liveDetail.pay

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.StatisticsActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.PayResult
import com.torleren.bean.user.User
import com.torleren.bean.video.LivePayInfo
import com.torleren.binding.pay.PaymentController
import com.torleren.component_live.R
import com.torleren.component_live.databinding.ActivityLivePlayPayHintBinding
import com.torleren.util.ToastUtil
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.kotlin.IntExtraDelegate
import com.torleren.util.kotlin.ObjectExtraDelegate
import com.torleren.util.kotlin.PreferenceProperty
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.util.presenter.PayResultListener
import com.torleren.viewModel.formatYuanText
import com.torleren.viewModel.strikeThroughText
import com.torleren.util.SpanUtils

@Route(path = "/liveDetail/payHint", extras = 2)
class LivePlayPayHintActivity : StatisticsActivity(), PayResultListener {

    private lateinit var binding: ActivityLivePlayPayHintBinding

    private val detailId: Int by IntExtraDelegate("id")

    private var presenter: LivePlayPayPresenter? = null

    private val detailTitle: String by PreferenceProperty("title")

    private val payInfo: LivePayInfo? by ObjectExtraDelegate("detail")

    /**
     * Read once when the activity is constructed; the !! throws if the user holder has no user.
     */
    private val user: User = ServiceLocator.getUserHolder().user!!

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the VIP-center launch uses this request code; the re-render uses the same payInfo
        // and title.
        if (requestCode == PAY_REQUEST_CODE && resultCode == RESULT_OK) {
            //开通/续费 成功 后 刷新
            payInfo?.also { showPayHint(detailTitle, it) }
        }
    }

    private fun bindPayInfo(payInfo: LivePayInfo) {
        // Empty when the VIP ticket price is null, empty or exactly "0". For example, "0" gives ""
        // and the VIP price text stays blank, while "29" is drawn at 19/12 size followed by 元.
        val vipPrice = if (payInfo.vipTicket?.price.isNullOrEmpty()) {
            ""
        } else {
            "${payInfo.vipTicket?.price}".takeIf { "0" != it }.orEmpty()
        }
        binding.tvVipPrice.text = SpannableStringBuilder().apply {
            if (vipPrice == "") {
                append(vipPrice)
            } else {
                SpanUtils.append(this, vipPrice, RelativeSizeSpan(19f / 12f))
                append('元')
            }
        }
        val price = payInfo.ticket
        binding.tvPrice.text = SpannableStringBuilder().apply {
            SpanUtils.append(this, "${price?.price}", RelativeSizeSpan(19f / 12f))
            append('元')
        }

        val otherRights = payInfo.other_rights
        // The other-rights title and text are shown or hidden together; both are hidden when the
        // text is null or blank.
        binding.tvOtherRightTitle.isVisible = !otherRights.isNullOrBlank()
        val rightText = binding.tvOtherRight
        rightText.isVisible = !otherRights.isNullOrBlank()
        rightText.text = otherRights

        // VIP users see the normal price struck through and greyed, the non-VIP button hidden, and
        // tvBuy buying at the VIP price. Non-VIP users get tvBuy leading to the VIP center and
        // tvNoneVipBuy buying at the normal ticket price.
        if (user.isVipValid()) {
            // user是VIP，显示VIP价格购买按钮
            binding.tvPrice.strikeThroughText = true
            binding.tvPrice.setTextColor(0xFF999999.toInt())
            binding.tvNoneVipBuy.isGone = true
            binding.tvBuy.text = getString(R.string.livePlayPayHint_buyNow, payInfo.vipTicket?.price)
            binding.tvBuy.setOnClickListener {
                showPrice(payInfo.vipTicket?.price)
            }
        } else {
            // user不是VIP，显示开通Vip按钮
            binding.tvBuy.text = getString(R.string.livePlayPayHint_joinVip, payInfo.buy_vip_tips)
            binding.tvBuy.setOnClickListener {
                ARouter.getInstance().build("/vip/vipCenter").navigation(this, PAY_REQUEST_CODE)
            }
            binding.tvNoneVipBuy.text = getString(R.string.livePlayPayHint_buyNow, payInfo.ticket?.price)
            binding.tvNoneVipBuy.setOnClickListener {
                showPrice(payInfo.ticket?.price)
            }
        }
    }

    private fun showPayHint(detailTitle: String, payInfo: LivePayInfo) {
        binding.tvTitle.text = detailTitle

        // Prices and buttons are rendered only for pay_type 1 with normal-user purchase allowed,
        // or for pay_type 2; any other combination sets just the title.
        if (payInfo.pay_type == 1 && payInfo.isAllowNormalUserPay()) {
            bindPayInfo(payInfo)
        } else if (payInfo.pay_type == 2) {
            bindPayInfo(payInfo)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val info = payInfo
        // Without the extra there is nothing to sell; returning here also skips binding, so the
        // lateinit field stays unset.
        if (info == null) {
            finish()
            return
        }
        presenter = LivePlayPayPresenter(this, this)
        binding = setActivityContentAndBind(R.layout.activity_live_play_pay_hint) { ActivityLivePlayPayHintBinding.bind(it) }
        showPayHint(detailTitle, info)
        // The selected pay type reaches the presenter as a string, which it matches against the
        // channel name, "alipay" and "weixin".
        val controller = PaymentController(false, ChannelFlavorFeaturesInterface.BuyLivePlay::class.java, binding.tvPayType, binding.tvWeChatPay, binding.tvAliPay, binding.tvChannelPay)
        controller.setOnPayTypeClickListener { _, type ->
            presenter?.pay(this, detailId, info, type)
        }
        binding.ivClose.setOnClickListener { finish() }
    }

    override fun createPayDialog(message: String): DialogInterface {
        return ProgressDialog(this).also {
            it.setMessage(message)
            // The dialog cannot be cancelled by back or by an outside touch, so it stays until the
            // presenter dismisses it after a result.
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
            it.show()
        }
    }

    override fun onPayResult(payResult: PayResult) {
        if (payResult.successful) {
            ToastUtil.show(this, R.string.ticket_success)
            val successDialog: Dialog = PaySuccessDialog(this)
            // RESULT_OK and finish wait until the success dialog is dismissed, so the caller
            // learns of the purchase only after the user closes it.
            successDialog.setOnDismissListener {
                setResult(RESULT_OK)
                finish()
            }
            successDialog.show()
        } else {
            // A non-null reason is inserted into the failure message; otherwise the generic
            // failure text is shown.
            ToastUtil.show(this, payResult.reason?.run { getString(R.string.ticket_failed_withReason, this) } ?: getString(R.string.ticket_failed))
            presenter?.onOrderCreated(payResult.orderId)
        }
    }

    /**
     * 显示选择支付方式界面
     */
    private fun showPrice(price: String?) {
        // The price is drawn with formatYuanText at scale 50/26; a null price clears the text.
        binding.tvPayPrice.text = price?.formatYuanText(50f / 26f)
        binding.glPrePay.isGone = true
        binding.llPayType.isVisible = true
    }

    companion object {
        const val PAY_REQUEST_CODE = 1
    }
}
