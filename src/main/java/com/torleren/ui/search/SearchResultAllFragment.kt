/*
 * Comprehensive results page that queries with the COMPREHENSIVE search type and shows the results
 * in a grouped adapter. A click on a section header passes that section's content value to the
 * hosting SearchActivity through onResult, which the activity relays to the tab host.
 */
package com.torleren.ui.search

import android.content.Context
import android.os.Bundle
import android.view.View
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.search.SearchResult
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.search.binder.SearchMoreSection

/**
 * 综合 结果页面
 *
 */
class SearchResultAllFragment : BaseSearchResultFragment() {

    /**
     * Assigned only in onAttach when the host is SearchActivity. Header clicks read it, so this
     * page must be hosted there.
     */
    private lateinit var moreListener: SearchResultCallback

    override suspend fun fetchSearchResult(searchKey: String?, hotKeyId: String?, page: Int): SearchResult? =
            ServiceLocator.api().homeSearch(type = SearchTabConfig.COMPREHENSIVE.searchType,
                    hotKeyId = hotKeyId,
                    searchKey = searchKey,
                    page = page).awaitLocalResult()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SearchActivity) moreListener = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        // The adapter is built after super.onViewCreated so that recyclerView exists. It is
        // rebuilt each time the view is created.
        resultListener = object : SearchGroupedAdapter(activity, recyclerView) {
            override fun onSearchHeaderClick(section: SearchMoreSection) {
                moreListener.onResult(section.content)
            }
        }
    }

    companion object {
        fun newInstance(): SearchResultAllFragment = SearchResultAllFragment()
    }
}
