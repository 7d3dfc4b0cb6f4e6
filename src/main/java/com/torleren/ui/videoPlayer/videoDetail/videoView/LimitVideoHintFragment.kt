/*
 * Shows a blocking overlay when the current video cannot be played freely, and builds purchase
 * buttons from the payment data held in an activity-scoped VideoViewModel. onViewCreated reads the
 * view model's current value once and sets the pay-type label. It then uses video_payment.pay_type
 * and the user's VIP state to fill the hint text and wire the buttons to a login-or-pay-hint
 * action or a login-or-VIP-center action. Each route is started for a result with one of four
 * request codes, and onActivityResult picks the follow-up step from that code. Replay clicks are
 * forwarded to a parent fragment that implements HintActionListener.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.app.ServiceLocator
import com.torleren.base.fragment.BaseFragment
import com.torleren.component_video.R
import com.torleren.component_video.databinding.FragmentLimitVideoHintBinding
import com.torleren.ui.videoPlayer.installer.PlayerModeHandler
import com.torleren.ui.videoPlayer.videoDetail.livedata.VideoViewModel
import com.torleren.util.kotlin.FragmentUtils
import com.torleren.util.kotlin.navigate
import com.torleren.util.kotlin.defaultFactoryProducer
import com.torleren.view.WindowInsetsHelper
import com.torleren.viewModel.appendWithSpans

/**
 * 限制视频显示控制界面
 *
 */
class LimitVideoHintFragment : BaseFragment() {
    /**
     * Request codes passed with the ARouter navigations below; onActivityResult branches on them,
     * so each must stay distinct.
     */
    companion object {
        private const val REQUEST_LOGIN = 1
        private const val REQUEST_VIP_CENTER = 2
        private const val REQUEST_RECREATE = 3
        private const val REQUEST_PAY_HINT = 4
    }

    /**
     * Assigned in onCreateView; reading it before that throws.
     */
    private lateinit var binding: FragmentLimitVideoHintBinding

    /**
     * The view model comes from the activity's store under a fixed key, so any fragment using the
     * same store and key shares this instance and its liveData.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel: VideoViewModel by lazy { ViewModelProvider(requireActivity().viewModelStore, defaultFactoryProducer()).get("com.torleren.ui.videoPlayer.DetailViewModel", VideoViewModel::class.java) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed return does nothing, so the overlay stays as it was.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            // Login started from the VIP button. A user who already has valid VIP just recreates
            // the screen; anyone else is sent on to the VIP center, whose result comes back as
            // REQUEST_VIP_CENTER.
            REQUEST_LOGIN -> {
                val user = ServiceLocator.userHolder.user
                if (user != null && user.isVipValid()) {
                    //已经是VIP则只有重走流程
                    activity?.recreate()
                } else {
                    ARouter.getInstance().build("/vip/vipCenter").navigate(this, REQUEST_VIP_CENTER)
                }
            }
            // The user's vipstatus is copied into the current detail value before isAllowPlay is
            // asked, so the check sees the new status; the screen is recreated only when playing
            // is now allowed.
            REQUEST_VIP_CENTER -> {
                //从VIP中心开后之后只要回来都当已经购买成功，然后重新刷新数据
                ServiceLocator.userHolder.user?.let {
                    viewModel.liveData.value?.vipstatus = it.vipstatus
                }
                //再次判断可否播放
                if (viewModel.liveData.value?.isAllowPlay() == true) {
                    activity?.recreate()
                }
            }
            // Login started from the pay button; recreating rebuilds the overlay for the logged-in
            // user.
            REQUEST_RECREATE -> {
                activity?.recreate()
            }
            // bought is set to 1 on the current value before loadData refreshes it. The player
            // mode is then switched to TYPE_NONE, but only if FragmentUtils finds a
            // PlayerModeHandler callback.
            REQUEST_PAY_HINT -> {
                //购买成功了，重新加载数据
                viewModel.liveData.value?.video_payment?.bought = 1
                viewModel.loadData()
                FragmentUtils.findCallback(this, PlayerModeHandler::class.java)?.switchMode(PlayerModeHandler.TYPE_NONE)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLimitVideoHintBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The empty listener makes the root consume clicks, so controls under the overlay cannot
        // be tapped.
        view.setOnClickListener {
            //屏蔽底下控件
        }
        WindowInsetsHelper.adjustTopMargin(binding.ivBack)
        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        // The click does nothing unless the parent fragment implements HintActionListener.
        binding.tvReplay.setOnClickListener {
            (parentFragment as? HintActionListener)?.onHintAction()
        }

        // The value is read only once. Later liveData changes do not redraw the overlay, and a
        // null value leaves the label hidden and no buttons wired.
        val value = viewModel.liveData.value

        binding.tvPayType.run {
            // payType 1 or 3 shows the VIP-only label and 2 shows the all-pay label; any other
            // value, null included, hides the label.
            when (value?.payType) {
                1, 3 -> {
                    setText(R.string.videoDetail_unpaid_vipOnly)
                    setTextColor(ColorStateList.valueOf(-0x2983))
                    visibility = View.VISIBLE
                }
                2 -> {
                    setText(R.string.videoDetail_unpaid_allPay)
                    setTextColor(ColorStateList.valueOf(-0x84C6))
                    visibility = View.VISIBLE
                }
                else -> {
                    visibility = View.GONE
                }
            }
        }

        // In both actions a logged-out user goes to login first, with a different request code per
        // action, so onActivityResult knows which flow to continue.
        value?.video_payment?.let { video_payment ->
            val payHintAction = View.OnClickListener { v: View ->
                if (ServiceLocator.userHolder.user == null) {
                    ARouter.getInstance().build("/user/loginGateway").navigate(this, REQUEST_RECREATE)
                } else {
                    ARouter.getInstance().build("/video/payHint").withInt("id", value.id).withString("title", value.title).withParcelable("detail", video_payment).navigate(this, REQUEST_PAY_HINT)
                }
            }

            val vipCenterAction = View.OnClickListener { v: View ->
                if (ServiceLocator.userHolder.user == null) {
                    ARouter.getInstance().build("/user/loginGateway").navigate(this, REQUEST_LOGIN)
                } else {
                    ARouter.getInstance().build("/vip/vipCenter").navigate(this, REQUEST_VIP_CENTER)
                }
            }

            // Only pay_type 1 and 2 change the buttons; any other value leaves the layout's
            // defaults.
            when (video_payment.pay_type) {
                1 -> {
                    // When normal users may pay, both buttons show: tvNormalPay opens the pay hint
                    // and tvRecommendBuy opens the VIP center.
                    if (video_payment.isAllowNormalUserPay()) {
                        //可以以普通用户直接购买
                        //普通用户直接付费，非VIP付费
                        binding.tvHint.text = video_payment.paidTips
                        binding.tvNormalPay.text = video_payment.ticket?.title
                        binding.tvRecommendBuy.text = video_payment.vipTicket?.title

                        binding.tvNormalPay.setOnClickListener(payHintAction)
                        binding.tvRecommendBuy.setOnClickListener(vipCenterAction)
                        return
                    }
                    //不可以普通用户购买，当VIP付费
                    //无论VIP还是普通用户，都显示给VIP重新购买
                    binding.tvHint.text = video_payment.paidTips
                    // Otherwise only the VIP button stays, and it leads to the VIP center.
                    binding.tvNormalPay.visibility = View.GONE
                    binding.tvRecommendBuy.text = video_payment.vipTicket?.title
                    binding.tvRecommendBuy.setOnClickListener(vipCenterAction)
                    return
                }

                2 -> {
                    binding.tvHint.text = video_payment.paidTips
                    val vipTicketTitle = video_payment.vipTicket?.title
                    // With a null or empty VIP ticket title, the single remaining button shows the
                    // ordinary ticket and opens the pay hint.
                    if (vipTicketTitle.isNullOrEmpty()) {
                        binding.tvNormalPay.visibility = View.GONE
                        binding.tvRecommendBuy.text = video_payment.ticket?.title
                        binding.tvRecommendBuy.setOnClickListener(payHintAction)
                        return
                    }

                    //有会员卡
                    val user = ServiceLocator.userHolder.user
                    // A valid VIP gets one button: the VIP ticket title, a space, then the
                    // ordinary ticket title at 11dp, recoloured and struck through. Tapping it
                    // opens the pay hint.
                    if (user != null && user.isVipValid()) {
                        //用户已经是VIP
                        binding.tvNormalPay.visibility = View.GONE
                        binding.tvRecommendBuy.text = SpannableStringBuilder().apply {
                            append(video_payment.vipTicket?.title).append(' ')
                            appendWithSpans(video_payment.ticket?.title.orEmpty(), AbsoluteSizeSpan(11, true), ForegroundColorSpan(-0x1E3501), StrikethroughSpan())
                        }
                        binding.tvRecommendBuy.setOnClickListener(payHintAction)

                    } else {
                        //用户不是VIP
                        binding.tvNormalPay.text = video_payment.ticket?.title
                        binding.tvRecommendBuy.text = video_payment.vipTicket?.title

                        binding.tvNormalPay.setOnClickListener(payHintAction)
                        // VIP state is read again at click time, so a user who became VIP after
                        // the view was built goes to the pay hint instead of the VIP center.
                        binding.tvRecommendBuy.setOnClickListener {
                            val vipUser = ServiceLocator.userHolder.user
                            if (vipUser == null || !vipUser.isVipValid()) {
                                vipCenterAction.onClick(it)
                            } else {
                                payHintAction.onClick(it)
                            }
                        }
                        return
                    }
                }
            }
        }
    }
}
