/*
 * Lists the videos the user has bought, one page at a time, as the second tab of the purchases
 * screen. The base list fragment calls requestPage for each page and gets the results back through
 * the success and error consumers. Rows are bound by VideoItemListener, whose clicks route either
 * to the video or to the domain page of a tag.
 */
package com.torleren.ui.my.bought

import io.reactivex.functions.Consumer
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment
import com.sydara.contentlistfragment.library.BaseDiffCallback
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.video.BoughtVideoInfo
import com.torleren.component_list.R
import com.torleren.util.diffCallback.IdDiffCallback
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.widget.ListStateView
import io.reactivex.SingleSource
import kotlinx.coroutines.launch
import retrofit2.await
import com.sydara.contentlistfragment.library.PageResult

/**
 * 已购视频列表Fragment
 */
class BoughtVideoFragment : BaseContentListOldApiFragment<BoughtVideoInfo>() {

    public override fun requestPage(
        refresh: Int?,
        offset: Int?,
        page: Int,
        takeUntil: SingleSource<Boolean>,
        success: Consumer<PageResult<List<BoughtVideoInfo>>>,
        error: Consumer<Throwable>
    ) {
        // Runs in the fragment's lifecycle scope: it fetches 20 items for the requested page,
        // awaits the Retrofit call, and passes the result to success or any exception to error.
        CoroutineScopes.lifecycleScope(this).launch {
            try {
                success.accept(
                    ServiceLocator.userApiService.fetchBoughtVideos(
                        page,
                        20
                    ).await()
                )
            } catch (e: Exception) {
                error.accept(e)
            }
        }
    }


    /**
     * The footer is list_state_view, which the cast in onLoadMoreViewCreated depends on; diff
     * updates are switched on.
     */
    public override fun initConfig(config: BaseContentListOldApiFragment.ListConfig): BaseContentListOldApiFragment.ListConfig =
        config.setLoadMoreFooterLayout(R.layout.list_state_view).setUseDiff(true).setLoadOnResume()

    /**
     * The empty state tells the user they have not bought any videos yet.
     */
    public override fun onLoadMoreViewCreated(view: View) {
        (view as ListStateView).setEmptyState(0, "您还没有购买视频")
    }

    override fun diffCallback(oldList: List<BoughtVideoInfo>, newList: List<BoughtVideoInfo>): BaseDiffCallback<BoughtVideoInfo> =
        IdDiffCallback(oldList, newList)

    /**
     * BoughtVideoInfo is the only registered type, so every row is bound by a new
     * VideoItemListener.
     */
    public override fun newAdapter(receiver: List<BoughtVideoInfo>): RecyclerView.Adapter<*> =
        MultiTypeAdapter(receiver).apply { register(BoughtVideoInfo::class.java, VideoItemListener()) }

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(requireContext())

    class VideoItemListener : BoughtVideoBinder() {
        override fun onDomainClick(domain: MainRecommendDomain) {
            ARouter.getInstance().build("/v9domain/detail").withParcelable("detail", domain).navigation()
        }

        override fun onItemClick(info: BoughtVideoInfo) {
            // Opens the video route and passes the item's id as an int extra.
            ARouter.getInstance().build("/video/gateway").withInt("id", info.id).navigation()
        }

    }
}
