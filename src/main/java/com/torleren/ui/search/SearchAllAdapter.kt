/*
 * Rebuilds the whole list in a fixed order on every result: a header string, then the video, live
 * and course lists from SearchTabConfig, with the SearchBinders object inserted between each pair
 * of lists. Each call throws away the previous rows, so this adapter never pages. A missing list
 * becomes an empty one, so its group adds no rows while the separators stay in place.
 */
package com.torleren.ui.search

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.torleren.bean.search.SearchResult
import com.torleren.component_list.R
import com.torleren.ui.search.binder.SearchBinders
import com.torleren.ui.search.binder.SearchMoreSection

class SearchAllAdapter(context: Context, contentView: RecyclerView) :
    SearchNavigatingAdapter(context, contentView) {

    private val appContext = context

    /**
     * The refresh flag is ignored here, so a second result replaces the first rather than being
     * appended to it.
     */
    override fun onSearchResult(refresh: Boolean, result: SearchResult) {

        clear()

        // This header row goes in even when every list below is empty.
        addTypedSingleItem(item = appContext.getString(R.string.search_morePossibility))

        SearchTabConfig.VIDEO.also {
            addTypedListItems(list = it.value(result) ?: emptyList(), layoutParamsGenerator = it.toLayoutParamsCreator())
        }
        addTypedSingleItem(item = SearchBinders)
        SearchTabConfig.LIVE.also {
            addTypedListItems(list = it.value(result) ?: emptyList(), layoutParamsGenerator = it.toLayoutParamsCreator())
        }
        addTypedSingleItem(item = SearchBinders)
        SearchTabConfig.COURSE.also {
            addTypedListItems(list = it.value(result) ?: emptyList(), layoutParamsGenerator = it.toLayoutParamsCreator())
        }
        // Only one full change notice is sent, after all rows are added, so the view redraws once
        // per result.
        adapter.notifyDataSetChanged()
    }

    override fun onSearchHeaderClick(binder: SearchMoreSection) {
    }
}
