/*
 * Wires a collapsing search header to a list screen. Construction hooks the swipe refresh's
 * scroll-up check and hands the app bar, toolbar and refresh layout to a SearchBarAnimController
 * that follows the RecyclerView. It also binds header images from the cached navigation.
 * updateHeader positions the search bar from header sections, and scrollToTop expands the app bar
 * and scrolls the list.
 */
package com.torleren.ui.main.v9

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.torleren.bean.main.V9MainSection
import com.torleren.component_main.databinding.FragmentMainV9CollapsedSearchBarBinding
import com.torleren.component_main.databinding.ItemMainV9SearchBinding
import com.torleren.module.MainNavigationBinder
import com.torleren.module.MainV9NavigationCache
import com.torleren.ui.main.ScrollToTopListener
import com.torleren.util.kotlin.scrollToTop
import com.torleren.viewModel.marginTop

/**
 * 顶部搜索栏控制逻辑
 */
class V9CollapsedSearchBarController(
    host: Fragment,
    private val appBar: AppBarLayout,
    collapsingToolbarLayout: CollapsingToolbarLayout,
    ivIcon: ImageView,
    ivHeaderImg: ImageView,
    includeSearch: ItemMainV9SearchBinding,
    refreshLayout: SwipeRefreshLayout,
    private val recyclerView: RecyclerView
) : ScrollToTopListener {
    companion object {
        /**
         * This returns false, allowing refresh, only when item 0 is fully visible and sits flush
         * with the list top. For example, with top 24, top margin 8 and paddingTop 16, the result
         * is 0, so refresh is allowed. Every other case blocks refresh.
         */
        private fun canChildScrollUp(
            manager: LinearLayoutManager,
            v9CollapsedSearchBarController: V9CollapsedSearchBarController,
            @Suppress("UNUSED_PARAMETER") parent: SwipeRefreshLayout,
            @Suppress("UNUSED_PARAMETER") child: View?
        ): Boolean {
            val findFirstVisibleItemPosition = manager.findFirstCompletelyVisibleItemPosition()
            val position = 0
            return when {
                //列表第一条完全可见时，判断它是否已贴顶
                findFirstVisibleItemPosition == position -> {
                    return v9CollapsedSearchBarController.recyclerView.findViewHolderForAdapterPosition(
                        position
                    )?.let { viewHolder ->
                        val paddingTop = viewHolder.itemView.top - viewHolder.itemView.marginTop -
                                v9CollapsedSearchBarController.recyclerView.paddingTop
                        paddingTop != 0
                    } ?: true
                }
                else -> true
            }
        }
    }

    /**
     * This is declared before init, so it is already set when init uses it.
     */
    private val searchBarAnimController = SearchBarAnimController(includeSearch)

    init {
        // Any layout manager other than LinearLayoutManager makes this cast throw.
        val manager = recyclerView.layoutManager as LinearLayoutManager
        refreshLayout.setOnChildScrollUpCallback { parent, view ->
            canChildScrollUp(manager, this, parent, view)
        }
        searchBarAnimController.bindAppBar(appBar, collapsingToolbarLayout, refreshLayout)
        searchBarAnimController.attachScrollListener(true, recyclerView)
        MainNavigationBinder.bindNavigation(
            mainNavigation = MainV9NavigationCache.getNavigation(host.requireContext()),
            owner = host.viewLifecycleOwner,
            ivIcon = ivIcon,
            ivHeaderImg = ivHeaderImg
        )
    }

    constructor(host: Fragment, viewBinding: FragmentMainV9CollapsedSearchBarBinding) : this(
        host,
        viewBinding.appBar,
        viewBinding.collapsingToolbarLayout,
        viewBinding.ivIcon,
        viewBinding.ivHeaderImg,
        viewBinding.includeSearch,
        viewBinding.baseListSwipe,
        viewBinding.baseListRecyclerView
    )

    fun updateHeader(header: List<V9MainSection>): Boolean {
        // For view types [1, 6, 3] the index is 1 and the method returns false. An empty list
        // gives -1 with the default section.
        val searchBarIndex = header.indexOfFirst { it.view_type == 6 }
        val searchBarSection = header.firstOrNull { it.view_type == 6 }
            ?: SearchBarAnimController.defaultSection
        searchBarAnimController.updatePosition(searchBarIndex, searchBarSection)
        // true only when the search section is first in the header.
        return searchBarIndex == 0
    }

    override fun scrollToTop() {
        // The app bar is expanded as well, because scrolling the list alone does not reopen it.
        appBar.setExpanded(true)
        recyclerView.scrollToTop()
    }
}
