/*
 * Shows the price and validity of a paid video with a payment-method picker and a buy button, and
 * finishes with RESULT_OK once a purchase succeeds. The LivePayInfo extra drives everything:
 * onCreate finishes at once when it is missing. Otherwise it binds the layout, fills the price
 * views and wires the buy button to VideoPlayPayPresenter.startPay with the currently selected pay
 * type. Results come back through onPayResult, which on success closes the activity only when the
 * success dialog is dismissed.
 */
package com.torleren.ui.pay

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.StatisticsActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.PayResult
import com.torleren.bean.user.User
import com.torleren.bean.video.LivePayInfo
import com.torleren.binding.pay.CompoundPaymentController
import com.torleren.component_video.R
import com.torleren.component_video.databinding.ActivityVideoPlayPayHintBinding
import com.torleren.ui.liveDetail.pay.PaySuccessDialog
import com.torleren.util.ToastUtil
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.kotlin.IntExtraDelegate
import com.torleren.util.kotlin.ObjectExtraDelegate
import com.torleren.util.kotlin.StringExtraDelegate
import com.torleren.util.kotlin.formatTimestamp
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.util.presenter.PayResultListener

@Route(extras = 2, path = "/video/payHint")
class VideoPlayPayHintActivity : StatisticsActivity(), PayResultListener {
    companion object {
        private const val REQUEST_CODE_PAY = 1
    }

    private lateinit var binding: ActivityVideoPlayPayHintBinding
    private var presenter: VideoPlayPayPresenter? = null
    private val detailId: Int by IntExtraDelegate("id")
    private val detailTitle: String? by StringExtraDelegate("title")
    private val payInfo: LivePayInfo? by ObjectExtraDelegate("detail")
    /**
     * This is read when the activity object is constructed, so the activity may only be created
     * while currentUser returns a user; the !! throws otherwise.
     */
    private val user: User = ServiceLocator.userHolder.currentUser()!!

    /**
     * Needs binding to be set, which is why onCreate binds the layout before the first call.
     */
    private fun refreshPriceViews(payInfo: LivePayInfo) = with(binding) {
        val userVip = user.isVipValid()
        val vipTicket: LivePayInfo.VipTicket? = payInfo.vipTicket

        // Both price rows are shown only when the VIP ticket has a non-empty price other than "0";
        // otherwise both rows are hidden.
        if (!vipTicket?.price.isNullOrEmpty() && vipTicket?.price != "0") {
            normalPrice.text = getString(R.string.videoPlayPayHint_price, payInfo.ticket?.price)//单买
            vipPrice.text = getString(R.string.videoPlayPayHint_vipPrice, payInfo.vipTicket?.price ?: "免费")//vip会员
        } else {
            normalPrice.visibility = View.GONE
            vipPrice.visibility = View.GONE
        }
        // valid_period is treated as seconds from now, so a value of 86400 gives a date exactly
        // one day after the current time.
        validPeriod.text = getString(
            R.string.videoPlayPayHint_validPeriod,
            formatTimestamp(System.currentTimeMillis() + payInfo.valid_period * 1000L, "yyyy-MM-dd HH:mm")
        )
        //会员 && 会员价格不为空 && 会员价格不为0
        buyNow.text = getString(
            R.string.videoPlayPayHint_buyNow, if (userVip && !vipTicket?.price.isNullOrEmpty() && vipTicket?.price != "0") {
                // When the condition fails, including for every non-VIP user, the button shows the
                // single ticket price instead.
                vipTicket?.price.toString()
            } else payInfo.ticket?.price
        )
    }

    override fun onPayResult(result: PayResult) {
        if (result.successful) {
            ToastUtil.show(this, R.string.ticket_success)
            val dialog: Dialog = PaySuccessDialog(this)
            dialog.setOnDismissListener { onPaySuccessDismiss() }
            dialog.show()
        } else {
            ToastUtil.show(
                this,
                result.reason?.let { getString(R.string.ticket_failed_withReason, it) } ?: getString(R.string.ticket_failed)
            )
            // Only failures report the order's status to the presenter; a success is handled
            // entirely through the success dialog.
            presenter?.onPayStatusChanged(result.orderId)
        }
    }

    /**
     * Each call builds and shows a fresh dialog that back presses and outside touches cannot
     * close, so it stays up until the holder of the returned DialogInterface dismisses it.
     */
    override fun createPayDialog(reason: String): DialogInterface {
        return ProgressDialog(this).apply {
            setMessage(reason)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    private fun onPaySuccessDismiss() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for REQUEST_CODE_PAY redraws the prices, from the payInfo the
        // activity was started with; other results are ignored.
        if (requestCode == REQUEST_CODE_PAY && resultCode == RESULT_OK) {
            payInfo?.let { refreshPriceViews(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val info = payInfo
        // Returning here skips layout binding and presenter creation, so nothing is shown when
        // payInfo is missing.
        if (info == null) {
            finish()
            return
        }
        presenter = VideoPlayPayPresenter(this, this)

        binding = setActivityContentAndBind(R.layout.activity_video_play_pay_hint, ActivityVideoPlayPayHintBinding::bind)
        refreshPriceViews(info)
        val paymentController = CompoundPaymentController(
            true,
            ChannelFlavorFeaturesInterface.BuyVideoPlay::class.java,
            binding.payType,
            binding.weChatPay,
            binding.aliPay,
            binding.channelPay
        )
        binding.buyNow.setOnClickListener {
            presenter?.startPay(this, detailId, info, paymentController.selectPayType)
        }
        binding.close.setOnClickListener { finish() }
    }
}
