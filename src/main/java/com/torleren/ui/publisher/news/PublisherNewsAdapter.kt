/*
 * Shows a publisher's live entries and videos in one RecyclerView list, built on TypedLpAdapter.
 * The init block registers the row binders, wraps the inner adapter with a header view and a
 * load-more row, and installs that wrapper on the RecyclerView. setLiveItems replaces the live
 * heads, folding anything past the third into one expandable row, and addVideoItems appends video
 * rows. Clicks on either kind of LiveDetailInfo row go to the abstract onItemClick, and a click on
 * the folded row expands it in place through CollapsedGroupAdapter.
 */
package com.torleren.ui.publisher.news

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torleren.adapter.WrapperAdapters
import com.torleren.adapter.zhy.WrapperAdapter
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_list.R
import com.torleren.ui.publisher.news.binder.CollapsedData
import com.torleren.ui.publisher.news.binder.LiveHeadBinder
import com.torleren.ui.publisher.news.binder.LiveHeadMoreBinder
import com.torleren.ui.publisher.news.binder.VideoItemBinder
import com.torleren.util.DimenUtil
import com.torleren.util.recyclerview.MultiTypeLpAdapter
import com.drakeet.multitype.ItemViewDelegate
import com.torleren.util.recyclerview.SectionExpander
import com.torleren.util.recyclerview.TypedLpAdapter
import com.torleren.viewModel.marginTop

abstract class PublisherNewsAdapter(context: Context, contentView: RecyclerView) :
    TypedLpAdapter(contentView) {

    /**
     * Created on the first click of a folded row; as an inner class it inserts straight into this
     * adapter's item list.
     */
    private val collapsedAdapter: CollapsedGroupAdapter by lazy { CollapsedGroupAdapter() }
    private val wrapperAdapter: WrapperAdapter

    init {
        contentView.layoutManager = LinearLayoutManager(context)
        // Two binders share the LiveDetailInfo class, so each item's layout params must name one
        // through setBinderClazz, as the add calls below do.
        adapter.registerBinder(LiveDetailInfo::class.java, arrayOf<ItemViewDelegate<LiveDetailInfo, *>>(object : LiveHeadBinder() {
            override fun onItemClick(info: LiveDetailInfo) {
                this@PublisherNewsAdapter.onItemClick(info)
            }
        }, object : VideoItemBinder() {
            override fun onItemClick(info: LiveDetailInfo) {
                this@PublisherNewsAdapter.onItemClick(info)
            }
        }))

        adapter.register(CollapsedData::class.java,
            object : LiveHeadMoreBinder() {
                override fun onItemClick(collapsed: CollapsedData) {
                    collapsedAdapter.expandSection(collapsed,collapsed.collapsedData)
                }
            }
        )

        // The RecyclerView gets the wrapper rather than the inner adapter, so the header and the
        // load-more row surround the typed items.
        wrapperAdapter = WrapperAdapters.wrap(adapter)
        val viewRecommend =
            LayoutInflater.from(context)
                .inflate(R.layout.item_main_tab_main_recommend_logo, contentView, false)
        viewRecommend.marginTop = DimenUtil.dp2px(24f)
        wrapperAdapter.addHeaderView(0, viewRecommend)
        wrapperAdapter.addLoadMoreLayout(R.layout.item_loading_more)
        contentView.adapter = wrapperAdapter
    }

    /**
     * 折叠组
     */
    inner class CollapsedGroupAdapter : SectionExpander<CollapsedData, List<LiveDetailInfo>>(this@PublisherNewsAdapter) {
        override fun insertExpanded(position: Int, collapsedItems: List<LiveDetailInfo>) {
            // Each revealed item is bound with LiveHeadBinder, so it matches the three rows shown
            // above the fold.
            this@PublisherNewsAdapter.addTypedListItems(position, collapsedItems) { _, _ ->
                MultiTypeLpAdapter.BinderLayoutParams<LiveDetailInfo>(null).apply {
                    setBinderClazz(LiveHeadBinder::class.java)
                }
            }
        }
    }

    fun addVideoItems(list: List<LiveDetailInfo>) {
        // Appends without clearing, so successive pages accumulate.
        addTypedListItems(list = list) { _, _ ->
            MultiTypeLpAdapter.BinderLayoutParams<LiveDetailInfo>(null).apply {
                setBinderClazz(VideoItemBinder::class.java)
            }
        }
        adapter.notifyDataSetChanged()
    }

    fun setLiveItems(list: List<LiveDetailInfo>) {
        // Example: five items give three head rows plus a folded row holding items four and five,
        // exactly three give three rows and no folded row, and an empty list adds nothing.
        clear()
        // Only the first three items are shown; the rest sit behind a collapsed "more" row
        if(list.size > 3){
            addTypedListItems(list = list.subList(0, 3)) { _, _ ->
                MultiTypeLpAdapter.BinderLayoutParams<LiveDetailInfo>(null).apply {
                    setBinderClazz(LiveHeadBinder::class.java)
                }
            }
            // The folded row holds a subList view of the passed list, which is expanded when
            // clicked.
            addTypedSingleItem(item = CollapsedData("查看更多", list.subList(3, list.size)))
        } else {
            addTypedListItems(list = list) { _, _ ->
                MultiTypeLpAdapter.BinderLayoutParams<LiveDetailInfo>(null).apply {
                    setBinderClazz(LiveHeadBinder::class.java)
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    fun setLoadMoreEnabled(enabled: Boolean) {
        wrapperAdapter.setLoadMoreEnabled(enabled)
    }

    /**
     * Receives clicks from live head and video rows, including rows revealed by expansion.
     */
    abstract fun onItemClick(info: LiveDetailInfo)

}
