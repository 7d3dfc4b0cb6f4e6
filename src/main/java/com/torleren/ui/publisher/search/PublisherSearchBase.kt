/*
 * Builds the result list for the publisher search screen on top of SearchResultGridAdapter. It
 * wraps that adapter so a logo header and a loading-more footer sit around the result rows.
 * onSearchResult turns each response into typed rows and then notifies the adapter, and reload
 * clears the list before a new first page. Subclasses supply the follow and title click handlers,
 * while the other click callbacks here do nothing.
 */
package com.torleren.ui.publisher.search

import com.torleren.util.DimenUtil
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.torleren.adapter.WrapperAdapters.wrap
import com.torleren.adapter.zhy.WrapperAdapter
import com.torleren.bean.search.SearchResult
import com.torleren.bean.search.SearchResultDetail
import com.torleren.bean.video.LiveSpeechInfo
import com.torleren.component_list.R
import com.torleren.component_list.databinding.FragmentPublisherSearchBinding
import com.torleren.ui.search.SearchResultGridAdapter
import com.torleren.ui.search.SearchTabConfig
import com.torleren.ui.search.binder.SearchBinders
import com.torleren.ui.search.binder.SearchMoreSection
import com.torleren.ui.search.binder.SearchOnlineVideoBinder
import com.torleren.util.recyclerview.grid.AbsGridSpanRecyclerViewBinding
import com.torleren.util.recyclerview.grid.TypedGridSpanRecyclerViewBinding
import com.torleren.viewModel.marginTop

abstract class PublisherSearchBase(private val binding: FragmentPublisherSearchBinding, private val host: Activity
) : SearchResultGridAdapter(host, binding.recyclerView
) {
    /**
     * The RecyclerView is given this wrapper in init, not the inner adapter, so the header and
     * footer surround the grid rows and load-more is switched through it.
     */
    private val wrapperAdapter: WrapperAdapter = wrap(adapter)

    init {
        // The header is inflated against the RecyclerView with attachToRoot false, so its layout
        // params come from that parent and can take the 24dp top margin before it is added at
        // index 0.
        wrapperAdapter.addHeaderView(0, LayoutInflater.from(host).inflate(R.layout.item_main_tab_main_recommend_logo, binding.recyclerView, false).apply {
            marginTop = DimenUtil.dp2px(24f)
        })

        wrapperAdapter.setLoadMoreView(R.layout.item_loading_more)
        binding.recyclerView.adapter = wrapperAdapter
    }

    override fun onSearchResult(isRefresh: Boolean, result: SearchResult) {
        // With no direct hits, the tips text is shown. Fallback videos follow a single label row,
        // which is added only when that list is non-empty. A null video list adds no rows, but the
        // hint still shows.
        if (result.isEmptyContent()) {
            binding.hintText.text = result.tips
            binding.hintText.visibility = View.VISIBLE
            if (result.video.isNullOrEmpty().not()) {
                addTypedSingleItem(item = "精彩推荐")
            }
            addTypedListItems(list = result.video ?: emptyList()) { _, _ ->
                TypedGridSpanRecyclerViewBinding.TypedLayoutParams<SearchResultDetail>(spanCount, AbsGridSpanRecyclerViewBinding.emptyMargin, null).apply {
                    binderClazz = SearchOnlineVideoBinder::class.java
                }
            }
        } else {
            binding.hintText.visibility = View.GONE

            // Sections are added in this fixed order, live before video, and a null or empty list
            // adds nothing for that type.
            arrayOf(SearchTabConfig.LIVE, SearchTabConfig.VIDEO).forEach { type ->
                (type.value(result) as List<SearchResultDetail>?)?.let {
                    if (it.isNotEmpty()) {
                        addTypedSingleItem(item = host.getString(type.title))
                        addTypedListItems(list = it, layoutParamsGenerator = type.toLayoutParamsCreator())
                        // A "more" row appears only for three or more items. For example, 3 live
                        // hits give a title row, 3 item rows, the more row, then the SearchBinders
                        // row.
                        if (it.size > 2) {
                            addTypedSingleItem(item = SearchMoreSection(type.searchType))
                        }
                        addTypedSingleItem(item = SearchBinders)
                    }
                }
            }
        }

        adapter.notifyDataSetChanged()
    }

    fun setLoadMoreEnabled(enabled: Boolean) {
        wrapperAdapter.setLoadMoreEnabled(enabled)
    }

    fun reload() {
        clear()
    }

    override fun onLiveSpeechClick(info: LiveSpeechInfo) {}

    override fun onDetailClick(detail: SearchResultDetail) {}

    override fun onSearchHeaderClick(section: SearchMoreSection) {}

    override fun onDetailCoverClick(detail: SearchResultDetail) {}

    override fun onDetailTalkerClick(detail: SearchResultDetail) {}

    override fun onDetailShareClick(detail: SearchResultDetail) {}

}
