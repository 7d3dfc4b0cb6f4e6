/*
 * Shows the user center screen. It renders the current user's profile and VIP state, routes menu
 * taps to other screens, and fills a recommended-video list that can also carry an ad.
 * `onCreateView` must run first because it assigns the `viewBinding` that every later callback
 * reads. `onViewCreated` then wires the click handlers, the list, a popup ad and a user observer,
 * and `onResume` refreshes the VIP badge. Most entries open their page only when `userHolder` has
 * a user and otherwise go to the login route. When the app's package is listed in
 * `AppConstants.LITE_HOST_PACKAGES`, several entries and the recommendation list are left out.
 */
package com.torleren.ui.my

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.analytics.StatisticsHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.app.BindCourseDialog
import com.torleren.base.app.AppConstants
import com.torleren.base.app.PangleAdLoader
import com.torleren.base.app.ServiceLocator
import com.torleren.base.fragment.BaseFragment
import com.torleren.bean.awaitRenderSuccess
import com.torleren.bean.user.User
import com.torleren.bean.video.SimpleVideoInfo
import com.torleren.component_list.R
import com.torleren.component_list.databinding.FragmentUserCenterBinding
import com.torleren.module.UserHolder
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.feedback.FeedbackWebViewActivity
import com.torleren.ui.history.WatchHistoryActivity
import com.torleren.ui.liveEvents.coupon.CouponListActivity
import com.torleren.ui.liveEvents.ticket.TicketOrderListActivity
import com.torleren.ui.my.bought.BoughtActivity
import com.torleren.ui.my.collection.MyCollectionActivity
import com.torleren.ui.offline.OfflineVideoListActivity
import com.torleren.ui.preference.PreferenceActivity
import com.torleren.ui.publisher.list.my.MySubscribePublisherActivity
import com.torleren.ui.share.ShareDialogFactory
import com.torleren.util.PageNavigator
import com.torleren.util.VipBadge
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.viewModel.setImageUrl
import kotlinx.coroutines.launch

/**个人中心。*/
abstract class BaseUserCenterFragment : BaseFragment() {

    /**
     * Inner class so it can reach the fragment's `requireContext()`. It only changes what a tap
     * does: it passes the clicked video's title, cover and page to `PageNavigator`, while filling
     * the list is left to `VideoListController`.
     */
    private inner class VideoListAdapter(
        activity: androidx.fragment.app.FragmentActivity,
        recyclerView: RecyclerView
    ) : VideoListController(activity, recyclerView) {

        override fun onVideoClick(video: SimpleVideoInfo) {
            PageNavigator.navigate(requireContext(), video.title, video.cover, video.page)
        }
    }

    /**
     * Assigned anew in each `onCreateView`, so reading it from `bindUser`, `onResume` or a click
     * handler before that throws `UninitializedPropertyAccessException`.
     */
    lateinit var viewBinding: FragmentUserCenterBinding
    /**
     * Read once when the fragment is constructed. Click handlers check its `user` to choose
     * between opening a page and calling `navigateToLogin`.
     */
    val userHolder: UserHolder = ServiceLocator.getUserHolder()

    /**
     * Shared fallback for every login-gated entry. It opens the "/user/loginGateway" route through
     * ARouter.
     */
    fun navigateToLogin() {
        ARouter.getInstance().build("/user/loginGateway").navigation()
    }

    /**
     * A null user renders the logged-out state: default head icon, placeholder name and sign, and
     * both non-VIP texts. For example, a user whose signature is "" still gets the
     * `mainMy_userSign` placeholder, because `isNullOrEmpty` treats empty like null.
     */
    open fun bindUser(user: User?) {
        viewBinding.run {
            ivHeader.setImageUrl(user?.headimgurl, R.mipmap.default_head_icon_user_center)
            tvName.text = user?.username ?: getString(R.string.mainMy_userName)
            if (user?.signature.isNullOrEmpty()) {
                tvSign.setText(R.string.mainMy_userSign)
            } else {
                tvSign.text = user?.signature
            }
            // Being logged in is not enough for the VIP texts; `isVipValid()` must also hold, or
            // the user is labelled non-VIP.
            if (user != null && user.isVipValid()) {
                tvVip.text = getString(R.string.vip_vip)
            } else {
                tvVip.text = getString(R.string.vip_noneVip)
            }

            if (user != null && user.isVipValid()) {
                tvVipSummary.text = getString(R.string.vip_vipDetail)
            } else {
                tvVipSummary.text = getString(R.string.vip_vipDetail_noneVip)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // `attachToParent` is false because the fragment manager adds the returned root to the
        // container itself.
        viewBinding = FragmentUserCenterBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // The badge is fetched again on every resume while a user is logged in; when nobody is
        // logged in it is simply hidden.
        if (ServiceLocator.getUserHolder().user != null) {
            CoroutineScopes.lifecycleScope(this).launch {
                val vipMemberInfo = ServiceLocator.getUserManager().getVipMemberInfo()
                VipBadge.bindBadge(viewBinding.tvVipLevel, vipMemberInfo.mid, vipMemberInfo.member_icon, true)
            }
        } else {
            viewBinding.tvVipLevel.isVisible = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts hidden so no badge shows before `onResume` has fetched the member info and passed
        // it to `VipBadge`.
        viewBinding.tvVipLevel.isVisible = false

        // Logged-in users go to profile editing and an analytics event is sent; anyone else is
        // sent to login.
        viewBinding.clUserInfo.setOnClickListener {
            if (userHolder.user != null) {
                ARouter.getInstance().build("/user/editProfile").navigation()
                StatisticsHelper.trackEventAsync("EnterProfileEdit_fromIndex")
            } else {
                navigateToLogin()
            }
        }
        // Opens the VIP center with no login check.
        viewBinding.flVip.setOnClickListener {
            ARouter.getInstance().build("/vip/vipCenter").navigation()
        }
        // 优惠码
        viewBinding.tvMainMyCoupon.setOnClickListener {
            if (userHolder.user != null) {
                startActivity(Intent(context, CouponListActivity::class.java))
                trackEnterPage("course")
            } else {
                navigateToLogin()
            }
        }

        viewBinding.tvMainMyHistory.setOnClickListener {
            if (userHolder.user != null) {
                StatisticsHelper.trackEventAsync("EnterPlayingRecord_fromIndex")
                startActivity(Intent(context, WatchHistoryActivity::class.java))
                trackEnterPage("record")
            } else {
                navigateToLogin()
            }
        }

        viewBinding.tvMainMyLiveEvent.setOnClickListener {
            if (userHolder.user != null) {
                startActivity(Intent(context, TicketOrderListActivity::class.java))
                trackEnterPage("activity")
            } else {
                navigateToLogin()
            }
        }

        viewBinding.tvMainMyBought.setOnClickListener {
            if (userHolder.user != null) {
                startActivity(Intent(context, BoughtActivity::class.java))
                trackEnterPage("course")
            } else {
                navigateToLogin()
            }
        }

        //绑定课程
        viewBinding.tvMainMyCourseBind.setOnClickListener {
            // Returns early when logged out, so the dialog is only created for a logged-in user.
            if (ServiceLocator.getUserHolder().user == null) {
                navigateToLogin()
                return@setOnClickListener
            }
            BindCourseDialog().also {
                // After a successful bind, the callback opens the "/mine/bought" route with
                // `pageIndex` set to 1.
                it.callback = {
                    ARouter.getInstance().build("/mine/bought")
                        .withInt("pageIndex", 1).navigation()
                }
            }.show(childFragmentManager, "")
        }

        viewBinding.tvMainMyFavorites.setOnClickListener {
            if (userHolder.user != null) {
                StatisticsHelper.trackEventAsync("EnterMyFavorite_fromIndex")
                startActivity(Intent(context, MyCollectionActivity::class.java))
                trackEnterPage("favourite")
            } else {
                navigateToLogin()
            }
        }

        viewBinding.tvMainMySubscribe.setOnClickListener {
            // Opens with no login check, passing false to `newIntent`.
            startActivity(MySubscribePublisherActivity.newIntent(requireContext(), false))
        }

        viewBinding.tvMainMyLikedTalker.setOnClickListener {

        }

        viewBinding.flOffline.setOnClickListener {
            // Started for a result tagged with `REQUEST_CODE_OFFLINE`.
            startActivityForResult(
                Intent(context, OfflineVideoListActivity::class.java),
                REQUEST_CODE_OFFLINE
            )
            trackEnterPage("download")
        }

        viewBinding.tvMainMyPreference.setOnClickListener {
            startActivity(Intent(context, PreferenceActivity::class.java))
            StatisticsHelper.trackEventAsync("EnterSetting_fromIndex")
            trackEnterPage("setting")
        }
        viewBinding.tvMainMyFeedback.setOnClickListener {
            startActivity(Intent(context, FeedbackWebViewActivity::class.java))
            trackEnterPage("feedback")
        }

        viewBinding.tvMainMyShare.setOnClickListener {
            // Shown in `childFragmentManager`, so the dialog's lifetime follows this fragment.
            val fragment = ShareDialogFactory.createAppShare()
            fragment.show(childFragmentManager, "CommonShareFactory")
            trackEnterPage("share")
        }

        // The list and the popup ad both start their own coroutines here and do not wait for each
        // other.
        initRecyclerView(viewBinding)

        loadAd()

        // Observing with `viewLifecycleOwner` ties the observer to this view. LiveData delivers
        // its latest value once the view is active, so `bindUser` runs without waiting for a
        // change.
        ServiceLocator.getUserHolder().userLiveData.observe(viewLifecycleOwner) {
            bindUser(it)
        }

        // These ten entries are hidden in lite host packages and shown otherwise. Profile,
        // favorites, preference and feedback stay visible either way.
        arrayOf(
            viewBinding.flVip,
            viewBinding.tvMainMyCoupon,
            viewBinding.tvMainMyHistory,
            viewBinding.tvMainMyLiveEvent,
            viewBinding.tvMainMyBought,
            viewBinding.tvMainMyCourseBind,
            viewBinding.tvMainMySubscribe,
            viewBinding.tvMainMyLikedTalker,
            viewBinding.flOffline,
            viewBinding.tvMainMyShare,
        ).forEach {
            it.isVisible = !AppConstants.LITE_HOST_PACKAGES.contains(requireContext().packageName)
        }
    }

    //推荐视频
    private fun initRecyclerView(binding: FragmentUserCenterBinding) {
        // In lite host packages it returns before any adapter or request exists, so `rvContent`
        // never gets an adapter.
        if (AppConstants.LITE_HOST_PACKAGES.contains(requireContext().packageName)) {
            return
        }
        // The list is set not to scroll on its own, has no fixed size because videos and an ad are
        // added after layout, and is kept out of focus.
        binding.rvContent.isNestedScrollingEnabled = false
        binding.rvContent.setHasFixedSize(false)
        binding.rvContent.isFocusable = false
        val adapter = VideoListAdapter(requireActivity(), binding.rvContent)
        CoroutineScopes.lifecycleScope(this).launch { // load video list
            // The ad request is started before the video call so both run at once. Started in this
            // coroutine's scope, it is a child of this coroutine.
            val adDeferred = PangleAdLoader.startTypeAsync(this, 6)
            val call = ServiceLocator.getApiService().myGridVideos()
            // A null result ends the coroutine: the title and list stay unchanged and the pending
            // ad is never handed to the adapter.
            val myGridVideos = call.awaitLocalResult() ?: return@launch
            binding.tvRecommendVideo.text = myGridVideos.title
            // Videos are set before the ad is passed to the adapter, so the ad goes into a list
            // that already holds content.
            adapter.refreshVideos(myGridVideos.content)

            // use the result right away if it is ready, otherwise wait for it in a child coroutine
            if (adDeferred.isCompleted) {
                adapter.loadAd(adDeferred.getCompleted())
            } else {
                // The child coroutine keeps the outer one active until the ad arrives.
                launch {
                    adapter.loadAd(adDeferred.await())
                }
            }
        }
    }

    /**请求个人中心弹窗*/
    private fun loadAd() {
        // Nothing is shown when the request yields null or `awaitRenderSuccess` returns null. Only
        // a rendered ad is shown over the hosting activity.
        CoroutineScopes.lifecycleScope(this).launch {
            val viewAd = PangleAdLoader.requestCouponAd(
                requireContext(),
                6,
                PangleAdLoader.interactionRequest
            ) ?: return@launch
            viewAd.awaitRenderSuccess()?.show(requireActivity())
        }
    }

    /**
     * Every tap reports the same event name and differs only in the "page" value. For example, the
     * preference entry sends `EnterPage_fromProfile` with page "setting".
     */
    fun trackEnterPage(page: String) {
        StatisticsHelper.trackEventMap("EnterPage_fromProfile", mapOf("page" to page))
    }

    companion object {
        /**
         * Identifies the result that comes back from the offline video list started in
         * `onViewCreated`.
         */
        private const val REQUEST_CODE_OFFLINE = 1
    }
}
