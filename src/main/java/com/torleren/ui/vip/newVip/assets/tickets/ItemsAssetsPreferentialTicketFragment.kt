/*
 * Loads the tickets for one status page by page and shows them in a RecyclerView. requestData
 * works out a 1-based page index from how many items are already held, fetches that page and
 * passes it to onContentLoaded. onContentLoaded appends to the shared items list, or replaces it
 * on refresh, and creates the adapter on the first load. Subclasses change the rows by overriding
 * createAdapter and react to new data by overriding onContentLoaded.
 */
package com.torleren.ui.vip.newVip.assets.tickets

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.vip.newVip.assets.AssetsPreferentialSection
import com.torleren.component_list.R
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.util.kotlin.IntArgumentDelegate
import com.torleren.util.kotlin.PersistentStringDelegate
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import kotlinx.coroutines.launch

/**
 * 优惠券列表
 */
open class ItemsAssetsPreferentialTicketFragment : ContentListNewApiFragment() {
    val status: Int by IntArgumentDelegate(STATUS_KEY)
    val title: String by PersistentStringDelegate(TITLE_KEY)

    /**
     * The adapter is built over this same list, so changes made here show after
     * notifyDataSetChanged.
     */
    private val items = ArrayList<AssetsPreferentialSection>()
    fun getItems(): List<AssetsPreferentialSection> = items

    open fun createAdapter(contentList: List<Any>): RecyclerView.Adapter<*> {
        return MultiTypeAdapter(contentList).apply {
            register(
                AssetsPreferentialSection::class.java,
                PreferentialTicketBinder(status)
            )
        }
    }

    /**
     * 数据加载完成回调，单页结束可用于列表初始化
     */
    open fun onContentLoaded(refresh: Boolean, list: List<AssetsPreferentialSection>) {
        // 初始化数据，为了[requestData]实现[loadMore]，当[refresh]时需要将[items]清空
        if (refresh)
            items.clear()
        items.addAll(list)
        // The adapter is created on the first successful load, not in onViewCreated.
        if (recyclerView.adapter == null) {
            recyclerView.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = createAdapter(items)
            }
        } else {
            // 可能的情况是[refresh]，做一次全量刷新。
            recyclerView.adapter?.notifyDataSetChanged()
        }
    }


    override fun initConfig(config: ContentListNewApiFragment.NewApiConfig): ContentListNewApiFragment.NewApiConfig = config
        .setLoadMoreLayout(R.layout.assets_list_state_view)
        .setSwipeEnabled(true)
        .withOffset(5)
        .withEmptyContentClickBack(false)

    override fun requestData(refresh: Boolean) {
        CoroutineScopes.lifecycleScope(this).launch {
            val pageSize = PAGE_SIZE
            // A refresh always asks for page 1. Otherwise the next page is derived from items.size
            // through pageCount.
            val pageIndex = pageCount(if (refresh) 0 else items.size, pageSize)
            val list =
                ServiceLocator.getVipApi().getMyTickets(pageIndex, status, 1).awaitLocalResult()
            // A null result keeps the current items, turns load-more off because null counts as
            // empty, and still ends the refresh.
            if (null != list)
                onContentLoaded(refresh, list)
            setLoadMoreEnabled(list.orEmpty().size >= pageSize)
            onRefreshComplete()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the title in the empty-state text, if the layout has an emptyHint view.
        view.findViewById<TextView>(R.id.emptyHint)?.text = getString(R.string.empty_hint_assets, title)
    }

    companion object {
        const val STATUS_KEY = "key_status"
        const val TITLE_KEY = "title"

        const val PAGE_SIZE = 10
        /**
         * Returns the 1-based page after contentSize items: 0 gives 1 and 10 gives 2. A partial
         * last page adds 2, so 15 gives 3.
         */
        fun pageCount(contentSize: Int, pageSize: Int) =
            contentSize / pageSize + if (contentSize % pageSize > 0) 2 else 1

        fun newInstance(status: Int, title: String): ItemsAssetsPreferentialTicketFragment {
            val fragment = ItemsAssetsPreferentialTicketFragment()
            fragment.arguments = (fragment.arguments ?: Bundle()).apply {
                putInt(STATUS_KEY, status)
                putString(TITLE_KEY, title)
            }
            return fragment
        }
    }
}
