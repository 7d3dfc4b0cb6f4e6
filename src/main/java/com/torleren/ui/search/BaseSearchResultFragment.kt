/*
 * Abstract base for search result list pages that fetches one page of results for the current
 * keyword and hot key id. requestData runs the subclass's suspend fetchSearchResult in a lifecycle
 * coroutine on the main dispatcher. It passes each non-null result to resultListener and then ends
 * the refresh. startSearch stores a new query, marks the loader as not loaded, and clears shown
 * results while the view exists. The refresh indicator is shown only when the fragment is resumed.
 */
package com.torleren.ui.search

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.torleren.bean.search.SearchResult
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.viewModel.setPaddingTop
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * 搜索结果 页面基类
 */
abstract class BaseSearchResultFragment : ContentListNewApiFragment() {

    //加载状态，重新搜索时置为未加载。
    private val loader = LoadedSetter()

    //搜索关键字。
    private var searchKey: String? = null

    /**
     * hot key id
     */
    private var hotKeyId: String? = null

    //页数
    private var page: Int = 1

    //结果监听
    var resultListener: SearchResultGridAdapter? = null

    override fun initConfig(config: NewApiConfig): NewApiConfig {
        return config.withEmptyContentClickBack(false).withOffset(3)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.setPaddingTop(20)
    }

    /**
     * With a null or empty keyword, nothing is fetched and the refresh is only ended, so a cleared
     * search leaves the list as startSearch emptied it.
     */
    override fun requestData(isRefresh: Boolean) {
        if (TextUtils.isEmpty(searchKey)) {
            onRefreshComplete()
            return
        }

        CoroutineScopes.lifecycleScope(this).launch(Dispatchers.Main) {
            // The page resets only on refresh. page++ passes the current value and then advances
            // it: a refresh sends 1, and the next load-more sends 2. The increment happens before
            // the result is known, so a null result also advances it.
            if (isRefresh) {
                page = 1
            }
            val result = fetchSearchResult(searchKey, hotKeyId, page++)
            // On a null result the listener and the load-more state stay unchanged, but
            // onRefreshComplete still runs below.
            if (result != null) {
                resultListener?.onSearchResult(isRefresh, result)

                // 加载更多是否可用。
                setLoadMoreEnabled(!result.isEmptyContent())
            }
            onRefreshComplete()
        }
    }

    /**
     * 加载数据。
     */
    abstract suspend fun fetchSearchResult(searchKey: String?, hotKeyId: String?, page: Int): SearchResult?

    /**
     * 重设数据。
     */
    fun startSearch(searchKey: String?, hotKeyId: String? = null) {
        this.searchKey = searchKey
        this.hotKeyId = hotKeyId
        loader.setLoaded(false)
        // recyclerView exists only while the fragment has a view, so clearing is skipped before
        // the view is created or after it is destroyed.
        if (view != null) {
            resultListener?.clear()
            recyclerView.adapter?.notifyDataSetChanged()
        }

        if (isResumed) {
            showRefresh(true)
        }
    }
}
