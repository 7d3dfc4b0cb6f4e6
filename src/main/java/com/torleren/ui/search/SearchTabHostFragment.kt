/*
 * Runs the search screen: with no keyword it shows recommended searches, history and a "more
 * possibility" list, and with a keyword it shows a pager of result tabs. search() is the single
 * path for starting a query. It stores keyword and searchId, resets the pager, records history,
 * tells SearchActivity, and restarts every attached result fragment, while onAttachFragment hands
 * the same query to children attached later. Lifecycle order matters: onAttach creates the history
 * store and onCreateView sets viewBinding before onViewCreated binds anything. onResult lets a
 * child jump the pager to the tab for a search type.
 */
package com.torleren.ui.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import com.torleren.base.app.AppConstants
import com.torleren.base.app.ServiceLocator
import com.torleren.base.fragment.BaseFragment
import com.torleren.bean.search.SearchCommend
import com.torleren.component_list.R
import com.torleren.component_list.databinding.FragmentSearchTabHostBinding
import com.torleren.module.SearchCommendRepository
import com.torleren.module.SearchHistory
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.search.binder.RecommendBinder
import com.torleren.ui.search.binder.SearchRecommendBinder
import com.torleren.util.PageNavigator
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.view.FragmentInstancePagerAdapter
import com.torleren.view.asyncinflater.ViewBinderInjector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 搜索用Fragment
 *
 *  * [SearchRecommendBinder] 搜索推荐，单击进行搜索或跳转页面
 *  * [RecommendBinder] 搜索历史，单击进行搜索([search])
 */
class SearchTabHostFragment : BaseFragment(), SearchResultCallback {
    /**
     * Set in onCreateView; any use before that throws.
     */
    private lateinit var viewBinding: FragmentSearchTabHostBinding

    /**
     * Created in onAttach, so it exists before any view callback or search() call.
     */
    private lateinit var searchHistorySaver: SearchHistory

    /**
     * 当前搜索词
     */
    var keyword: String? = null
        /**
         * Only search() changes it.
         */
        private set

    /**
     * Passed to result fragments with the keyword; it is null for history taps and for searches
     * made without an id.
     */
    private var searchId: String? = null

    private fun loadCommends() {
        val ctx = context ?: return
        // The cached list is bound first for an immediate display, then the fetched list rebinds
        // over it. A null or empty fetch hides the section even if the cache had shown it.
        CoroutineScopes.viewScope(this).launch(Dispatchers.Main){
            bindCommends(ctx, SearchCommendRepository.getCachedCommends(ctx))
            bindCommends(ctx, SearchCommendRepository.fetchCommends(ctx))
        }
    }

    /**
     * 绑定推荐搜索
     */
    private fun bindCommends(context: Context, list: List<SearchCommend>?) = viewBinding.run{
        // The title and flexbox are shown or hidden together, both hidden for a null or empty
        // list.
        recommendFlexbox.isVisible = !list.isNullOrEmpty()
        recommendTitleText.isVisible = !list.isNullOrEmpty()
        // 绑定List<SearchCommend>
        ViewBinderInjector.injectSync(recommendFlexbox, list, object : SearchRecommendBinder() {
            override fun accept(commend: SearchCommend) {
                val page = commend.page
                // A commend with a blank page runs a search with its name and id. Otherwise it
                // opens commend.page through PageNavigator, and no search runs.
                if (page.isNullOrBlank()) {
                    search(commend.name, commend.id)
                } else {
                    PageNavigator.navigate(context, commend.name, "", commend.page)
                }
            }
        })
    }

    /**
     * 绑定历史搜索
     */
    private fun bindHistory() {
        // Returns when there is no view, because search() and clearHistory can call this outside
        // the view's lifetime.
        view ?: return
        val list = searchHistorySaver.searchHistory
        viewBinding.run {
            // Exactly one of the empty hint and the clear button is visible.
            historyEmptyText.isVisible = list.isEmpty()
            historyCleanText.isVisible = list.isNotEmpty()
            // 绑定List<String>
            ViewBinderInjector.injectSync(historyFlexbox, list, object : RecommendBinder() {
                override fun accept(keyword: String) = search(keyword)
            })
            // addRule overwrites the BELOW rule, so repeated calls only re-anchor the list below
            // whichever history view is showing.
            morePossibilityList.updateLayoutParams<RelativeLayout.LayoutParams> {
                if (list.isEmpty()) {
                    addRule(RelativeLayout.BELOW, historyEmptyText.id)
                } else {
                    addRule(RelativeLayout.BELOW, historyFlexbox.id)
                }
            }
        }
    }

    /**
     * 加载搜索结果并绑定到列表。
     */
    private fun loadSearchResult() {
        CoroutineScopes.viewScope(this).launch {
            // A null result leaves the list unbound.
            val result = ServiceLocator.getApi().getMorePossibility().awaitLocalResult() ?: return@launch
            viewBinding.run {
                morePossibilityList.setHasFixedSize(true)
                // A new SearchAllAdapter is built over morePossibilityList on each load.
                SearchAllAdapter(requireContext(), morePossibilityList).onSearchResult(true, result)
            }
        }
    }

    private fun showClearHistoryDialog(it: View) {
        // History is cleared only after OK is chosen; cancel closes the dialog.
        AlertDialog.Builder(it.context)
            .setMessage(R.string.search_placeHolder_historyClean_msg)
            .setPositiveButton(android.R.string.ok) { _, _ -> clearHistory() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun clearHistory() {
        searchHistorySaver.clear()
        searchHistorySaver.apply()
        // Rebinding shows the empty hint and re-anchors the list below it.
        bindHistory()
    }

    /**
     * For example, search("cat") selects tab 0, adds "cat" to history, restarts attached result
     * fragments, hides the hint and shows results. search("") rebinds history and shows the hint.
     * A keyword of "  " is not added to history, but since it is not empty the results stay
     * visible.
     */
    fun search(keyword: String?, searchId: String? = null) {
        this.keyword = keyword
        this.searchId = searchId

        viewBinding.run {
            contentPager.currentItem = 0

            if (!keyword.isNullOrBlank()) {
                searchHistorySaver.addSearchHistory(keyword)
            } else {
                bindHistory()
            }

            (requireActivity() as SearchActivity).setKeyword(keyword)
            // Reaches only children already attached; onAttachFragment covers later ones.
            childFragmentManager.fragments.forEach {
                when (it) {
                    is SearchResultFragment -> it.startSearch(keyword, searchId)
                    is SearchResultAllFragment -> it.startSearch(keyword, searchId)
                }
            }
            emptyHintScroll.isVisible = keyword.isNullOrEmpty()
            resultLayout.isVisible = !keyword.isNullOrEmpty()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        searchHistorySaver = SearchHistory(requireContext())
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        // A child attached later receives the current query, which is null before any search.
        when (childFragment) {
            is SearchResultFragment -> childFragment.startSearch(keyword, searchId)
            is SearchResultAllFragment -> childFragment.startSearch(keyword, searchId)
        }
    }

    override fun onResult(searchType: Int) {
        // Uses the same package test as onViewCreated, so indexes match the pager's pages. If
        // searchType matches the third config, index 2 selects page 2. With no match the index is
        // -1 and the page stays as it is.
        val pages = if (viewBinding.root.context.packageName !in AppConstants.LITE_HOST_PACKAGES) {
            SearchTabConfig.ALL_TABS
        } else {
            SearchTabConfig.LIVE_AND_COURSE
        }
        val index = pages.indexOfFirst {
            it.searchType == searchType
        }
        if (index >= 0) {
            viewBinding.contentPager.currentItem = index
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to container; the fragment system adds the root itself.
        viewBinding = FragmentSearchTabHostBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.run {
            historyCleanText.setOnClickListener { showClearHistoryDialog(it) }
            // These run after viewBinding is set, since each binds into it.
            loadCommends()
            bindHistory()
            loadSearchResult()
            val adapter = FragmentInstancePagerAdapter(childFragmentManager).apply {
                val pager = if (requireContext().packageName !in AppConstants.LITE_HOST_PACKAGES) {
                    SearchTabConfig.ALL_TABS
                } else {
                    SearchTabConfig.LIVE_AND_COURSE
                }
                // 添加分页并显示
                pager.forEach {
                    // Each tab's fragment comes from its config's createFragment factory.
                    addPage(Fragment::class.java, getString(it.title)) { it.createFragment() }
                }
            }

            contentPager.adapter = adapter
            // Keeps every page once created, so search() can reach all result fragments through
            // childFragmentManager.
            contentPager.offscreenPageLimit = adapter.count
            tabLayout.setViewPager(contentPager)
        }
    }
}
