/*
 * Hosts a swipe-refreshable, paged list of subscribed publishers in a StickyPublisherListAdapter
 * built over the binding's stickyLayout. onCreateView inflates the views, and onViewCreated pads
 * the list, shifts the refresh spinner and creates the adapter. requestData then fetches pages
 * using the current page number and hands them to the adapter. Item and video clicks go to ARouter
 * paths, and follow clicks go to FollowRepository.
 */
package com.torleren.ui.publisher.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.sydara.contentlistfragment.widget.SwipeRefreshLayout
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.publisher.Publisher
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.component_list.databinding.FragmentMySubscribeBinding
import com.torleren.module.FollowRepository
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.main.ListPaddingUtil
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.widget.ListStateView
import com.torleren.util.DensityUtils
import kotlinx.coroutines.launch

open class MySubscribeFragment : ContentListNewApiFragment() {

    /**
     * Assigned only in onViewCreated; requestData reads it, so a request made before then throws.
     */
    lateinit var publisherAdapter: StickyPublisherListAdapter
    private val repository = FollowRepository()

    /**
     * Next page to request; reset to 1 on refresh and advanced after each non-null result.
     */
    private var page = 1

    /**
     * The cast needs the root of the load-more layout to be a ListStateView, which the layout set
     * last in initConfig supplies.
     */
    override fun onLoadMoreViewCreated(loadMore: View) {
        super.onLoadMoreViewCreated(loadMore)
        (loadMore as ListStateView).setEmptyState(0, "笃实好学的您，还未订阅专栏号哦~\n在专栏号头像后点击“+订阅”即可订阅该专栏号")
    }

    override fun requestData(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        }
        CoroutineScopes.lifecycleScope(this).launch {
            // 我订阅的列表
            ServiceLocator.discoverApi.getSubscribeLists(page, 2).awaitLocalResult()?.let {
                publisherAdapter.setPublishers(it, isRefresh)
                page++
            }
            onRefreshComplete()
        }
    }

    override fun initConfig(config: ContentListNewApiFragment.NewApiConfig): ContentListNewApiFragment.NewApiConfig {
        return config
            .setLoadMoreLayout(0)
            .setSwipeEnabled(true)
            .setLoadMoreLayout(com.torleren.component_list.R.layout.list_state_view)
            .withOffset(20)
    }

    /**
     * Set in onCreateView; onViewCreated needs it for stickyLayout.
     */
    private lateinit var viewBinding: FragmentMySubscribeBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentMySubscribeBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ListPaddingUtil.setPaddingOffsets(
            recyclerView,
            DensityUtils.dp2px(requireContext(), 42f),
            0
        )
        (swipeLayout as SwipeRefreshLayout).apply {
            // The spinner's start offset moves 27dp further down; the end offset is kept.
            setProgressViewOffset(
                false,
                progressViewStartOffset + DensityUtils.dp2px(requireContext(), 27f),
                progressViewEndOffset
            )
        }

        publisherAdapter = object : StickyPublisherListAdapter(
            recyclerView, viewBinding.stickyLayout
        ) {

            override fun onItemClick(item: Publisher, view: View) {
                // The tapped Publisher is sent as the "detail" parcelable to /publisher/videos;
                // /video/gateway receives a VideoDetailInfo under the same key.
                ARouter.getInstance().build("/publisher/videos").withParcelable("detail", item).navigation()
            }

            override fun onVideoClick(videoInfo: VideoDetailInfo) {
                ARouter.getInstance().build("/video/gateway").withParcelable("detail", videoInfo).navigation()
            }

            override fun onFollowClick(publisher: Publisher, onFinish: () -> Unit) {
                CoroutineScopes.lifecycleScope(this@MySubscribeFragment).launch {
                    onFinish()
                    repository.toggleFollow(publisher, requireContext())
                    onFinish()
                }
            }
        }
    }

}
