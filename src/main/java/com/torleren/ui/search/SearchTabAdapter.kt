/*
 * Shows the results for a single category picked by searchType. When refresh is true the list is
 * cleared and the content replaced; otherwise new items are appended for paging. When a refresh
 * returns no content, it shows the empty-result row and then every tab that still carries data,
 * each under its title. One change notice follows each call.
 */
package com.torleren.ui.search

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.torleren.bean.search.SearchResult

/**
 * 根据指定分类显示的列表adater
 */
abstract class SearchTabAdapter(
    context: Context,
    private val searchType: Int,
    contentView: RecyclerView
) :
    SearchNavigatingAdapter(context, contentView) {

    private val appContext = context

    /**
     * The searchType given to the constructor must match one entry in ALL_TABS; otherwise the cast
     * of the null from firstOrNull fails while the adapter is being built.
     */
    @Suppress("UNCHECKED_CAST")
    private val tabConfig = SearchTabConfig.ALL_TABS.firstOrNull {
        it.searchType == searchType
    } as SearchTabConfig<Any>

    override fun onSearchResult(refresh: Boolean, result: SearchResult) {
        if (refresh) {
            clear()
        }
        when {
            // When there is content, only this tab's list is used, and a null list adds nothing.
            !result.isEmptyContent() -> tabConfig.value(result)?.also {
                addTypedListItems(list = it, layoutParamsGenerator = tabConfig.toLayoutParamsCreator())
            }
            // An empty result on a later page falls through both branches, so nothing is added but
            // the notice is still sent.
            refresh -> {
                // 空结果
                // 空结果数据展示
                addTypedSingleItem(item = result)

                SearchTabConfig.ALL_TABS.forEach {
                    val list = it.value(result)
                    if (!list.isNullOrEmpty()) {
                        addTypedSingleItem(item = appContext.getString(it.title))
                        @Suppress("UNCHECKED_CAST")
                        val listConfig = it as SearchTabConfig<Any>
                        addTypedListItems(list = list, layoutParamsGenerator = listConfig.toLayoutParamsCreator())
                    }
                }
            }
        }
        adapter.notifyDataSetChanged()
    }
}
