/*
 * Describes each search result category as a tab: a title string resource, a numeric search type,
 * a function that picks that category's list out of a SearchResult, and a function giving each
 * item's grid layout. The layout function takes the grid's maximum span, a default margin rect and
 * the item position, and returns a span size, a margin rect and the item view delegate class.
 * createFragment turns the search type into the fragment that shows the tab. The companion holds
 * the fixed tab instances and arrays that group them.
 */
package com.torleren.ui.search

import android.graphics.Rect
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.drakeet.multitype.ItemViewDelegate
import com.torleren.bean.search.SearchResult
import com.torleren.component_list.R
import com.torleren.ui.search.binder.CourseBinder
import com.torleren.ui.search.binder.LiveBinder
import com.torleren.ui.search.binder.SearchOptionOffBinder
import com.torleren.ui.search.binder.SearchOptionOnBinder
import com.torleren.ui.search.binder.SearchPublisherBinder
import com.torleren.ui.search.binder.SearchTalkerBinder
import com.torleren.ui.search.binder.SearchTiktokBinder
import com.torleren.ui.search.binder.SearchVideoBinder
import com.torleren.ui.search.binder.SearchOnlineVideoBinder
import com.torleren.util.recyclerview.grid.AbsGridSpanRecyclerViewBinding

/**
 * 搜索分类
 */
data class SearchTabConfig<T>(
        @StringRes
        val title: Int,
        val searchType: Int,
        val value: (SearchResult) -> List<T>?,
        val layoutParamsCreator: (maxSpan: Int, def: Rect, position: Int) -> LayoutParams<T>
) {

    /**
     * Only the comprehensive type gets its own fragment. Every other type, including -1, goes to
     * SearchResultFragment with its type number.
     */
    fun createFragment(): Fragment = if (searchType == TYPE_COMPREHENSIVE) SearchResultAllFragment.newInstance() else SearchResultFragment.newInstance(searchType)

    /**
     * All instances are built once here, so ALL_TABS and LIVE_AND_COURSE share the same objects as
     * the named fields.
     */
    companion object {

        // The type numbers are what createFragment passes on, so they must stay distinct per tab.
        private const val TYPE_COMPREHENSIVE = 0 // 综合，需要特别处理
        private const val TYPE_VIDEO = 1 // 已上线视频
        private const val TYPE_LIVE_SPEECH = 2
        private const val TYPE_LIVE = 3
        private const val TYPE_COURSE = 4
        private const val TYPE_TALKER = 5
        private const val TYPE_PUBLISHER = 6
        private const val TYPE_TIKTOK = 7
        private const val TYPE_ROADSHOW = 8

        // Its value function always returns null and its layout has no view delegate.
        val COMPREHENSIVE = SearchTabConfig<Any>(R.string.search_ComprehensiveTitle, TYPE_COMPREHENSIVE, { null }, { maxSpan, _, _ -> LayoutParams(maxSpan, AbsGridSpanRecyclerViewBinding.emptyMargin, null) })

        val VIDEO = SearchTabConfig(R.string.search_videoTitle, TYPE_VIDEO, SearchResult::video, { maxSpan, _, _ -> LayoutParams(maxSpan, AbsGridSpanRecyclerViewBinding.emptyMargin, SearchOnlineVideoBinder::class.java) })

        val LIVE_SPEECH = SearchTabConfig(R.string.search_liveSpeechTitle, TYPE_LIVE_SPEECH, SearchResult::speech, { maxSpan, _, _ -> LayoutParams(maxSpan, AbsGridSpanRecyclerViewBinding.emptyMargin, SearchOptionOffBinder::class.java) })

        val LIVE = SearchTabConfig(R.string.search_liveTitle, TYPE_LIVE, SearchResult::live, { maxSpan, _, _ -> LayoutParams(maxSpan, AbsGridSpanRecyclerViewBinding.emptyMargin, LiveBinder::class.java) })

        val COURSE = SearchTabConfig(R.string.search_courseTitle, TYPE_COURSE, SearchResult::course, { maxSpan, _, _ -> LayoutParams(maxSpan, AbsGridSpanRecyclerViewBinding.emptyMargin, CourseBinder::class.java) })

        val TALKER = SearchTabConfig(R.string.search_talkerTitle, TYPE_TALKER, SearchResult::talker, { maxSpan, _, _ -> LayoutParams(maxSpan, AbsGridSpanRecyclerViewBinding.emptyMargin, SearchTalkerBinder::class.java) })

        // Motto items take one span each, so maxSpan of them share a row; all other tabs fill the
        // whole row per item.
        val TIKTOK = SearchTabConfig(R.string.search_tiktokTitle, TYPE_TIKTOK, SearchResult::motto, { maxSpan, def, position ->
            // 0     1     2     0     1     2
            // iiiic iciii ciiii iiiic iciii ciiii
            val rect = when (position % maxSpan) {
                // The first column keeps only its left margin, reduced by spacingPx. Rect(def)
                // copies the default so def itself is not changed.
                0 -> Rect(def).apply {
                    right = 0
                    left -= SearchTiktokBinder.spacingPx
                }
                // With maxSpan 3, positions 2 and 5 land here and keep only a reduced right
                // margin, while positions 1 and 4 fall to the empty margin. If maxSpan is 1, every
                // position matches the 0 branch first.
                maxSpan - 1 -> Rect(def).apply {
                    left = 0
                    right -= SearchTiktokBinder.spacingPx
                }
                else -> AbsGridSpanRecyclerViewBinding.emptyMargin
            }
            LayoutParams(1, rect, SearchTiktokBinder::class.java)
        })

        // Private, yet still reachable through ALL_TABS.
        private val ROADSHOW = SearchTabConfig(R.string.search_roadshowTitle, TYPE_ROADSHOW, SearchResult::roadshow_video, { maxSpan, _, _ -> LayoutParams(maxSpan, AbsGridSpanRecyclerViewBinding.emptyMargin, SearchVideoBinder::class.java) })

        val PUBLISHER = SearchTabConfig(R.string.search_publisherTitle, TYPE_PUBLISHER, SearchResult::publish, { maxSpan, _, _ -> LayoutParams(maxSpan, AbsGridSpanRecyclerViewBinding.emptyMargin, SearchPublisherBinder::class.java) })

        // The order of this array does not follow the type numbers: ROADSHOW (8) comes before
        // TIKTOK (7) and TALKER (5).
        val ALL_TABS = arrayOf(COMPREHENSIVE, VIDEO, LIVE, LIVE_SPEECH, COURSE, ROADSHOW, TIKTOK, TALKER, PUBLISHER)

        val LIVE_AND_COURSE = arrayOf(LIVE, COURSE)

        // Not in ALL_TABS. It reuses the live speech title and uses type -1, which matches none of
        // the constants above.
        val RECOMMEND_SPEECH = SearchTabConfig(R.string.search_liveSpeechTitle, -1, SearchResult::recommend_speech, { maxSpan, _, _ -> LayoutParams(maxSpan, AbsGridSpanRecyclerViewBinding.emptyMargin, SearchOptionOnBinder::class.java) })
    }

    /**
     * A null viewDelegate means no item binder is given for the tab, as in COMPREHENSIVE.
     */
    data class LayoutParams<T>(val spanSize: Int, val marginInfo: Rect, val viewDelegate: Class<out ItemViewDelegate<T, *>>?)
}
