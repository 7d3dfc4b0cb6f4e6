/*
 * Shows the locked screen for a live session the user has not paid for. It reads the
 * LiveDetailInfo shared through the activity-scoped LiveViewModel, puts a dimmed cover behind the
 * layout, and chooses which buy, VIP and exchange buttons and texts to show from livePay.pay_type
 * and action. Clicks go to the companion helpers, which either open dialogs in the child fragment
 * manager or start the VIP-center and pay-hint routes with request codes. Those results, and the
 * exchange dialog's result listener, either redraw the screen or open the live gateway and finish
 * the activity. bindLiveDetail needs binding, so it must run only after onCreateView.
 */
package com.torleren.ui.videoPlayer.liveDetail.video

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.request.transition.Transition
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.base.app.ServiceLocator
import com.torleren.base.fragment.SupportFragmentManagerProvider
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.LivePayInfo
import com.torleren.component_live.R
import com.torleren.component_live.databinding.FragmentUnpaidLiveMediaBinding
import com.torleren.ui.liveDetail.V8LiveDetailExchangeDialogFragment
import com.torleren.ui.share.VideoPictureShareFactory
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.videoView.BaseUnpaidMediaViewFragment
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.glide.withDefaultTransition
import com.torleren.util.kotlin.navigate
import com.torleren.util.kotlin.defaultFactoryProducer
import com.bumptech.glide.request.target.CustomViewTarget

import jp.wasabeef.glide.transformations.ColorFilterTransformation

class UnpaidLiveMediaViewFragment : BaseUnpaidMediaViewFragment<LiveDetailInfo>(), SupportFragmentManagerProvider {

    companion object {
        /**
         * onActivityResult matches these request codes, so they must stay distinct from each
         * other.
         */
        private const val REQUEST_VIP_CENTER = 1
        private const val REQUEST_PAY_HINT = 2

        /**
         * Each helper first reports the click through VdsAgent.lambdaOnClick, and each dialog is
         * reported with VdsAgent.showDialogFragment using the same tag it was shown with.
         */
        private fun onShareClick(
            liveDetailInfo: LiveDetailInfo,
            fragment: UnpaidLiveMediaViewFragment,
            view: View
        ) {
            VdsAgent.lambdaOnClick(view)
            val dialog = VideoPictureShareFactory.createLiveShareDialog(liveDetailInfo)
            val childFragmentManager = fragment.childFragmentManager
            dialog.show(childFragmentManager, "VideoShareDialogInterface")
            VdsAgent.showDialogFragment(dialog, childFragmentManager, "VideoShareDialogInterface")
        }

        private fun onPayHintClick(
            liveDetailInfo: LiveDetailInfo,
            fragment: UnpaidLiveMediaViewFragment,
            view: View
        ) {
            VdsAgent.lambdaOnClick(view)
            // Sends id, title and the livePay parcelable. A RESULT_OK under REQUEST_PAY_HINT is
            // what onActivityResult uses to move on to the gateway.
            ARouter.getInstance().build("/liveDetail/payHint")
                    .withInt("id", liveDetailInfo.id)
                    .withString("title", liveDetailInfo.title)
                    .withParcelable("detail", liveDetailInfo.livePay).navigate(fragment,
                REQUEST_PAY_HINT
            )
        }

        private fun onVipCenterClick(fragment: UnpaidLiveMediaViewFragment, view: View) {
            VdsAgent.lambdaOnClick(view)
            ARouter.getInstance().build("/vip/vipCenter").navigate(fragment,
                REQUEST_VIP_CENTER
            )
        }

        private fun onExchangeClick(
            liveDetailInfo: LiveDetailInfo,
            fragment: UnpaidLiveMediaViewFragment,
            view: View
        ) {
            VdsAgent.lambdaOnClick(view)
            // The dialog must be shown in childFragmentManager. That is what makes
            // onAttachFragment below receive it and install the result listener.
            val dialog = V8LiveDetailExchangeDialogFragment.newInstance(liveDetailInfo)
            val childFragmentManager = fragment.childFragmentManager
            dialog.show(childFragmentManager, "DialogV8LiveDetailExchange")
            VdsAgent.showDialogFragment(dialog, childFragmentManager, "DialogV8LiveDetailExchange")
        }

    }

    /**
     * Uses the activity's viewModelStore and a fixed key, so it gets the same LiveViewModel as
     * anything else in this activity asking with that key and class. It is built lazily on first
     * use, and requireActivity throws if the fragment is not attached by then.
     */
    private val liveViewModel: LiveViewModel by lazy {
        ViewModelProvider(
            requireActivity().viewModelStore,
            defaultFactoryProducer()
        )["com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java]
    }

    /**
     * Set in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: FragmentUnpaidLiveMediaBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUnpaidLiveMediaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLiveDetail()
    }

    /**
     * Redraws the screen from the current live detail and returns at once if liveData holds no
     * value. Views that the matched branch does not touch keep their state from the layout or from
     * an earlier call. onActivityResult calls this again.
     */
    private fun bindLiveDetail() {
        val binding = binding
        val liveDetailInfo = liveViewModel.liveData.value ?: return

        // The 0x7F000000 filter lays black at alpha 127 of 255 over the cover, about half
        // strength. The result goes to BackgroundTarget as the root's background. The same
        // drawable serves as placeholder and error image.
        this.requestManagerFor()
            .load(liveDetailInfo.cover)
            .placeholder(R.drawable.video_detail_recommend)
            .error(R.drawable.video_detail_recommend)
            .transform(ColorFilterTransformation(0x7F000000))
            .withDefaultTransition()
            .into(BackgroundTarget(binding.root))
        binding.ivShare.setOnClickListener {
            onShareClick(liveDetailInfo, this, it)
        }

        // Both listeners capture this call's liveDetailInfo and are shared by several buttons in
        // the branches below.
        val payHintClick = View.OnClickListener {
            onPayHintClick(liveDetailInfo, this@UnpaidLiveMediaViewFragment, it)
        }
        val vipCenterClick = View.OnClickListener {
            onVipCenterClick(this@UnpaidLiveMediaViewFragment, it)
        }

        binding.tvLives.text = getString(
            R.string.tabMain_live_viewCounter,
            liveDetailInfo.viewcounter
        )

        val livePay: LivePayInfo? = liveDetailInfo.livePay

        // With no livePay, the share button, cover and viewer count are set, but the hint, pay
        // type and buttons are left as they were.
        if (livePay == null) return

        // 1 leads to the VIP center, plus the pay hint when normal users may pay. 2 leads only to
        // the pay hint and shows the vipTicket and ticket prices. 3 opens the exchange dialog.
        when (livePay.pay_type) {
            1 -> {
                binding.tvHint.setText(R.string.liveDetail_unpaid_vip_only)

                // For a "record" session tvPayType is not changed, and the VIP-center listener
                // goes on tvOpenVipBuy.
                if (liveDetailInfo.action == "record") {
                    // Every visibility change is paired with VdsAgent.onSetViewVisibility on the
                    // same view and value; keep the pairs together when editing.
                    binding.tvNoneVipBuy.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(binding.tvNoneVipBuy, View.GONE)
                    binding.tvBuy.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(binding.tvBuy, View.VISIBLE)
                    //设置VIP购买点击事件
                    binding.tvOpenVipBuy.text = getString(
                        R.string.liveDetail_unpaid_joinVip,
                        liveDetailInfo.livePay?.buy_vip_tips
                    )
                    binding.tvOpenVipBuy.setOnClickListener(vipCenterClick)
                } else {
                    binding.tvPayType.setText(R.string.liveDetail_unpaid_vipOnly)
                    // When normal users may pay, two buttons show: tvNoneVipBuy with the ticket
                    // price leads to the pay hint, and tvBuy leads to the VIP center. Otherwise
                    // only tvOpenVipBuy shows, leading to the VIP center.
                    if (livePay.isAllowNormalUserPay()) {
                        binding.tvOpenVipBuy.visibility = View.GONE
                        VdsAgent.onSetViewVisibility(binding.tvOpenVipBuy, View.GONE)
                        binding.tvNoneVipBuy.visibility = View.VISIBLE
                        VdsAgent.onSetViewVisibility(binding.tvNoneVipBuy, View.VISIBLE)
                        binding.tvBuy.visibility = View.VISIBLE
                        VdsAgent.onSetViewVisibility(binding.tvBuy, View.VISIBLE)
                        // ticket may be null. Nothing here substitutes a default price before
                        // formatting.
                        binding.tvNoneVipBuy.text = getString(
                            R.string.liveDetail_unpaid_vipOnly_noneVipBuy,
                            livePay.ticket?.price
                        )
                        binding.tvBuy.text = getString(
                            R.string.liveDetail_unpaid_joinVip, livePay.buy_vip_tips
                        )
                        //设置VIP购买点击事件
                        binding.tvBuy.setOnClickListener(vipCenterClick)
                        //设置非VIP购买点击事件
                        binding.tvNoneVipBuy.setOnClickListener(payHintClick)
                    } else {
                        binding.tvNoneVipBuy.visibility = View.GONE
                        VdsAgent.onSetViewVisibility(binding.tvNoneVipBuy, View.GONE)
                        binding.tvBuy.visibility = View.GONE
                        VdsAgent.onSetViewVisibility(binding.tvBuy, View.GONE)
                        binding.tvOpenVipBuy.visibility = View.VISIBLE
                        VdsAgent.onSetViewVisibility(binding.tvOpenVipBuy, View.VISIBLE)

                        binding.tvOpenVipBuy.text = getString(
                            R.string.liveDetail_unpaid_joinVip,
                            livePay.buy_vip_tips
                        )
                        binding.tvOpenVipBuy.setOnClickListener(vipCenterClick)
                    }
                }
            }

            2 -> {
                binding.tvHint.setText(R.string.liveDetail_unpaid_all_pay)
                binding.tvPayType.setText(R.string.liveDetail_unpaid_allPay)
                binding.tvNoneVipBuy.visibility = View.GONE
                VdsAgent.onSetViewVisibility(binding.tvNoneVipBuy, View.GONE)
                binding.tvBuy.visibility = View.GONE
                VdsAgent.onSetViewVisibility(binding.tvBuy, View.GONE)
                binding.tvOpenVipBuy.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(binding.tvOpenVipBuy, View.VISIBLE)
                // Both prices go to the format, and either ticket may be null.
                binding.tvOpenVipBuy.text = getString(
                    R.string.liveDetail_unpaid_payLive,
                    livePay.vipTicket?.price, livePay.ticket?.price
                )
                binding.tvOpenVipBuy.setOnClickListener(payHintClick)
            }

            3 -> {
                binding.tvHint.setText(R.string.liveDetail_unpaid_vip_only)
                binding.tvPayType.setText(R.string.liveDetail_unpaid_vipOnly)
                binding.tvNoneVipBuy.visibility = View.GONE
                VdsAgent.onSetViewVisibility(binding.tvNoneVipBuy, View.GONE)
                binding.tvBuy.visibility = View.GONE
                VdsAgent.onSetViewVisibility(binding.tvBuy, View.GONE)
                binding.tvOpenVipBuy.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(binding.tvOpenVipBuy, View.VISIBLE)
                binding.tvOpenVipBuy.setText(R.string.liveDetail_unpaid_vipExchange)
                // A successful exchange is handled by the listener installed in onAttachFragment,
                // not here.
                binding.tvOpenVipBuy.setOnClickListener { onExchangeClick(liveDetailInfo, this, it) }
            }

            else -> {
                // For any other pay_type only the hint is cleared; the buttons keep their earlier
                // state.
                binding.tvHint.text = ""
            }
        }
    }

    /**
     * Only RESULT_OK for the two request codes is acted on. Nothing happens if liveData is empty.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val detailInfo = liveViewModel.liveData.value ?: return
        when {
            requestCode == REQUEST_VIP_CENTER && resultCode == Activity.RESULT_OK -> {
                val user = ServiceLocator.userHolder.user
                // A valid VIP returning to a pay_type 1 session goes to the gateway. Every other
                // case sets vipstatus to 1 on the shared detail object and redraws. For example, a
                // valid VIP on a pay_type 2 session stays here. bindLiveDetail itself does not
                // read vipstatus.
                if (user == null || !user.isVipValid() || detailInfo.livePay?.pay_type != 1) {
                    // 修改vipstatus状态，并触发bind
                    detailInfo.vipstatus = 1
                    bindLiveDetail()
                } else {
                    // The gateway receives the whole detail object. Finishing the activity
                    // afterwards takes the unpaid screen off the back stack, and activity?. skips
                    // this if the fragment is already detached.
                    ARouter.getInstance().build("/liveProxy/gateway")
                        .withParcelable("detail", detailInfo)
                        .navigation()
                    activity?.finish()
                }

            }

            requestCode == REQUEST_PAY_HINT && resultCode == Activity.RESULT_OK -> {
                ARouter.getInstance().build("/liveProxy/gateway")
                    .withParcelable("detail", detailInfo)
                    .navigation()
                activity?.finish()
            }
        }
    }

    /**
     * Runs for every child attach, including dialogs the fragment manager restores. Because of
     * that, a restored exchange dialog still gets a listener.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        when (childFragment) {
            is V8LiveDetailExchangeDialogFragment -> {
                // Only success acts; it reads the latest detail at callback time and goes to the
                // gateway. The second argument is ignored, and a failure does nothing here.
                childFragment.resultListener = resultListener@{ success, _ ->
                    val detailInfo = liveViewModel.liveData.value ?: return@resultListener
                    if (success) {
                        ARouter.getInstance().build("/liveProxy/gateway")
                            .withParcelable("detail", detailInfo)
                            .navigation()
                        activity?.finish()
                    }
                }
            }

        }
    }

    /**
     * A Glide target that sets the drawable as the layout's background instead of an image source.
     * On load it uses the loaded image, on failure the error drawable, and on clear the
     * placeholder.
     */
    class BackgroundTarget(layout: ConstraintLayout) :
        CustomViewTarget<View, Drawable>(layout) {

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // A null errorDrawable removes the background.
            view.background = errorDrawable
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            view.background = resource
        }

        override fun onResourceCleared(placeholder: Drawable?) {
            view.background = placeholder
        }
    }

}
