/*
 * Shows a pull-to-refresh list built from one header request. On refresh it fetches a
 * ThumbSpeechBean and binds it through a ThumbSpeechBaseBinder placed over the list's
 * RecyclerView. It then loads flash ads and sections in parallel child coroutines. The binder is
 * created in onViewCreated, so requestData depends on the view existing first; the binder's click
 * callbacks are overridden here to send each item kind to a page.
 */
package com.torleren.ui.main.thumbs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.torleren.bean.main.Flash
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.ThumbSpeechBean
import com.torleren.bean.main.ThumbSpeechSection
import com.torleren.bean.main.ThumbSpeechSectionBean
import com.torleren.bean.main.ThumbsSpeechSectionBeanVideo
import com.torleren.component_list.R
import com.torleren.component_main.MainApiHolder
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.main.ListPaddingUtil
import com.torleren.ui.main.MainNavigator
import com.torleren.util.PageNavigator
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import app.analytics.StatisticsHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Route(path = "/main/thumbsLiveFragment")
class ThumbsLiveIndexFragment : ContentListNewApiFragment() {

    private lateinit var binding: ThumbSpeechBaseBinder

    private var loadJob: Job? = null

    override fun requestData(isRefresh: Boolean) {
        // Cancelling the previous load, with its child coroutines, stops an older response from
        // binding over a newer one when refreshes overlap.
        loadJob?.cancel()

        loadJob = CoroutineScopes.lifecycleScope(this).launch {

            // Only a refresh does any work; for a non-refresh request the coroutine ends without
            // loading anything or calling onRefreshComplete.
            if (isRefresh) {

                val header: ThumbSpeechBean? =
                    MainApiHolder.api().fetchThumbSpeech().awaitLocalResult()


                // A null result leaves the current content in place, but the refresh is still
                // completed below.
                if (header != null) {
                    //设置数据
                    binding.bindData(header)
                    // These two child launches run alongside each other and do not hold back
                    // onRefreshComplete, which runs as soon as they start; cancelling loadJob
                    // cancels them as well.
                    launch { binding.flashHolder.loadFlashAds(header.flash) }
                    launch { binding.flashHolder.loadSections(header.ad_id, header.section) }
                }

                onRefreshComplete()
            }
        }
    }

    override fun initConfig(config: ContentListNewApiFragment.NewApiConfig): ContentListNewApiFragment.NewApiConfig =
            config.setLoadMoreLayout(0).setSwipeEnabled(true).withOffset(5)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_base_list_smart, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //默认的recyclerView 邻边距
        ListPaddingUtil.applyDefaultPadding(recyclerView)
        // Created after the padding is applied, on the same recyclerView the base fragment
        // supplies; the overrides below map each clicked item to a destination.
        binding = object : ThumbSpeechBaseBinder(requireActivity(), recyclerView) {

            override fun onFlashClick(flash: Flash) {
                StatisticsHelper.trackEventAsync("EnterFlash_fromWonderfulSpeech")
                MainNavigator.openFlash(this@ThumbsLiveIndexFragment, flash)
            }

            override fun onRecommendDomainClick(domain: MainRecommendDomain) {
                ARouter.getInstance().build("/v9domain/detail")
                    .withParcelable("detail", domain)
                    .navigation()
            }

            override fun onClassifyDomainClick(bean: ThumbSpeechSectionBean) {
                PageNavigator.navigate(requireContext(), bean.title, bean.cover, bean.page)
            }

            override fun onThumbSpeechClick(bean: ThumbSpeechSectionBean) {
                PageNavigator.navigate(requireContext(), bean.title, bean.cover, bean.page)
            }

            override fun onDomainClick(domain: MainRecommendDomain) {
                ARouter.getInstance().build("/v9domain/detail")
                    .withParcelable("detail", domain)
                    .navigation()
            }

            override fun onSectionClick(section: ThumbSpeechSection) {
                // Only two section types navigate: view_type 3 opens the full scene list and 2
                // opens the speech list, while any other value, such as 1, does nothing.
                if (section.view_type == 3) {
                    ARouter.getInstance().build("/scene/listAll").navigation()
                } else if (section.view_type == 2) {
                    ARouter.getInstance().build("/speech/speechList").navigation()
                }
            }

            override fun onVideoClick(video: ThumbsSpeechSectionBeanVideo) {
                PageNavigator.navigate(requireContext(), video.title, video.cover, video.page)
            }

        }
    }

}
