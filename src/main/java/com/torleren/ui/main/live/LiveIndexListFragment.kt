/*
 * Loads the live home page as a single page. It fetches the sections, fills each one that has a
 * request_url in parallel, and hands the result to the LiveIndexBinding made in onViewCreated.
 * After binding, child coroutines load flash ads. The refresh state is reset even when the fetch
 * gave nothing.
 */
package com.torleren.ui.main.live

import android.os.Bundle
import android.view.View
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.torleren.base.app.PangleAdLoader
import com.torleren.bean.awaitRenderSuccess
import com.torleren.bean.main.V9MainSection
import com.torleren.component_main.MainApiHolder
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 直播模块首页列表fragment
 */
abstract class LiveIndexListFragment : ContentListNewApiFragment() {

    lateinit var binding: LiveIndexBinding

    override fun initConfig(config: NewApiConfig): NewApiConfig {
        return config
            .setLoadMoreLayout(0)
            .setSwipeEnabled(true)
            .withOffset(5)
    }

    override fun requestData(isSwipeToRefresh: Boolean) {
        // The requests suspend without blocking; the list and the header are views, so this runs on the main thread.
        CoroutineScopes.lifecycleScope(this).launch(Dispatchers.Main) {
            // Each section becomes a started async job, so the per-section requests run in
            // parallel; awaiting them in map order keeps the server's section order.
            val list = MainApiHolder.mainApi.fetchLiveSections().awaitLocalResult()?.map {
                async {
                    //只有request_url不为空的section需要查询列表数据
                    val sectionRequestUrl = it.request_url
                    if (!sectionRequestUrl.isNullOrBlank()) {
                        val list = MainApiHolder.mainApi.fetchMainSections(sectionRequestUrl, 1).awaitLocalResult()
                        // A null per-section result leaves data as an empty list instead of the
                        // section's previous content.
                        it.data = list ?: emptyList()
                    }

                    it
                }.apply { start() }
            }?.map { it.await() }

            if (list != null) {
                // With a header, subList(1, size) drops the first section, so 4 fetched sections
                // bind as 3.
                binding.setSections(if (hasHeader(list)) list.subList(1, list.size) else list)
                launch {
                    //加载闪屏列表
                    val flashes = binding.getFlashes() ?: return@launch
                    binding.flashHelper.loadFlashAds(flashes)
                }

                launch {
                    binding.flashHelper.preload(list)
                }
            }

            //设置停止下拉刷新
            onRefreshComplete()
            //设置当前为第一页
            loadState = 0
            //设置为没有更多页面
            setLoadMoreEnabled(false)
        }
    }

    abstract fun hasHeader(header: List<V9MainSection>): Boolean

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is lateinit and read by requestData's coroutine, so it must be assigned here,
        // wrapping the fragment's recyclerView.
        binding = LiveIndexBinding(this, recyclerView)

        CoroutineScopes.lifecycleScope(this).launch {
            // The ad is shown only if the request returns an ad and its render succeeds; otherwise
            // the chain stops quietly.
            PangleAdLoader.requestAdByType(requireContext(), 2, PangleAdLoader.interactionRequest)
                ?.awaitRenderSuccess()?.show(requireActivity())
        }
    }
}
