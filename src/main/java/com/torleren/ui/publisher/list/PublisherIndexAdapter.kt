/*
 * Shows a publisher index in which header rows from itemsView come first, followed by A-Z and #
 * groups kept in filteredItems, and both are joined into one ConcatenatedList for the adapter.
 * Picking a category in the header fills visibleIds and refilters, so only publishers whose ids
 * are in that category stay, while letter titles are kept. Tapping a letter in rgIndicator scrolls
 * to that title's position. updateList builds the header rows and sets the fast-scroll threshold,
 * and bindPublishers fills the letter groups.
 */
package com.torleren.ui.publisher.list

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torleren.bean.publisher.Publisher
import com.torleren.bean.publisher.PublisherIndexList
import com.torleren.collection.ConcatenatedList
import com.torleren.collection.FilteredList
import com.torleren.ui.publisher.list.binder.CategoryTitleBinder
import com.torleren.ui.publisher.list.binder.SubscribeTitle
import com.torleren.ui.publisher.list.binder.SubscribeWaitBinder
import com.torleren.ui.talker.a2z.TalkerIndicatorBinder
import com.torleren.ui.talker.a2z.TalkerCharBinder
import com.torleren.ui.talker.a2z.TalkerPinyin
import com.torleren.util.IndexTouchListener
import com.torleren.util.kotlin.smoothScrollToPositionAtTop
import com.torleren.util.recyclerview.MultiTypeLpAdapter
import com.torleren.view.asyncinflater.ViewBinderInjector
import java.util.BitSet

/**
 * 订阅创作者索引列表.
 */
abstract class PublisherIndexAdapter(activity: Activity, contentView: RecyclerView, rgIndicator: ViewGroup) :
    PublisherListAdapter(activity, contentView) {

    private val recyclerView: RecyclerView = contentView

    /** A-Z快速检索标题. */
    private val titles: List<TalkerPinyin> = ('A'..'Z').map { TalkerPinyin(it) } + TalkerPinyin('#')
    /**
     * Ids of the publishers to show. An empty set means no filter, so every publisher passes the
     * predicate below.
     */
    private var visibleIds = BitSet()
    /**
     * Letter titles and other non-Publisher items always pass, so group headings stay even when
     * all their publishers are hidden.
     */
    private val filteredItems = FilteredList<Any>(ArrayList(), false) { inputItem ->
        inputItem is Char || inputItem !is Publisher || visibleIds.isEmpty || visibleIds[inputItem.id]
    }

    private val indexClickListener = object : TalkerIndicatorBinder() {
        override fun accept(indicator: TalkerPinyin) {
            // The lookup runs on the joined list, so the index counts header rows too. A letter
            // with no group was never added, gives -1 and does not scroll.
            val indexOf = adapter.items.indexOf(indicator)
            if (indexOf >= 0) {
                recyclerView.smoothScrollToPositionAtTop(indexOf)
            }
        }
    }

    init {
        adapter.items = ConcatenatedList(itemsView, filteredItems)
        adapter.register(
            PublisherIndexList.Title::class.java as Class<PublisherIndexList.Title<PublisherIndexList.Category>>,
            object : CategoryTitleBinder() {
                override fun accept(category: PublisherIndexList.Category) {
                    // The "全部" entry carries no ids, so after clearing, the set stays empty and
                    // all publishers show again.
                    visibleIds.clear()
                    val categoryContentIds = category.categoryContentIds
                    for (i in categoryContentIds) {
                        visibleIds.set(i, true)
                    }
                    // Reassigned to itself, because the lambda reads visibleIds, so the list
                    // applies the predicate again with the new set.
                    filteredItems.filterPredicate = filteredItems.filterPredicate
                    adapter.notifyDataSetChanged()
                }
            }
        )
        // 为Indicator绑定自定义Binder.
        adapter.register(TalkerPinyin::class.java, TalkerCharBinder())

        rgIndicator.setOnTouchListener(IndexTouchListener(rgIndicator))
        ViewBinderInjector.injectSync(rgIndicator, titles, indexClickListener)
    }

    /**
     * Declared after the first init block, so adapter.items is already the joined list when it is
     * passed here.
     */
    private val fastScrollListener =
        FastScrollerRecyclerViewScrollListener(rgIndicator, adapter.items)

    init {
        recyclerView.addOnScrollListener(fastScrollListener)
    }

    override fun updateList(list: PublisherIndexList) {
        super.updateList(list)
        list.category?.let { category ->
            addTypedSingleItem(
                item = SubscribeTitle(category.title)
            )
            // The category row gets "全部" with empty ids prepended; for example, three categories
            // from the server become four entries.
            addTypedSingleItem(
                item = category.copy(
                    data = emptyList<PublisherIndexList.Category>() +
                        PublisherIndexList.Category("全部", "", intArrayOf()) +
                        (category.data ?: emptyList())
                )
            )
        }
        adapter.notifyDataSetChanged()
        // Set to the number of header rows, which is the position where filteredItems starts in
        // the joined list.
        fastScrollListener.threshold = itemsView.size
    }

    /**
     * 渲染字母A-Z的索引项到列表.
     * @param map [Publisher]分组列表
     */
    fun bindPublishers(map: Map<Char, List<Publisher>>) {
        val layoutParamsView = layoutParamsView as MutableMap<Any, Any>

        for (indexTitle in titles) {
            // 加载某个字母的分组.可能无该分组.
            val publishers = map[indexTitle.pinyinIndicator] ?: continue
            // 字母入列.
            filteredItems.add(indexTitle)
            filteredItems.addAll(publishers)

            publishers.forEach {
                // Keyed by the publisher object, so each indexed publisher is bound with
                // SubscribeWaitBinder.
                layoutParamsView[it] = MultiTypeLpAdapter.BinderLayoutParams<Publisher>(null)
                    .also { binderLayoutParams ->
                        binderLayoutParams.setBinderClazz(SubscribeWaitBinder::class.java)
                    }
            }
        }
        // Refreshed before notifying, so the adapter sees the filtered contents.
        filteredItems.refresh()
        adapter.notifyDataSetChanged()
    }
}
