/*
 * Gives search results a two-column grid whose rows are drawn by binders chosen by item class:
 * empty results, section titles, result details, live-speech rows, "more" headers and segment
 * separators. Each clickable binder is an anonymous subclass whose accept forwards to one abstract
 * on…Click method, so a concrete subclass decides what every tap does and the binders stay
 * generic. toLayoutParamsCreator turns a SearchTabConfig into a per-position layout function that
 * shares this adapter's horizontal padding. Results enter through onSearchResult, which subclasses
 * implement.
 */
package com.torleren.ui.search

import android.content.Context
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.torleren.bean.search.SearchResult
import com.torleren.bean.search.SearchResultDetail
import com.torleren.bean.video.LiveSpeechInfo
import com.torleren.ui.search.binder.CourseBinder
import com.torleren.ui.search.binder.EmptyResultBinder
import com.torleren.ui.search.binder.LiveBinder
import com.torleren.ui.search.binder.SearchLiveSpeechBinder
import com.torleren.ui.search.binder.MoreBinder
import com.torleren.ui.search.binder.SearchBinders
import com.torleren.ui.search.binder.SearchMoreSection
import com.torleren.ui.search.binder.SearchOptionOffBinder
import com.torleren.ui.search.binder.SearchOptionOnBinder
import com.torleren.ui.search.binder.SearchPublisherBinder
import com.torleren.ui.search.binder.SearchSegmentationBinder
import com.torleren.ui.search.binder.SearchTalkerBinder
import com.torleren.ui.search.binder.SearchTiktokBinder
import com.torleren.ui.search.binder.SearchTitleBinder
import com.torleren.ui.search.binder.SearchVideoBinder
import com.torleren.ui.search.binder.SearchOnlineVideoBinder
import com.torleren.util.recyclerview.grid.TypedGridSpanRecyclerViewBinding
import com.torleren.util.DensityUtils

/**
 * 搜索结果专用统一Adapter。
 */
abstract class SearchResultGridAdapter(context: Context, contentView: RecyclerView) :
    TypedGridSpanRecyclerViewBinding(contentView, 2) {


    init {
        adapter.run {
            register(SearchResult::class.java, EmptyResultBinder())
            register(String::class.java, SearchTitleBinder())
            // Seven binders are registered together for SearchResultDetail; which one draws a
            // given detail is left to the adapter, and this block only fixes where each binder's
            // taps go.
            registerBinders(
                SearchResultDetail::class.java,
                object : SearchPublisherBinder() {
                    override fun accept(detail: SearchResultDetail) = onDetailCoverClick(detail)
                },
                object : SearchOnlineVideoBinder() {
                    // Both video binders send taps to onDetailTitleClick, so online-video and
                    // regular-video rows behave the same when tapped.
                    override fun accept(detail: SearchResultDetail) = onDetailTitleClick(detail)
                },
                object : LiveBinder() {
                    // Taps on live rows go to onDetailFollowClick, not to a live-specific handler.
                    override fun accept(detail: SearchResultDetail) = onDetailFollowClick(detail)
                },
                object : CourseBinder() {
                    override fun accept(detail: SearchResultDetail) = onDetailClick(detail)
                },
                object : SearchTalkerBinder() {
                    override fun accept(detail: SearchResultDetail) = onDetailTalkerClick(detail)
                },
                object : SearchTiktokBinder() {
                    override fun accept(detail: SearchResultDetail) = onDetailShareClick(detail)
                },
                object : SearchVideoBinder() {
                    override fun accept(detail: SearchResultDetail) = onDetailTitleClick(detail)
                },
            )
            // All three LiveSpeechInfo binders forward to the same onLiveSpeechClick, so speech
            // rows and option on/off rows share one tap handler.
            registerBinders(
                LiveSpeechInfo::class.java,
                object : SearchLiveSpeechBinder() {
                    override fun accept(info: LiveSpeechInfo) = onLiveSpeechClick(info)
                },
                object : SearchOptionOnBinder() {
                    override fun accept(info: LiveSpeechInfo) = onLiveSpeechClick(info)
                },
                object : SearchOptionOffBinder() {
                    override fun accept(info: LiveSpeechInfo) = onLiveSpeechClick(info)
                },
            )
            register(SearchMoreSection::class.java, object : MoreBinder() {
                override fun accept(section: SearchMoreSection) = onSearchHeaderClick(section)
            })
            // Segment separators get a binder with no click forwarding.
            register(SearchBinders::class.java, SearchSegmentationBinder())
        }
    }

    /**
     * Left and right insets come from DensityUtils.dp2px(context, 16F), with zero top and bottom.
     * This is assigned after the init block, but it is read only when a layout lambda runs later.
     */
    private val itemPadding = Rect(DensityUtils.dp2px(context, 16F), 0, DensityUtils.dp2px(context, 16F), 0)

    /**
     * Only the position and span count choose the layout; the item is ignored. spanSize, marginInfo
     * and viewDelegate are copied from the section's creator unchanged.
     */
    fun <T : Any> SearchTabConfig<T>.toLayoutParamsCreator(): (position: Int, item: T) -> TypedLayoutParams<T> {
        // Being a member extension, the lambda reads this adapter's itemPadding, so every tab
        // built this way gets the same side padding.
        return { position, _ ->
            val params = layoutParamsCreator(spanCount, itemPadding, position)
            TypedLayoutParams(params.spanSize, params.marginInfo, params.viewDelegate)
        }
    }

    /**
     * Subclasses decide what a tap on a speech, option-on or option-off row does.
     */
    abstract fun onLiveSpeechClick(info: LiveSpeechInfo)

    /**
     * Reached from MoreBinder when a "more" header is tapped.
     */
    abstract fun onSearchHeaderClick(section: SearchMoreSection)

    /**
     * Reached from CourseBinder taps.
     */
    abstract fun onDetailClick(detail: SearchResultDetail)

    /**
     * Reached from SearchPublisherBinder taps.
     */
    abstract fun onDetailCoverClick(detail: SearchResultDetail)

    /**
     * Reached from SearchTalkerBinder taps.
     */
    abstract fun onDetailTalkerClick(detail: SearchResultDetail)

    /**
     * Reached from LiveBinder taps.
     */
    abstract fun onDetailFollowClick(detail: SearchResultDetail)

    /**
     * Reached from SearchTiktokBinder taps.
     */
    abstract fun onDetailShareClick(detail: SearchResultDetail)

    /**
     * Shared target of SearchOnlineVideoBinder and SearchVideoBinder taps.
     */
    abstract fun onDetailTitleClick(detail: SearchResultDetail)

    /**
     * Entry point for result data. SearchTabHostFragment calls it with refresh = true on a freshly
     * built SearchAllAdapter.
     */
    abstract fun onSearchResult(refresh: Boolean, result: SearchResult)

    override fun clear() {
        super.clear()
    }

    companion object {
        /**
         * Equals the literal 2 passed to the superclass constructor, but that constructor call
         * does not use this constant, so changing one leaves the other as it is.
         */
        const val SPAN_COUNT = 2
    }
}
