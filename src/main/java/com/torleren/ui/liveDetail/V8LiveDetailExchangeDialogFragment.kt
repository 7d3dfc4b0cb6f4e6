/*
 * Shows a centered dialog that lets a user spend a coupon on a live stream, buy it, log in or open
 * the VIP centre. Which of these is offered depends on login state, coupon count and whether
 * ordinary users may pay. The LiveDetailInfo comes from the arguments bundle written by
 * newInstance. onViewCreated picks the title and visible buttons, and onClick repeats the same
 * checks to choose an action. Results reach resultListener from ExchangeCallback, from
 * onActivityResult and from the child pay dialog's callback, and each of these paths closes the
 * dialog.
 */
package com.torleren.ui.liveDetail

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.app.ProgressDialog
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.R
import com.torleren.component_live.databinding.DialogLiveExchangeBinding
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.ParcelableArgumentProperty
import com.torleren.util.kotlin.navigate
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import kotlinx.coroutines.launch
import com.torleren.util.SpanUtils

/**
 * 兑换直播弹窗
 */
class V8LiveDetailExchangeDialogFragment : DialogFragment(), View.OnClickListener {

    companion object {
        /**
         * Writes the detail under the "detail" key, which the delegate on detail reads back; an
         * existing arguments bundle is reused rather than replaced.
         */
        fun newInstance(detail: LiveDetailInfo) = V8LiveDetailExchangeDialogFragment().apply {
            arguments = (arguments ?: Bundle()).apply {
                putParcelable("detail", detail)
            }
        }

        /**
         * Both request codes are handled alike in onActivityResult: an OK result from either
         * counts as a successful purchase.
         */
        private const val REQUEST_LOGIN = 1
        private const val REQUEST_VIP_CENTER = 2
    }

    private lateinit var viewBinding: DialogLiveExchangeBinding

    /**
     * Receives the success flag and a source tag: "exchange" from ExchangeCallback, "pay" after
     * login or VIP centre, and an empty tag from the pay dialog.
     */
    var resultListener: ((Boolean, String) -> Unit)? = null

    private val detail by ParcelableArgumentProperty<LiveDetailInfo>("detail")

    private fun showPriceText(view: TextView) {
        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append("")
        // The coupon count is drawn in orange at 26dp; the second span adds no visible text.
        SpanUtils.append(
            stringBuilder,
            detail.livePay?.live_coupon.toString(),
            ForegroundColorSpan(0xFFFAA623.toInt()),
            AbsoluteSizeSpan(26, true)
        )
        SpanUtils.append(
            stringBuilder,
            "",
            ForegroundColorSpan(0xFF333333.toInt()),
            AbsoluteSizeSpan(15, true)
        )
        view.text = stringBuilder
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DialogLiveExchangeBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The window is centered at 80% of the display width, e.g. 1080 px wide gives 864 px, with
        // content height.
        var layoutParams = dialog?.window?.attributes
        layoutParams?.gravity = Gravity.CENTER
        dialog?.window?.attributes = layoutParams
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        dialog?.window?.setLayout((metrics.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // A transparent window background lets the layout's own background and shape show.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing payment info counts as zero coupons and no permission to buy.
        val wallet = detail.livePay?.live_coupon ?: 0 //兑换券数量
        val canBuy = detail.livePay?.isAllowNormalUserPay() ?: false

        val user = ServiceLocator.userHolder().currentUser()
        // The login check comes first, so a logged-out user always gets the login prompt whatever
        // the coupon count.
        when {
            //未登录
            user == null -> {
                viewBinding.tvDetermine.setText(R.string.dialog_liveDetail_ImmediatelyLogin)
                viewBinding.tvTitle.setText(R.string.dialog_liveDetail_notLogin_title)
                viewBinding.tvDetermine.isVisible = true
            }
            //兑换券不足
            wallet <= 0 -> {
                viewBinding.tvTitle.setText(R.string.dialog_liveDetail_ticketNot)
                showPriceText(viewBinding.tvSummary)
                // With no coupons, a payable stream hides the confirm button and labels the buy
                // button with the ticket price; otherwise the confirm button becomes an upgrade
                // prompt.
                viewBinding.tvDetermine.isVisible = !canBuy
                if (canBuy) {
                    viewBinding.tvBuy.text = getString(R.string.dialog_liveDetail_buy, detail.livePay?.ticket?.price)
                } else {
                    viewBinding.tvDetermine.setText(R.string.dialog_liveChatRoom_askProblem_upgrade)
                }
            }
            //兑换券充足
            else -> {
                viewBinding.tvDetermine.setText(R.string.dialog_liveDetail_exchange)//立即兑换
                viewBinding.tvTitle.setText(R.string.dialog_liveDetail_use)
                viewBinding.tvDetermine.isVisible = true
                showPriceText(viewBinding.tvSummary)
            }
        }

        //已登录
        val isLoggedIn = ServiceLocator.userHolder().currentUser() != null
        //已登录时显示兑换券
        viewBinding.tvSummary.isVisible = isLoggedIn
        //直接购买
        val isExchange = isLoggedIn && wallet <= 0 //已登录 且 兑换券 小于等于0
        // Because isExchange already needs wallet <= 0, the wallet > 0 term never matters here.
        // Buy and upgrade therefore show only for a logged-in user with no coupons when canBuy is
        // true. For example, wallet 0 with canBuy false hides both, and wallet 3 hides both.
        val canBuyOrGiftExchange = wallet > 0 || canBuy //可兑换  或购买
        viewBinding.tvBuy.isVisible = isExchange && canBuyOrGiftExchange
        //开通会员
        viewBinding.tvUpgradeVip.isVisible = isExchange && canBuyOrGiftExchange
        //立即兑换
        viewBinding.tvDetermine.setOnClickListener(this)
        //关闭
        viewBinding.ivHide.setOnClickListener(this)
        viewBinding.tvBuy.setOnClickListener(this)
        viewBinding.tvUpgradeVip.setOnClickListener(this)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or a non-OK result leaves the dialog open and the listener
        // untouched.
        if ((requestCode == REQUEST_LOGIN || requestCode == REQUEST_VIP_CENTER)
            && resultCode == Activity.RESULT_OK) {
            ToastUtil.show(this, R.string.toast_live_exchange_success)
            resultListener?.invoke(true, "pay")
            dismiss()
        }
    }


    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        when (childFragment) {
            is LiveExchangePayDialogFragment -> {
                // This callback is installed when the pay dialog is attached as a child, which the
                // tv_buy branch does through childFragmentManager. The toast shows only on
                // success, but the listener is told and the dialog closes in both cases.
                childFragment.resultCallback = { isSuccess ->
                    if (isSuccess) {
                        ToastUtil.show(this@V8LiveDetailExchangeDialogFragment, R.string.toast_live_exchange_success)
                    }
                    resultListener?.invoke(isSuccess, "")
                    dismiss()
                }
            }
        }
    }

    override fun onClick(view: View?) {
        // The checks from onViewCreated are repeated so the clicked button acts in line with the
        // label it was given.
        val wallet = detail.livePay?.live_coupon ?: 0 //兑换券数量
        val canBuy = detail.livePay?.isAllowNormalUserPay() ?: false
        when (view?.id) {
            R.id.tv_determine -> {
                //去登录
                if (ServiceLocator.userHolder().currentUser() == null) {
                    ARouter.getInstance().build("/user/loginImpl").navigate(this, REQUEST_LOGIN)
                    return
                }
                //锁
                if (wallet <= 0 && !canBuy) {
                    ARouter.getInstance().build("/vip/vipCenter").navigate(this, REQUEST_VIP_CENTER)
                } else {
                    //兑换
                    CoroutineScopes.lifecycleScope(this).launch {
                        //提交兑换
                        val pd = ProgressDialog(requireContext())
                        pd.show()
                        ServiceLocator.liveApi().exchangeLive(this@V8LiveDetailExchangeDialogFragment.detail.id).enqueue(
                            ExchangeCallback(
                                ProgressDismisser(
                                    pd
                                ), this@V8LiveDetailExchangeDialogFragment
                            )
                        )
                    }
                }
            }
            R.id.tv_buy -> {
                // It must be shown on the child manager so onAttachFragment can attach the result
                // callback.
                val dialog = LiveExchangePayDialogFragment.newInstance(detail)
                dialog.show(childFragmentManager, "DialogLiveExchangePayFragment")
            }
            // The VIP centre's result comes back through onActivityResult under
            // REQUEST_VIP_CENTER.
            R.id.tv_upgradeVip -> ARouter.getInstance().build("/vip/vipCenter").navigate(this@V8LiveDetailExchangeDialogFragment,
                REQUEST_VIP_CENTER
            )
            // Closing by hand does not call resultListener.
            R.id.iv_hide -> {
                //dismiss
                dismiss()
            }
        }
    }
}
