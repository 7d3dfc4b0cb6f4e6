/*
 * Payment dialog for a live ticket, built through newInstance so the "detail" argument exists. It
 * shows the ticket price and lets PaymentController collect the chosen pay type, which it forwards
 * with the detail to LivePlayExchangePayPresenter. As a PayResultListener it provides a progress
 * dialog through createPayDialog and reports the outcome in onPayResult, which shows a toast and
 * then informs resultCallback.
 */
package com.torleren.ui.liveDetail

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.torleren.app.ProgressDialog
import com.torleren.bean.PayResult
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.binding.pay.PaymentController
import com.torleren.component_live.R
import com.torleren.component_live.databinding.DialogLiveExchangePayBinding
import com.torleren.ui.liveDetail.pay.PaySuccessDialog
import com.torleren.util.ToastUtil
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.kotlin.ParcelableArgumentProperty
import com.torleren.util.presenter.PayResultListener

/**
 * 直播兑换支付对话框
 */
class LiveExchangePayDialogFragment : DialogFragment(), PayResultListener {
    /**
     * Assigned in onCreateView. Any access before that throws.
     */
    private lateinit var viewBinding: DialogLiveExchangePayBinding
    /**
     * Read from the "detail" argument key that newInstance writes.
     */
    private val detail: LiveDetailInfo by ParcelableArgumentProperty<LiveDetailInfo>("detail")

    /**
     * Receives true only after the success dialog is dismissed, and false right after a failure.
     * If it is null, nobody is notified.
     */
    var resultCallback: ((Boolean) -> Unit)? = null

    private var presenter: LivePlayExchangePayPresenter? = null
    /**
     * The returned dialog is already showing and cannot be dismissed by back or an outside touch,
     * so only the holder of the returned DialogInterface can close it.
     */
    override fun createPayDialog(reason: String): DialogInterface {
        return ProgressDialog(requireContext()).apply {
            setMessage(reason)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DialogLiveExchangePayBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * Covers the deprecated defaultDisplay and getMetrics calls below.
     */
    @Suppress("DEPRECATION")
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            //设置dialog的位置
            val params = window.attributes
            params.gravity = Gravity.CENTER
            window.attributes = params
        }

        //设置dialog的宽高
        val outMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(outMetrics)
        // Sets the width to 80% of the screen width; for example, 1080 px becomes 864 px. The
        // height wraps the content.
        dialog?.window?.setLayout((outMetrics.widthPixels * 0.8).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        //设置背景色为透明，默认的背景为黑色
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The price is null when either livePay or ticket is absent.
        val ticketPrice = detail.livePay?.ticket?.price

        viewBinding.tvPayPrice.text = getString(R.string.dialog_liveDetail_buy_price, ticketPrice)

        presenter = LivePlayExchangePayPresenter(this, this)

        // The click handler ignores its first argument and passes the chosen payType, the activity
        // and the detail to buyLivePlay. It does nothing if no presenter exists.
        PaymentController(
            false,
            ChannelFlavorFeaturesInterface.BuyLivePlay::class.java,
            viewBinding.tvPayType,
            viewBinding.tvWeChatPay,
            viewBinding.tvAliPay,
            viewBinding.tvChannelPay
        ).setOnPayTypeClickListener { _, payType ->
            presenter?.buyLivePlay(requireActivity(), detail, payType)
        }

        viewBinding.ivHide.setOnClickListener {
            dismiss()
        }
    }

    override fun onPayResult(result: PayResult) {
        // On success, the toast comes first, and resultCallback fires only when the
        // PaySuccessDialog is dismissed, not when the payment finishes.
        if (result.successful) {
            ToastUtil.show(this, R.string.ticket_success)

            PaySuccessDialog(requireContext()).apply {
                setOnDismissListener {
                    resultCallback?.invoke(true)
                }
            }.show()


        } else {
            // The failure toast includes the reason when one is given and otherwise uses the
            // generic message. The orderId then goes to onStatusCode before the callback reports
            // false.
            ToastUtil.show(this, result.reason?.let { getString(R.string.ticket_failed_withReason, it) }
                ?: getString(R.string.ticket_failed))

            presenter?.onStatusCode(result.orderId)

            resultCallback?.invoke(false)
        }
    }

    companion object {
        fun newInstance(detail: LiveDetailInfo): LiveExchangePayDialogFragment {
            val dialogFragment = LiveExchangePayDialogFragment()
            // A freshly constructed fragment normally has no arguments, so a new Bundle is used,
            // and "detail" matches the key the delegate reads.
            val args = dialogFragment.arguments ?: Bundle()
            args.putParcelable("detail", detail)
            dialogFragment.arguments = args
            return dialogFragment
        }
    }
}
