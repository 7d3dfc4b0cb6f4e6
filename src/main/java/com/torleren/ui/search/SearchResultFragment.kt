/*
 * Results page for one search type, which is read from the fragment arguments. That type is used
 * both for the API query and for the SearchTabAdapter that shows the results. Unlike the
 * comprehensive page, header clicks are ignored here. newInstance is the way to create it, because
 * it writes the type into the arguments that the delegate reads.
 */
package com.torleren.ui.search

import android.os.Bundle
import android.view.View
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.search.SearchResult
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.search.binder.SearchMoreSection
import com.torleren.util.kotlin.IntArgumentDelegate

/**
 * 搜索结果页面
 *
 */
class SearchResultFragment : BaseSearchResultFragment() {

    /**
     * 搜索类型。
     */
    private val searchType: Int by IntArgumentDelegate(TYPE_ARG)

    override suspend fun fetchSearchResult(searchKey: String?, hotKeyId: String?, page: Int): SearchResult? =
            ServiceLocator.api().homeSearch(
                    type = searchType,
                    hotKeyId = hotKeyId,
                    searchKey = searchKey,
                    page = page
            ).awaitLocalResult()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireContext and recyclerView are available here because the view has just been
        // created. The adapter receives the same searchType that is sent to the API.
        resultListener = object : SearchTabAdapter(requireContext(), searchType, recyclerView) {
            override fun onSearchHeaderClick(section: SearchMoreSection) {
                // 单一类型的结果页不处理头部点击。
            }
        }
    }

    companion object {

        /**
         * 搜索类型参数的键。
         */
        private const val TYPE_ARG = "type"

        fun newInstance(searchType: Int) =
                SearchResultFragment().also {
                    // A fresh fragment normally has no arguments, so a new Bundle is made. Any
                    // existing bundle is reused and gains the type. Storing the type in arguments
                    // lets the framework restore it when the fragment is recreated.
                    val arguments = it.arguments ?: Bundle()
                    arguments.putInt(TYPE_ARG, searchType)
                    it.arguments = arguments
                }
    }
}
