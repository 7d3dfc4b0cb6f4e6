/*
 * Shows the VIP featured page as a lazily loaded fragment: a swipe-refresh list whose content is
 * bound and handled by a VipFlashPresenter subclass. requestData cancels any earlier load, fetches
 * the featured recommendation, binds it, may open a guide screen, then loads flash ads before
 * clearing the refresh indicator. A user change, or an OK result from the VIP centre opened by the
 * header, calls showRefresh(true). binding is lateinit and assigned in onViewCreated, so
 * requestData relies on the view having been created first.
 */
package com.torleren.ui.main.vip

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.analytics.StatisticsHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.sydara.contentlistfragment.library.LazyLoadFragment
import com.torleren.base.app.PangleAdLoader
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.awaitRenderSuccess
import com.torleren.bean.main.Flash
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.user.User
import com.torleren.bean.vip.newVip.NewVipFeaturedSection
import com.torleren.bean.vip.newVip.NewVipFeaturedStatusEquity
import com.torleren.component_main.databinding.FragmentNewVipFeaturedBinding
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.main.ListPaddingUtil
import com.torleren.ui.main.MainNavigator
import com.torleren.ui.main.ScrollToTopListener
import com.torleren.ui.vip.VipGuideActivity
import com.torleren.util.PageNavigator
import com.torleren.util.kotlin.navigate
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.scrollToTop
import com.torleren.view.attachInsetsCallback
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 全新vip方案的特权（精选）Fragment
 *
 */
class NewVipFeaturedFragment : LazyLoadFragment(), ScrollToTopListener {
    private lateinit var viewBinding: FragmentNewVipFeaturedBinding
    /**
     * Holds the FeaturedAdapter built in onViewCreated; requestData binds data and loads flash ads
     * through it.
     */
    private lateinit var binding: VipFlashPresenter

    /**
     * Kept so each new request cancels the previous one, and a slower earlier response is not
     * bound over a newer one.
     */
    private var loadJob: Job? = null

    override fun requestData(isLoadMore: Boolean) {
        loadJob?.cancel()
        loadJob = CoroutineScopes.lifecycleScope(this).launch {
            val newVipFeaturedRecommend = ServiceLocator.getVipApi().getFeaturedRecommend().awaitLocalResult()
            // On a null result, binding, the guide and the ads are skipped, but the refresh
            // indicator below is still cleared.
            if (newVipFeaturedRecommend != null) {
                binding.bindRecommend(newVipFeaturedRecommend)

                // 提示
                if (newVipFeaturedRecommend.prompt != 0) {
                    startActivity(Intent(context, VipGuideActivity::class.java).putExtra("id", newVipFeaturedRecommend.prompt))
                }

                // Launched as a child of loadJob, so ad loading does not hold up the line below,
                // and cancelling loadJob cancels it too.
                launch {
                    binding.flashList.loadFlashAds(newVipFeaturedRecommend.flash)
                }
            }
            viewBinding.swipe.isRefreshing = false

        }
    }

    override fun initConfig(config: LazyLoadFragment.LazyLoadConfig): LazyLoadFragment.LazyLoadConfig {
        return config.setLoadMoreLayout(0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentNewVipFeaturedBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ListPaddingUtil.applyDefaultPadding(viewBinding.rvContent)

        // Read once before the callback, so each inset change adds the top inset t to the original
        // offset instead of stacking; for example, -40 with t = 60 gives 20.
        val progressViewStartOffset = viewBinding.swipe.progressViewStartOffset

        // 随顶部偏移移动下拉刷新的进度指示位置
        attachInsetsCallback(viewBinding.swipe) { _, _, t, _, _ ->
            viewBinding.swipe.setProgressViewOffset(
                false,
                progressViewStartOffset + t,
                viewBinding.swipe.progressViewEndOffset
            )
        }

        binding = FeaturedAdapter(requireActivity(), viewBinding.rvContent)

        // LiveData hands an already set value to a new observer, so this can trigger a refresh as
        // soon as the view is created.
        ServiceLocator.getUserHolder().userLiveData.observe(viewLifecycleOwner, ::onUserChanged)

        // The ad is shown only when both the request and the render step give a non-null result.
        CoroutineScopes.lifecycleScope(this).launch {
            PangleAdLoader.requestCouponAd(requireContext(), 4, PangleAdLoader.interactionRequest)
                ?.awaitRenderSuccess()?.show(requireActivity())
        }
    }

    private fun onUserChanged(user: User?) {
        // The user value is ignored; any change, including to null, refreshes the page.
        showRefresh(true)
    }

    override fun scrollToTop() {
        viewBinding.rvContent.scrollToTop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the VIP-centre launch from onHeadClick uses this code, and only RESULT_OK
        // refreshes.
        if (REQUEST_LOGIN == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                showRefresh(true)
            }
        }
    }

    private inner class FeaturedAdapter(activity: FragmentActivity, list: RecyclerView) : VipFlashPresenter(activity, list) {
        override fun onFlashClick(flash: Flash) {
            StatisticsHelper.trackEventAsync("EnterFlash_fromVIPHome")
            MainNavigator.openFlash(this@NewVipFeaturedFragment, flash)
        }

        /**
         * Navigation rather than a reload: with no current user it opens the login route,
         * otherwise the VIP centre.
         */
        override fun onRefresh() {
            if (ServiceLocator.getUserHolder().currentUser() == null) {
                ARouter.getInstance().build("/user/loginImpl").navigation()
            } else {
                ARouter.getInstance().build("/vip/vipCenter").navigation()
            }
        }

        override fun onSectionMore(section: NewVipFeaturedSection) {
            PageNavigator.navigate(requireContext(), section.title, section.cover, section.page)
        }

        override fun onEquityClick(equity: NewVipFeaturedStatusEquity) {
            PageNavigator.navigate(requireContext(), equity.title, "", equity.page)
        }

        override fun onSectionItemClick(section: NewVipFeaturedSection) {
            PageNavigator.navigate(requireContext(), section.title, section.cover, section.page)
        }

        override fun onHeadClick() {
            // Started for a result with REQUEST_LOGIN, so onActivityResult can refresh when the
            // user comes back.
            ARouter.getInstance().build("/vip/vipCenter").navigate(this@NewVipFeaturedFragment, REQUEST_LOGIN)
        }

        override fun onItemClick(p: ReplaceNewVipFeaturedSection) {
            // 请求更多并替换到对应的section
            CoroutineScopes.lifecycleScope(this@NewVipFeaturedFragment).launch {
                // Asks for items of the section's res_type, passing its current item count; a null
                // result leaves the section as it is. This job is not loadJob, so a refresh does
                // not cancel it.
                val list = ServiceLocator.getVipApi().getFeaturedSections(p.section.res_type, p.section.data.size).awaitLocalResult()
                if (list != null) {
                    sectionAdapter.replaceSection(p, list)
                }
            }
        }

        override fun onDomainClick(domain: MainRecommendDomain) {
            ARouter.getInstance().build("/v9domain/detail").withParcelable("detail", domain).navigation()
        }
    }

    companion object {
        private const val REQUEST_LOGIN = 1
    }
}
