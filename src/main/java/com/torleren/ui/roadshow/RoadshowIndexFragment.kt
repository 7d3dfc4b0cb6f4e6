/*
 * Shows the roadshow home list. Sections for an id from the launching intent are fetched, then
 * each section with a request URL gets its first page of items loaded in parallel. The result is
 * handed to RoadshowIndexBinding. Both binding and the scroll listener are lateinit and set in
 * onViewCreated, so requestData must not touch them before that. A search menu item starts with a
 * transparent icon, which the scroll listener reaches through a property reference, and
 * pull-to-refresh is gated by canChildScrollUp.
 */
package com.torleren.ui.roadshow

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.torleren.component_main.MainApiHolder
import com.torleren.component_main.R
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.getIntParam
import com.torleren.viewModel.marginTop
import com.torleren.widget.RecyclerViewScrollPositionOutOfIndexMenuVisibleListener
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class RoadshowIndexFragment : ContentListNewApiFragment() {

    override fun initConfig(config: NewApiConfig): NewApiConfig {
        return config
    }


    /**
     * Ignores loadMore and rebuilds the whole list on every call; load-more is switched off and
     * the refresh is completed even when the fetch returns null.
     */
    override fun requestData(loadMore: Boolean) {
        // 从定制的id中拿数据，缺省为 10
        val id = requireActivity().intent.getIntParam("id") ?: 10
        CoroutineScopes.lifecycleScope(this).launch {
            // Each section becomes a started Deferred, so the page fetches run at the same time,
            // and awaiting them in map order keeps the fetched section order; a null page result
            // becomes an empty list rather than dropping the section.
            val sections = MainApiHolder.mainApi.fetchRoadShowSections(id).awaitLocalResult()?.map {
                async {
                    it.request_url.let { requestUrl ->
                        if (requestUrl.isNullOrBlank()) it
                        else it.apply { data = MainApiHolder.mainApi.fetchMainSections(requestUrl, 1).awaitLocalResult() ?: listOf() }
                    }
                }.apply { start() }
            }?.map { it.await() }
            // A null section list leaves the current binding and threshold untouched.
            sections?.run {
                binding.setSections(this@run)
                // The threshold is read from the binding only after it holds the new sections.
                scrollMenuVisibleListener.setThreshold(binding.getTalkerIndex())
            }

            setLoadMoreEnabled(false)
            onRefreshComplete()
        }
    }

    /**
     * 搜索菜单项
     */
    private var search: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call, onCreateOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_search, menu)

        val item = menu.findItem(R.id.action_search)
        search = item
        if (item != null) {
            // mutate gives this item its own drawable state, so setting alpha to 0 hides only this
            // icon and not other users of the same drawable resource.
            item.icon = item.icon.mutate()
            item.icon.alpha = 0
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_search -> {
                ARouter.getInstance().build("/search/search").navigation()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * 滚动监听器，控制[Menu]样式和动画
     */
    private lateinit var scrollMenuVisibleListener: RecyclerViewScrollPositionOutOfIndexMenuVisibleListener
    private lateinit var binding: RoadshowIndexBinding


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned here because binding is lateinit and requestData reads it.
        binding = RoadshowIndexBinding(this, recyclerView)

        (swipeLayout as? SwipeRefreshLayout)?.also { swipeLayout -> // 指定列表能否继续上滚的判定
            recyclerView.also { recyclerView ->
                val gridLayoutManager = recyclerView.layoutManager as GridLayoutManager
                swipeLayout.setOnChildScrollUpCallback { parent, child ->
                    canChildScrollUp(gridLayoutManager, recyclerView, parent, child)
                }
            }
        }

        // ::search is a property reference, so the listener reads the menu item assigned later in
        // onCreateOptionsMenu rather than the null held now.
        scrollMenuVisibleListener = RecyclerViewScrollPositionOutOfIndexMenuVisibleListener(::search)
        recyclerView.addOnScrollListener(scrollMenuVisibleListener)
    }

    /**
     * [SwipeRefreshLayout] 判定是否还可以继续往上滚动（Y轴）
     *
     * @param gridLayoutManager 支持[GridLayoutManager]布局时，滚动判定
     * @param recyclerView      列表
     * @param swipeLayout       [SwipeRefreshLayout]
     * @param child             子视图
     * @return [Boolean] `true` 可以继续往上滚动，`false` 当前列表已无法继续往上滚动
     */
    private fun canChildScrollUp(gridLayoutManager: GridLayoutManager, recyclerView: RecyclerView, swipeLayout: SwipeRefreshLayout, child: View?): Boolean {
        // Returns false only when item 0 is fully visible and sits flush: top 24, marginTop 8,
        // paddingTop 16 gives 0, which lets the swipe layout start a refresh, while top 30 gives 6
        // and still counts as scrollable.
        return if (gridLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            (recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.let { itemView -> itemView.top - itemView.marginTop - recyclerView.paddingTop }?.let { it != 0 })
                    ?: true // 首个 ViewHolder 未在布局树中
        } else {
            true // 首个 Item 未完全可见
        }
    }
}
