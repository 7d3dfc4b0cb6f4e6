/*
 * Shows the user's subscribed publishers page by page. When a refresh returns none, it fills the
 * adapter with the indexed list from PublisherPinyinModule instead. Load more stays enabled only
 * while pages come back non-empty.
 */
package com.torleren.ui.publisher.list

import com.torleren.base.app.ServiceLocator
import com.torleren.module.PublisherPinyinModule
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import kotlinx.coroutines.launch

class MyOrAllSubscribeFragment : MySubscribeFragment() {

    //列表页码
    private var page = 1

    override fun requestData(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        }
        CoroutineScopes.lifecycleScope(this).launch {
            // 先决定展示“我的”数据
            val list = ServiceLocator.discoverApi.getSubscribeLists(page, 2).awaitLocalResult()
            if (!list.isNullOrEmpty()) {
                publisherAdapter.setPublishers(list, isRefresh)
                page++
            } else if (isRefresh) {
                PublisherPinyinModule.loadPinyinMap(requireContext())?.let { publisherAdapter.setIndexedPublishers(it) }
            }
            ///如果返回了数据则决定启用加载更多
            setLoadMoreEnabled(!list.isNullOrEmpty())
            onRefreshComplete()
        }
    }

}
