/*
 * Shows a paged list of specials without pull-to-refresh, and opens a special's video list when
 * one is tapped. The base list fragment calls requestData for refresh and load-more. Each call
 * fetches one page, hands it to the SpecialListController built in onViewCreated and starts its ad
 * load, then advances the page counter and reports completion. The ad id is fetched separately and
 * stored on the controller.
 */
package com.torleren.ui.special

import android.os.Bundle
import android.view.View
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.torleren.base.app.PangleAdLoader
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.SpecialInfo
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.widget.ListStateView
import kotlinx.coroutines.launch

class SpecialListFragment : ContentListNewApiFragment() {

    private var adapter: SpecialListController? = null

    private var page: Int = 1

    override fun onLoadMoreViewCreated(view: View) {
        super.onLoadMoreViewCreated(view)
        (view as ListStateView).attach(this)
    }

    override fun requestData(isRefresh: Boolean) {
        CoroutineScopes.lifecycleScope(this).launch {
            if (isRefresh) page = 1
            val call = ServiceLocator.api.getSpecialList(page)
            val list = call.awaitLocalResult()?.apply {
                adapter?.refreshSpecials(isRefresh, this)
                // This runs as a separate child coroutine, so the page bookkeeping below does not
                // wait for the ad load.
                launch {
                    adapter?.loadAd()
                }
            }
            // The page advances even when the request failed and list is null.
            page += 1
            // Only an empty, non-null page turns load-more off, for example page 3 returning []; a
            // failed request leaves load-more on.
            setLoadMoreEnabled(!(list != null && list.isEmpty()))
            onRefreshComplete()
        }
    }

    override fun initConfig(config: ContentListNewApiFragment.NewApiConfig): ContentListNewApiFragment.NewApiConfig = with(config) {
        // 专题列表禁用下拉刷新
        setSwipeEnabled(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = object : SpecialListController(requireActivity(), recyclerView) {
            override fun onSpecialClick(item: SpecialInfo, vararg sharedElements: View) {
                startActivity(
                    SpecialVideoListActivity.createIntent(
                        requireContext(),
                        item,
                    )
                )
            }
        }

        CoroutineScopes.lifecycleScope(this).launch {
            adapter?.adId = PangleAdLoader.fetchAdId(2)
        }
    }
}
