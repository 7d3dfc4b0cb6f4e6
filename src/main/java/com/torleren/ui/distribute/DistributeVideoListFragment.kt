/*
 * Paged list of distribution videos. onViewCreated sets up a linear list whose MultiTypeAdapter
 * shows the videos list. Its binder sends domain recommendations to a detail route and section
 * taps to PageNavigator. requestData loads one page in the lifecycle coroutine scope, resets the
 * counter and the list on refresh, and appends the rest. It also sets the activity title from the
 * response and turns load-more off once a page comes back empty.
 */
package com.torleren.ui.distribute

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.MainSectionBean
import com.torleren.component_main.MainApiHolder
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.util.PageNavigator
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.v9binding.MainSectionBeanBinder
import kotlinx.coroutines.launch

class DistributeVideoListFragment : ContentListNewApiFragment() {
    /**
     * Next page to request; it starts at 1 and advances as each request is built.
     */
    private var page = 1
    /**
     * The adapter wraps this same list, so it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private val videos = mutableListOf<Any>()

    override fun initConfig(config: ContentListNewApiFragment.NewApiConfig): ContentListNewApiFragment.NewApiConfig {
        return config.withOffset(3)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = MultiTypeAdapter(videos).also {
            it.register(
                MainSectionBean::class.java,
                object : MainSectionBeanBinder<MainSectionBean>() {
                    override fun onRecommendDomain(data: MainRecommendDomain) {
                        // Passes the tapped item as a Parcelable under the key "detail".
                        ARouter.getInstance().build("/v9domain/detail")
                            .withParcelable("detail", data).navigation()
                    }

                    override fun accept(data: MainSectionBean) {
                        PageNavigator.navigate(
                            requireContext(),
                            data.title,
                            data.cover,
                            data.page
                        )
                    }
                }
            )
        }
    }

    override fun requestData(isRefresh: Boolean) {
        CoroutineScopes.lifecycleScope(this).launch {
            if (isRefresh) {
                page = 1
            }

            // Post-increment sends the current page and then advances the counter. For example, a
            // refresh sends page 1 and leaves 2 for the next load-more. The counter moves on
            // before the result is known.
            val call = MainApiHolder.mainApi.fetchDistributeVideos(page = page++)
            val result = call.awaitLocalResult()

            // With a null result, the title and the list stay as they were.
            result?.let {
                this@DistributeVideoListFragment.activity?.title = it.title
                if (isRefresh) {
                    // Cleared only on refresh, so load-more pages append.
                    videos.clear()
                }
                videos.addAll(it.data)
                recyclerView.adapter?.notifyDataSetChanged()
            }

            // A null result or empty data gives false. For example, a page with 0 items stops
            // further load-more.
            setLoadMoreEnabled(!result?.data.isNullOrEmpty())
            // Runs on both the success and null paths.
            onRefreshComplete()

        }
    }
}
