/*
 * Shows a paged list of live-exchange tickets for one status and loads more as the user scrolls.
 * requestData fetches a page in a lifecycle coroutine and passes the rows to applySections.
 * applySections appends them to the shared sections list, which the MultiTypeAdapter reads
 * directly. Status and title come from the arguments set by newInstance, so fragments must be
 * built through it.
 */
package com.torleren.ui.vip.newVip.assets.liveExchange

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.vip.newVip.assets.AssetsPreferentialSection
import com.torleren.component_list.R
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.util.PageNavigator
import com.torleren.util.kotlin.IntArgumentDelegate
import com.torleren.util.kotlin.PersistentStringDelegate
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import kotlinx.coroutines.launch

open class LiveExchangePreferentialFragment : ContentListNewApiFragment() {
    /**
     * 已兑换/已过期/未兑换
     */
    private val statusDelegate = IntArgumentDelegate(STATUS_KEY)
    /**
     * Reads the title stored under TITLE_KEY, which newInstance writes and the empty hint shows.
     */
    private val titleDelegate = PersistentStringDelegate(TITLE_KEY)

    val status: Int by statusDelegate
    val title: String by titleDelegate

    /**
     * The adapter is built on this same list, so changes to it show after notifyDataSetChanged.
     */
    val sections = mutableListOf<AssetsPreferentialSection>()

    override fun requestData(isRefresh: Boolean) {
        CoroutineScopes.lifecycleScope(this).launch {
            // A refresh asks for page 0. A load-more derives the index from how many rows are
            // already held.
            val pageIndex = if (isRefresh) {
                0
            } else {
                computePageCount(sections.size, PAGE_SIZE)
            }
            val request = ServiceLocator.vipApi.getMyTickets(pageIndex, status, 5)
            val datas: List<AssetsPreferentialSection>? = request.awaitLocalResult()
            // A null result leaves the list untouched. Load-more is then disabled, and the refresh
            // still completes.
            datas?.apply { applySections(isRefresh, this) }
            // Load-more stays on only when the page returned at least PAGE_SIZE (10) rows. A
            // shorter page is taken as the last one.
            setLoadMoreEnabled((datas?.size ?: 0) >= PAGE_SIZE)
            onRefreshComplete()
        }
    }

    override fun initConfig(config: ContentListNewApiFragment.NewApiConfig): ContentListNewApiFragment.NewApiConfig {
        return config.setLoadMoreLayout(R.layout.assets_list_state_view)
                .setSwipeEnabled(true)
                .withOffset(5)
                .withEmptyContentClickBack(false)
    }

    /**
     * 应用数据列表
     */
    open fun applySections(isRefresh: Boolean, sections: List<AssetsPreferentialSection>) {
        // The parameter shadows the field, so this.sections names the list the adapter holds.
        if (isRefresh) {
            this.sections.clear()
        }
        this.sections.addAll(sections)
        // The adapter and layout manager are made once, on the first data. After that only a
        // change notice is sent.
        if (recyclerView.adapter == null) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = MultiTypeAdapter(this.sections).also { adapter ->
                adapter.register(AssetsPreferentialSection::class.java, object : PreferentialLiveExchangeBinder(status) {
                    override fun onItemClick(section: AssetsPreferentialSection) {
                        PageNavigator.navigate(requireContext(), section.title, "", section.page)
                    }
                })
            }
        } else {
            recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hint is set only if the layout has an emptyHint view, and it puts the tab title into
        // the empty message.
        view.findViewById<TextView>(R.id.emptyHint)?.apply {
            text = getString(com.torleren.component_list.R.string.empty_hint_assets, title)
        }
    }

    companion object {
        const val TITLE_KEY = "title"

        const val STATUS_KEY = "key_status"

        const val PAGE_SIZE = 10

        /**
         * @param dataSize 当前数量
         * @return [Int]
         */
        fun computePageCount(dataSize: Int, pageSize: Int): Int =
            dataSize / pageSize + 1 + (if (dataSize % pageSize > 0) 1 else 0)

        /**
         * 构建fragment
         * @param status 已兑换/已过期/未兑换（0 未兑换 , 1已兑换 , 2 已过期）
         * @param title String
         */
        fun newInstance(status: Int, title: String): LiveExchangePreferentialFragment {
            return LiveExchangePreferentialFragment().apply {
                // A new fragment has no arguments yet, so a new Bundle is made and both keys are
                // put in it.
                arguments = (arguments ?: Bundle()).apply {
                    putInt(STATUS_KEY, status)
                    putString(TITLE_KEY, title)
                }
            }
        }
    }
}
