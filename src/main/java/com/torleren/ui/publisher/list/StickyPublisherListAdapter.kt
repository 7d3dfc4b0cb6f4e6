/*
 * Lists the user's subscribed publishers, or an A-Z index of publishers to subscribe to with a
 * sticky notice shown when there are none. Each Publisher is bound by one of two binders, picked
 * by the binder class in its StickyItem layout params, and both binders forward clicks to the
 * abstract onItemClick, onFollowClick and onVideoClick. A scroll listener asks, by position,
 * whether an item's params are sticky to decide what to pin in stickyViewGroup. setPublishers and
 * setIndexedPublishers both finish with notifyDataSetChanged.
 */
package com.torleren.ui.publisher.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.torleren.bean.publisher.Publisher
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.ui.publisher.list.binder.EmptySubscribeBinder
import com.torleren.ui.publisher.list.binder.SubscribeBinder
import com.torleren.ui.publisher.list.binder.SubscribeWaitBinder
import com.torleren.ui.talker.a2z.TalkerCharBinder
import com.torleren.ui.talker.a2z.TalkerPinyin
import com.torleren.util.recyclerview.MultiTypeLpAdapter

abstract class StickyPublisherListAdapter(contentView: RecyclerView, stickyViewGroup: ViewGroup) :
    MultiTypeLpAdapter<StickyPublisherListAdapter.StickyItem<*>>(contentView) {

    private val indexTitles: List<TalkerPinyin> = ('A'..'Z').map { TalkerPinyin(it) } + TalkerPinyin('#')

    init {
        contentView.layoutManager = LinearLayoutManager(contentView.context)
        adapter.register(TalkerPinyin::class.java, TalkerCharBinder())
        adapter.register(String::class.java, EmptySubscribeBinder())
        // Registered as one Publisher type with two binders: SubscribeBinder serves subscribed
        // entries and SubscribeWaitBinder serves unsubscribed ones, chosen through each item's
        // binderClazz.
        adapter.registerBinder(
            Publisher::class.java, arrayOf(
                // 用户已有订阅.
                object : SubscribeBinder() {
                    override fun openPublisher(publisher: Publisher, view: View) {
                        this@StickyPublisherListAdapter.onItemClick(publisher, view)
                    }

                    override fun toggleSubscription(publisher: Publisher, callback: () -> Unit) {
                        this@StickyPublisherListAdapter.onFollowClick(publisher, callback)
                    }

                    override fun accept(info: VideoDetailInfo) {
                        this@StickyPublisherListAdapter.onVideoClick(info)
                    }
                },
                // 未订阅.
                object : SubscribeWaitBinder(false) {
                    override fun openPublisher(publisher: Publisher, view: View) {
                        this@StickyPublisherListAdapter.onItemClick(publisher, view)
                    }

                    override fun toggleSubscription(publisher: Publisher, callback: () -> Unit) {
                        this@StickyPublisherListAdapter.onFollowClick(publisher) {
                            callback()
                            // 同步列表中同一创作者的其它条目的关注状态.
                            this@StickyPublisherListAdapter.itemsView.forEachIndexed { index, any ->
                                if (any is Publisher && any !== publisher && any.id == publisher.id) {
                                    any.is_follow = publisher.is_follow
                                    any.follow = publisher.follow
                                    // The itemsView index is used here as the adapter position.
                                    this@StickyPublisherListAdapter.adapter.notifyItemChanged(index)
                                }
                            }
                        }
                    }
                }
            )
        )
        // Items without layout params count as not sticky.
        contentView.addOnScrollListener(StickyRecyclerViewScrollListener(stickyViewGroup) { position ->
            layoutParamsView[itemsView[position]]?.isSticky ?: false
        })
    }

    /**
     * Items given these default params are never reported as sticky to the scroll listener.
     */
    override fun newLayoutParams(): StickyItem<*> = StickyItem<Any>(isSticky = false, binderClazz = null)

    /** 设置从已订阅创作者; with [clear] false (a next page) they go after those already listed. */
    fun setPublishers(list: List<Publisher>, clear: Boolean = true) {
        if (clear) clear()
        for (publisher in list) {
            publisher.setSubscribed(true)
            // Every entry added here is bound with SubscribeBinder and is not sticky.
            addSingleItemWithLp(
                item = publisher,
                layoutParams = StickyItem(isSticky = false, binderClazz = SubscribeBinder::class.java)
            )
        }
        adapter.notifyDataSetChanged()
    }

    fun setIndexedPublishers(map: Map<Char, List<Publisher>>) {
        clear()
        // The notice is the only sticky item, so it stays pinned while the index scrolls under it.
        addSingleItemWithLp(
            item = "笃实好学的您，还未订阅专栏号哦~\n在专栏号头像后点击“+订阅”即可订阅该专栏号",
            layoutParams = StickyItem<String>(isSticky = true, binderClazz = null)
        )
        // Every letter title is added even when map has no group for it; for example, a map with
        // only 'B' gives the notice, A, B, B's publishers, then C to Z and #.
        for (indexTitle in indexTitles) {
            // 字母入列.
            addSingleItemWithLp(item = indexTitle)
            map[indexTitle.pinyinIndicator]?.let {
                // Each publisher in the group gets non-sticky params naming SubscribeWaitBinder.
                addListItemsWithLp(list = it) { _, _ ->
                    StickyItem<Publisher>(false, SubscribeWaitBinder::class.java)
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    abstract fun onItemClick(publisher: Publisher, view: View)

    abstract fun onFollowClick(publisher: Publisher, callback: () -> Unit)

    abstract fun onVideoClick(info: VideoDetailInfo)

    /**
     * 粘滞列表Item置顶判断.
     */
    class StickyItem<T : Any>(
        val isSticky: Boolean,
        binderClazz: Class<out ItemViewDelegate<T, *>>?
    ) : MultiTypeLpAdapter.BinderLayoutParams<T>(binderClazz)
}
