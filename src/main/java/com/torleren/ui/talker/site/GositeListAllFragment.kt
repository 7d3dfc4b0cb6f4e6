/*
 * Shows every site section in a vertical, paged list with pull-to-refresh and a load-more footer.
 * requestData fetches one page per call into items, which is the same list object the
 * MultiTypeAdapter reads. Each fetch therefore mutates items and then notifies the adapter. The
 * adapter is created lazily on the first non-null result, and setLoadMoreEnabled keeps the
 * wrapper's footer in step with the base fragment.
 */
package com.torleren.ui.talker.site

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.WrapperAdapters
import com.torleren.adapter.zhy.WrapperAdapter
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.main.ThumbSpeechSectionBean
import com.torleren.component_list.R
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.util.PageNavigator
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class GositeListAllFragment : ContentListNewApiFragment() {

    /**
     * Passed by reference into MultiTypeAdapter, so clearing or adding here changes what the list
     * shows once it is notified.
     */
    private val items = arrayListOf<ThumbSpeechSectionBean>()

    /**
     * Next page to request; a refresh resets it to 1, and every request advances it afterwards.
     */
    private var page: Int = 1

    @Suppress("UNCHECKED_CAST")
    private fun setupAdapter() {
        // Builds the adapter only on the first successful load; later loads reuse it and only
        // change items.
        if (recyclerView.adapter == null) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = createAdapter(items)
        }
    }

    override fun requestData(isRefresh: Boolean) {
        CoroutineScopes.lifecycleScope(this).launch(Dispatchers.Main) {
            if (isRefresh) {
                page = 1
            }
            val result = ServiceLocator.getMainApi().getSceneAll(page).awaitLocalResult()
            // A null result leaves items and the adapter untouched.
            if (result != null) {
                setupAdapter()
                if (isRefresh) {
                    items.clear()
                }
                items.addAll(result)
                recyclerView.adapter?.notifyDataSetChanged()
            }
            // A null or empty page turns load-more off; through the override, this also hides the
            // wrapper's footer.
            setLoadMoreEnabled(result.isNullOrEmpty().not())
            // Advances even after a null result, so a failed request for page 2 leaves page at 3.
            page++
            onRefreshComplete()
        }
    }

    /**
     * Before the first successful load there is no wrapper yet, so only the base fragment's flag
     * changes.
     */
    override fun setLoadMoreEnabled(enabled: Boolean) {
        super.setLoadMoreEnabled(enabled)
        (recyclerView.adapter as? WrapperAdapter)?.setHasMore(enabled)
    }

    private fun createAdapter(list: List<ThumbSpeechSectionBean>): RecyclerView.Adapter<*> {
        @Suppress("UNCHECKED_CAST")
        val adapter = WrapperAdapters.wrap(MultiTypeAdapter(list).apply {
            register(ThumbSpeechSectionBean::class.java, object : GoSiteThumbBinder() {
                override fun accept(bean: ThumbSpeechSectionBean) {
                    PageNavigator.navigate(requireContext(), bean.title, bean.cover, bean.page)
                }
            })
        }).apply {
            setLoadMoreView(R.layout.item_loading_more)
        }
        return adapter
    }

    var selectedCount: Int = 0

    override fun initConfig(config: ContentListNewApiFragment.NewApiConfig): ContentListNewApiFragment.NewApiConfig {
        return config.setSwipeEnabled(true)
                .withEmptyContentClickBack(false)
                .withOffset(5)
    }
}
