/*
 * Builds a vertical RecyclerView list of section titles, a banner and publisher cards, and hands
 * every click to four abstract callbacks that a subclass supplies. The init block registers one
 * binder per item type, plus two binders for Publisher; updateList picks one of them for each row
 * as it adds it. updateList rebuilds all rows from a PublisherIndexList in banner, newest,
 * recommend order and then notifies once. When a follow toggle finishes, the binder callbacks copy
 * the new follow state onto every other Publisher row with the same id, so duplicates across
 * sections stay in step.
 */
package com.torleren.ui.publisher.list

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.notifyItemChanged
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.IdGetter
import com.torleren.bean.IdViewAd
import com.torleren.bean.main.Flash
import com.torleren.bean.publisher.Publisher
import com.torleren.bean.publisher.PublisherIndexList
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.binder.banner.FlashBannerBinder
import com.torleren.ui.publisher.list.binder.SubscribeTitle
import com.torleren.ui.publisher.list.binder.SubscribeTitleBinder
import com.torleren.ui.publisher.list.binder.SubscribeWaitBinder
import com.torleren.ui.subscribe.PublisherRecommendBinder
import com.torleren.util.recyclerview.MultiTypeLpAdapter.BinderLayoutParams
import com.torleren.util.recyclerview.TypedLpAdapter

abstract class PublisherListAdapter(
    activity: Activity,
    contentView: RecyclerView
) : TypedLpAdapter(contentView) {

    init {
        // 设置列表布局为垂直滚动
        contentView.layoutManager = LinearLayoutManager(contentView.context)
        // 注册分组标题item
        adapter.register(SubscribeTitle::class.java, SubscribeTitleBinder())

        //接入banner
        adapter.register(List::class.java as Class<List<IdGetter>>, object : FlashBannerBinder(activity, 0, supportCirculation = true) {
            override fun onFlashClick(flash: Flash) {
                this@PublisherListAdapter.onFlashClick(flash)
            }

            override fun onAdClose(holder: ViewBindingHolder<List<IdGetter>, *>, ad: IdViewAd) {
                // Finds the banner's backing list by identity with the holder's item, so an equal
                // but different list is never edited. If no list matches, the close is ignored and
                // nothing is removed or redrawn.
                val items = adapter.items.filterIsInstance<MutableList<Any?>>().firstOrNull { it === holder.item } ?: return
                items.remove(ad)
                adapter.notifyItemChanged(items)
            }
        })

        // Publisher has two binders here; the binder is chosen per row through
        // BinderLayoutParams.setBinderClazz in updateList.
        adapter.registerBinder(
            Publisher::class.java, arrayOf(
            object : PublisherRecommendBinder() {
                override fun onAvatarClick(publisher: Publisher, view: View) {
                    this@PublisherListAdapter.onPublisherClick(publisher, view)
                }

                override fun onVideoClick(info: VideoDetailInfo) {
                    this@PublisherListAdapter.onVideoClick(info)
                }

                override fun unsubscribe(publisher: Publisher, onFinish: () -> Unit) {
                    this@PublisherListAdapter.onFollowClick(publisher) {
                        onFinish()
                        // The clicked Publisher is skipped by identity, and only other instances
                        // with the same id are patched. notifyItemChanged takes the itemsView
                        // index, so itemsView order must match adapter positions. Example: a
                        // publisher listed in both newest and recommend and clicked in newest gets
                        // its recommend row refreshed.
                        this@PublisherListAdapter.itemsView.forEachIndexed { index, item ->
                            if (item is Publisher && item !== publisher) {
                                if (item.id == publisher.id) {
                                    item.is_follow = publisher.is_follow
                                    item.follow = publisher.follow
                                    this@PublisherListAdapter.adapter.notifyItemChanged(index)
                                }
                            }
                        }
                    }
                }
            },
            object : SubscribeWaitBinder(false) {
                override fun openPublisher(publisher: Publisher, view: View) {
                    this@PublisherListAdapter.onPublisherClick(publisher, view)
                }

                override fun toggleSubscription(publisher: Publisher, onFinish: () -> Unit) {
                    this@PublisherListAdapter.onFollowClick(publisher) {
                        onFinish()
                        // Same sync as in unsubscribe above, for rows drawn by
                        // SubscribeWaitBinder.
                        this@PublisherListAdapter.itemsView.forEachIndexed { index, item ->
                            if (item is Publisher && item !== publisher) {
                                if (item.id == publisher.id) {
                                    item.is_follow = publisher.is_follow
                                    item.follow = publisher.follow
                                    this@PublisherListAdapter.adapter.notifyItemChanged(index)
                                }
                            }
                        }
                    }
                }
            })
        )
    }

    abstract fun onFlashClick(flash: Flash)

    abstract fun onPublisherClick(publisher: Publisher, view: View)

    abstract fun onVideoClick(info: VideoDetailInfo)

    /**
     * Implementations must invoke onFinish once the follow change is done, because the
     * duplicate-row sync above only runs from inside that callback.
     */
    abstract fun onFollowClick(publisher: Publisher, onFinish:() -> Unit)

    /**
     * Drops all rows and rebuilds them. A null section adds nothing, while a section whose data is
     * null still adds its title over zero rows. Example: with a null banner, newest holding 3
     * publishers and recommend holding 2, the rows are title, 3 cards, title, 2 cards, 7 in total.
     */
    open fun updateList(subscribeIndex: PublisherIndexList) {

        // 清空列表
        clear()

        if (subscribeIndex.banner != null) {
            addTypedSingleItem(item = SubscribeTitle(subscribeIndex.banner!!.title))
            // Banner rows are added without the layout-params lambda that the publisher sections
            // below use to choose their binder.
            addTypedListItems(list = subscribeIndex.banner!!.data ?: emptyList<Any>())
        }

        if (subscribeIndex.newest != null) {
            // Both publisher section titles pass the same color value, while the banner title
            // passes none.
            addTypedSingleItem(item = SubscribeTitle(subscribeIndex.newest!!.title, 0xFFFFCE3A.toInt()))
            addTypedListItems(list = subscribeIndex.newest!!.data ?: emptyList()) { _, _ ->
                BinderLayoutParams<Publisher>(null).apply { setBinderClazz(PublisherRecommendBinder::class.java) }
            }
        }

        if (subscribeIndex.recommend != null) {
            addTypedSingleItem(item = SubscribeTitle(subscribeIndex.recommend!!.title, 0xFFFFCE3A.toInt()))
            addTypedListItems(list = subscribeIndex.recommend!!.data ?: emptyList()) { _, _ ->
                BinderLayoutParams<Publisher>(null).apply { setBinderClazz(PublisherRecommendBinder::class.java) }
            }
        }

        // One full refresh covers the clear and every add above.
        adapter.notifyDataSetChanged()
    }

}
