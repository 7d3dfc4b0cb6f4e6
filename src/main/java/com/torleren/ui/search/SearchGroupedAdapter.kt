/*
 * Lays out a search result as labelled groups: an empty-result row if needed, then recommended
 * speeches, then one section per entry in SearchTabConfig.ALL_TABS that has data. Each call clears
 * the list first and sends one change notice at the end. Every group that is shown ends with the
 * SearchBinders item. Clicks are routed by the inherited navigation handlers.
 */
package com.torleren.ui.search

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.torleren.bean.search.SearchResult
import com.torleren.ui.search.binder.SearchBinders
import com.torleren.ui.search.binder.SearchMoreSection

/**
 * 将对应类别的数据分组展示的专用搜索类
 */
abstract class SearchGroupedAdapter(
    context: Context,
    contentView: RecyclerView
) : SearchNavigatingAdapter(context, contentView) {

    private val appContext = context

    override fun onSearchResult(refresh: Boolean, result: SearchResult) {

        clear()

        // 空结果数据展示
        if (result.isEmptyContent()) {
            // There is no early return, so the empty-result row can be followed by the recommended
            // speeches and other groups.
            addTypedSingleItem(item = result)
        }

        // 推荐演播厅数据.
        SearchTabConfig.RECOMMEND_SPEECH.run {
            value(result)
        }?.also {
            // An empty recommended list adds nothing, not even its trailing SearchBinders item.
            if (it.isNotEmpty()) {
                addTypedListItems(list = it, layoutParamsGenerator = SearchTabConfig.RECOMMEND_SPEECH.toLayoutParamsCreator())
                addTypedSingleItem(item = SearchBinders)
            }
        }

        // 所有模块数据
        SearchTabConfig.ALL_TABS.forEach {
            val list = it.value(result)
            if (!list.isNullOrEmpty()) {
                addTypedSingleItem(item = appContext.getString(it.title))
                @Suppress("UNCHECKED_CAST") addTypedListItems(list = list, layoutParamsGenerator = (it as SearchTabConfig<Any>).toLayoutParamsCreator())
                // 大于2个数据时才显示更多.
                if (list.size > 2) {
                    addTypedSingleItem(item = SearchMoreSection(it.searchType))
                }
                addTypedSingleItem(item = SearchBinders)
            }
        }

        adapter.notifyDataSetChanged()
    }
}
