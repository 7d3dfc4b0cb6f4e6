/*
 * Runs keyword searches within one column and feeds each page of results into a
 * PublisherSearchBase list. applySearch stores the keyword, filter and column, then starts a
 * refresh. requestData cancels any running search, fetches one page on the main dispatcher, hands
 * it to the adapter, advances the page and sets load-more from the response. The adapter is
 * created in onViewCreated, so requestData must not run before the view exists.
 */
package com.torleren.ui.publisher.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.search.SearchResultDetail
import com.torleren.bean.video.LiveSpeechInfo
import com.torleren.component_list.databinding.FragmentPublisherSearchBinding
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PublisherSearchFragment : ContentListNewApiFragment() {
    val searchKey: String? get() = this.mSearchKey
    private var mSearchKey: String? = null
    private var mFilterKey: String? = null
    private var columnId: Int = 0

    /**
     * The columnId passed here replaces the one read from arguments in onCreate. With a null or
     * empty keyword, no request is made and only the activity's keyword is updated.
     */
    fun applySearch(searchKey: String?, filterKey: String? = null, columnId: Int) {
        this.columnId = columnId
        mSearchKey = searchKey
        mFilterKey = filterKey
        if (searchKey.isNullOrEmpty().not()) {
            vb.swipeRefresh.setEnableRefresh(true)
            requestData(true)
        }
        (requireActivity() as PublisherSearchActivity).setKeyword(searchKey)
    }


    private var mSearchJob: Job? = null
    private var page: Int = 1
    override fun requestData(isRefresh: Boolean) {
        val searchKey = searchKey
        if (searchKey.isNullOrEmpty()) {
            // Pull-to-refresh is allowed only while a keyword is set.
            vb.swipeRefresh.setEnableRefresh(false)
        } else {
            vb.swipeRefresh.setEnableRefresh(true)
            // Cancelling the previous job stops an older, slower response from being shown after a
            // newer one.
            mSearchJob?.cancel()
            mSearchJob = CoroutineScopes.lifecycleScope(this).launch(Dispatchers.Main) {
                // A refresh resets paging and clears the list before the request, so page 1
                // replaces earlier results instead of adding to them.
                if (isRefresh) {
                    page = 1
                    mAdapterSearchResult.reload()
                }
                val result = ServiceLocator.discoverApi().searchVideos(columnId, searchKey, page).awaitLocalResult()
                result?.let {
                    lastRefreshTime = System.currentTimeMillis()
                    mAdapterSearchResult.onSearchResult(isRefresh, it)
                }
                // The page advances after every finished request, whatever the result, so the
                // load-more after page 1 asks for page 2.
                page++
                // Load more is only offered for the recommended videos shown when nothing was found
                if (result != null && result.isEmptyContent()) {
                    if (result.video.isNullOrEmpty()) {
                        setLoadMoreEnabled(false)
                    } else {
                        setLoadMoreEnabled(true)
                    }
                } else {
                    setLoadMoreEnabled(false)
                }
                onRefreshComplete()
            }
        }
    }

    override fun setLoadMoreEnabled(enabled: Boolean) {
        super.setLoadMoreEnabled(enabled)
        // The base fragment and the wrapper's footer get the same flag, so the two stay in step.
        mAdapterSearchResult.setLoadMoreEnabled(enabled)
    }

    override fun initConfig(config: ContentListNewApiFragment.NewApiConfig): ContentListNewApiFragment.NewApiConfig {
        return config.setLoadMoreLayout(0)
            .setSwipeEnabled(true)
            .withEmptyContentClickBack(false)
            .withOffset(20)
    }


    private lateinit var vb: FragmentPublisherSearchBinding
    private lateinit var mAdapterSearchResult: PublisherSearchBase
    private var lastRefreshTime: Long = System.currentTimeMillis()

    companion object {
        fun newInstance(columnId: Int): PublisherSearchFragment {
            val fragment = PublisherSearchFragment()
            val arguments = Bundle()
            arguments.putInt("columnId", columnId)
            fragment.setArguments(arguments)
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance always puts the column id in the arguments, and without it the non-null
        // assertion throws.
        columnId = arguments?.getInt("columnId")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vb = FragmentPublisherSearchBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapterSearchResult = object : PublisherSearchBase(vb, requireActivity()) {
            override fun onDetailFollowClick(detail: SearchResultDetail) {
                // Items whose action is "clipped" open the speech screen with a LiveSpeechInfo
                // built from the detail. All others open the live gateway by id.
                if ("clipped" == detail.action) {
                    ARouter.getInstance().build("/live/speech")
                        .withParcelable("detail", LiveSpeechInfo(detail.id, detail.cover, detail.title, detail.summary)).navigation()
                } else {
                    ARouter.getInstance().build("/liveProxy/gateway").withInt("id", detail.id).navigation()
                }
            }

            override fun onDetailTitleClick(detail: SearchResultDetail) {
                ARouter.getInstance().build("/video/gateway").withInt("id", detail.id).navigation()
            }
        }
    }
}
