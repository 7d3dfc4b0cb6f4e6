/*
 * Sells event tickets: it reads the event section, ticket and count from its launch intent and
 * wraps them in a TicketPayBinding, which fills the screen and tracks price and coupon. Usable
 * coupons are fetched in a lifecycle coroutine for the total price. The pay button passes the
 * selected coupon and payment type to TicketPayPresenter.startPay, which gets its progress dialog
 * from createPayDialog and reports back through onPayResult. On success a dialog is shown whose
 * dismissal opens the event route, sets RESULT_OK and finishes. On failure an error is shown and
 * the order is rechecked on the server.
 */
package com.torleren.ui.liveDetail.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.PayResult
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.bean.ticket.Ticket
import com.torleren.bean.ticket.UsableCoupon
import com.torleren.component_live.R
import com.torleren.component_live.databinding.ActivityTicketPayBinding
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.util.kotlin.setThrottledClickListener
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.presenter.PayResultListener
import kotlinx.coroutines.launch

/**
 * 活动门票购买页。
 */
class TicketPayActivity : BaseActivity(), PayResultListener {

    companion object {

        /**
         * These keys are shared by createIntent and onCreate, so a key renamed in one place must
         * be renamed in the other.
         */
        private const val DETAIL_EXTRA = "liveDetail"
        private const val TICKET_EXTRA = "ticket"
        private const val TICKET_NUMBER_EXTRA = "ticketNumber"

        /**
         * 创建跳转intent
         */
        fun createIntent(context: Context, detailInfo: GotoSiteDetailSection, ticket: Ticket, ticketNumber: Int): Intent {
            // Section and ticket are read back with getParcelableExtra, so both types must stay
            // Parcelable.
            return Intent(context, TicketPayActivity::class.java).apply {
                putExtra(DETAIL_EXTRA, detailInfo)
                putExtra(TICKET_EXTRA, ticket)
                putExtra(TICKET_NUMBER_EXTRA, ticketNumber)
            }
        }
    }

    /**
     * Assigned only in onCreate once both required extras are present; the pay result, click and
     * coupon handlers all read it.
     */
    private lateinit var binding: TicketPayBinding
    private lateinit var mPresenter: TicketPayPresenter


    @SuppressLint("CheckResult")
    override fun onPayResult(result: PayResult) {
        if (result.successful) {
            ToastUtil.show(this, R.string.ticket_success)
            //显示支付成功弹框
            PaySuccessDialog(this).apply {
                setOnDismissListener {
                    ARouter.getInstance().build("/mine/liveEvent").navigation()
                    this@TicketPayActivity.setResult(Activity.RESULT_OK) //结果回调
                    this@TicketPayActivity.finish()
                }
            }.show()
            //支付后拉取消息
            mPresenter.fetchAfterPayMessage(this, this, binding.section)
        } else {
            // With a reason such as "timeout" the formatted message includes it; a null reason
            // falls back to the generic failure text.
            ToastUtil.showError(
                this,
                result.reason?.let { getString(R.string.ticket_failed_withReason, it) }
                    ?: getString(R.string.ticket_failed)
            )
            // Asks the server for the order's latest state after a failed payment.
            mPresenter.checkOrder(result.orderId)
        }
    }

    /**
     * The dialog cannot be cancelled by back or an outside touch. It is shown before being
     * returned, and the presenter closes it through the returned DialogInterface.
     */
    override fun createPayDialog(reason: String): DialogInterface {
        return ProgressDialog(this).apply {
            setMessage(reason)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra finishes the activity before any content or binding is set up, so none
        // of the later setup runs.
        val detailSection = intent.getParcelableExtra<GotoSiteDetailSection>(DETAIL_EXTRA) ?: run {
            finish()
            return
        }
        val ticket = intent.getParcelableExtra<Ticket>(TICKET_EXTRA) ?: run {
            finish()
            return
        }
        // A missing count defaults to 0, which makes the total price 0.
        val ticketCount = intent.getIntExtra(TICKET_NUMBER_EXTRA, 0)

        val viewBinding = setActivityContentAndBind(R.layout.activity_ticket_pay, ActivityTicketPayBinding::bind)
        binding = TicketPayBinding(
            viewBinding,
            detailSection,
            ticket,
            ticketCount
        )

        //presenter
        mPresenter = TicketPayPresenter(this, this)

        //可用的优惠券列表
        CoroutineScopes.lifecycleScope(this).launch {
            // Coupons are requested for this section with type "activity" and the original total;
            // a null result becomes an empty UsableCoupon.
            binding.setUsableCoupon(
                (ServiceLocator.couponApi.fetchUsableCoupons(binding.section.id, "activity", binding.getTotalPrice())
                    .awaitLocalResult()) ?: UsableCoupon()
            )
        }

        //创建支付按钮点击事件
        viewBinding.tvPay.setThrottledClickListener {
            val selectedCoupon = binding.selectedCoupon
            mPresenter.startPay(
                this,
                binding.section,
                binding.ticket,
                binding.ticketCount,
                selectedCoupon,
                binding.couponGroup.selectPayType
            )
        }

        //防止选择不允许该支付方式的优惠券去付款
        binding.couponGroup.setOnCheckedListener {
            // Fires when the payment type changes: a coupon that does not allow the newly selected
            // type is cleared. With no coupon selected, the check is also not true, so
            // setCoupon(null) runs as well.
            if ((binding.selectedCoupon?.isAllowedPayType(binding.couponGroup.selectPayType) != true)) {
                binding.setCoupon(null)
            }
        }

        //创建选择优惠券点击事件
        val launchAction = binding.createLaunchAction(this)
        // The coupon launcher is created once during onCreate, and every click reuses it.
        viewBinding.flCoupon.setOnClickListener { launchAction() }
    }
}
