/*
 * Loads a domain's classification with its sections and feeds them to DomainClassifyAdapter.
 * newInstance stores the domain under "detail". The adapter is created in onViewCreated and used
 * in requestData, so requestData relies on the view already existing. Each load fetches the
 * classification, then fetches items concurrently for every section that has a request URL,
 * keeping section order. Results go to the host activity's header, the adapter and its flash
 * helper, and onRefreshComplete runs whether or not data arrived.
 */
package com.torleren.ui.classify.detail

import android.os.Bundle
import android.view.View
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.component_main.MainApiHolder
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.main.ListPaddingUtil
import com.torleren.util.kotlin.ParcelableArgumentProperty
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import com.torleren.util.DensityUtils

/**
 * 域的全部内容片段
 */
class V9DomainClassifyDetailFragment : ContentListNewApiFragment() {

    companion object {
        fun newInstance(domain: MainRecommendDomain): V9DomainClassifyDetailFragment {
            val fragment = V9DomainClassifyDetailFragment()
            fragment.arguments = Bundle().also {
                it.putParcelable("detail", domain)
            }
            return fragment
        }
    }

    private val domain by ParcelableArgumentProperty<MainRecommendDomain>("detail")
    private lateinit var binding: DomainClassifyAdapter

    override fun initConfig(config: NewApiConfig): NewApiConfig = config
        .setLoadMoreLayout(0)
        .setSwipeEnabled(true)
        .withOffset(5)

    override fun requestData(refresh: Boolean) {
        lifecycleScope.launch {
            val request = MainApiHolder.mainApi.fetchDomainClassify(domain.id)
            val data = request.awaitLocalResult()?.run {
                copy(section = section.map { secApi ->
                    async {
                        // A section with a null or blank request_url passes through unchanged. Any
                        // other section gets page 1 from fetchMainSections, with orEmpty() applied
                        // to the result and stored on that same section object. Sections A (no
                        // URL), B and C: B and C load concurrently, and the second map awaits in
                        // list order, so the result is still A, B, C.
                        val requestUrl = secApi.request_url
                        if (requestUrl.isNullOrBlank()) {
                            //VideoSectionApi不存在
                            secApi
                        } else {
                            val videoRequest = MainApiHolder.mainApi.fetchMainSections(requestUrl, 1).awaitLocalResult()
                            secApi.data = videoRequest.orEmpty()
                            secApi
                        }
                    }.apply { start() }
                }.map { it.await() })
            }
            if (data != null) {
                data.header?.let { header ->
                    (activity as? DomainClassifyDetailActivity)?.bindHeader(header)
                }
                binding.bindClassify(data)
                // Flash ads and preloading run as separate child coroutines, so neither delays
                // onRefreshComplete below.
                launch {
                    binding.getFlashes()?.let { binding.flashHelper.loadFlashAds(it) }
                }
                launch {
                    binding.flashHelper.preload(data.section)
                }
            }
            onRefreshComplete()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ListPaddingUtil.setPaddingOffsets(recyclerView, (DensityUtils.dp2px(requireContext(), 15F)), 0)

        binding = DomainClassifyAdapter(this, recyclerView)
    }
}
