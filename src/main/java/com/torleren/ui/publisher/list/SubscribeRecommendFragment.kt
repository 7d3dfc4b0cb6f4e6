/*
 * Shows the publisher index as a swipe-to-refresh list. onViewCreated adds top padding, moves the
 * refresh spinner down and builds an anonymous PublisherIndexAdapter whose callbacks open routes,
 * navigate flashes and toggle follows. requestData then loads the index and a pinyin map in one
 * lifecycle-scoped coroutine and feeds both to the adapter before ending the refresh. adapter is
 * lateinit, so requestData must not run before onViewCreated has assigned it.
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
import com.torleren.bean.main.Flash
import com.torleren.bean.publisher.Publisher
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.component_list.R
import com.torleren.component_list.databinding.FragmentSubscribeRecommendBinding
import com.torleren.module.FollowRepository
import com.torleren.module.PublisherPinyinModule
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.main.ListPaddingUtil
import com.torleren.util.PageNavigator
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.DensityUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SubscribeRecommendFragment : ContentListNewApiFragment() {

    private val subscribeManager = FollowRepository()

    private lateinit var adapter: PublisherIndexAdapter

    private var page = 1

    override fun requestData(refresh: Boolean) {
        if (refresh) page = 1

        CoroutineScopes.lifecycleScope(this).launch {

            // Starts the pinyin load concurrently, so it overlaps the index request instead of
            // waiting for it.
            val pubLoadPinyinAsync = async { PublisherPinyinModule.loadPinyinMap(requireContext()) }
            // 加载索引列表
            ServiceLocator.discoverApi.publisherIndex.awaitLocalResult()?.let {
                // A null index result skips updateList and leaves the current rows untouched.
                adapter.updateList(it)
            }
            // 加载拼音索引
            pubLoadPinyinAsync.await()?.let {
                // Runs only after updateList has rebuilt the rows, because the await comes after
                // the index call.
                adapter.bindPublishers(it)
            }

            // Reached once both steps finish, even when either returned null, so the refresh
            // indicator ends unless the coroutine throws or is cancelled.
            onRefreshComplete()
        }
    }

    override fun initConfig(config: NewApiConfig): NewApiConfig =
        config
            .setLoadMoreLayout(0)
            .setSwipeEnabled(true)
            .setLoadMoreLayout(R.layout.list_state_view)
            .withOffset(20)

    private lateinit var binding: FragmentSubscribeRecommendBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSubscribeRecommendBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 添加顶部padding
        ListPaddingUtil.setPaddingOffsets(
            recyclerView,
            DensityUtils.dp2px(requireContext(), 42f),
            0
        )

        // Cast to the library's SwipeRefreshLayout type to reach its progress offset accessors.
        val swipeLayout = swipeLayout as SwipeRefreshLayout

        // Moves only the spinner start 27dp lower and keeps the end offset as it was.
        swipeLayout.setProgressViewOffset(
            false,
            swipeLayout.progressViewStartOffset + DensityUtils.dp2px(requireContext(), 27f),
            swipeLayout.progressViewEndOffset
        )

        // Created here because it needs binding.recyclerView and binding.indicatorGroup, which
        // exist only after onCreateView has inflated the binding.
        adapter = object : PublisherIndexAdapter(
            requireActivity(),
            binding.recyclerView,
            binding.indicatorGroup
        ) {
            override fun onFlashClick(flash: Flash) {
                PageNavigator.navigate(
                    this@SubscribeRecommendFragment.requireContext(),
                    flash.title,
                    flash.imge_url,
                    flash.page
                )
            }

            // Publisher and video clicks open routes and pass the tapped object as the "detail"
            // parcelable.
            override fun onPublisherClick(publisher: Publisher, view: View) {
                ARouter.getInstance().build("/publisher/videos").withParcelable("detail", publisher).navigation()
            }

            override fun onVideoClick(info: VideoDetailInfo) {
                ARouter.getInstance().build("/video/gateway").withParcelable("detail", info).navigation()
            }

            override fun onFollowClick(publisher: Publisher, onFinish: () -> Unit) {
                onFinish()
                // The follow toggle runs in the fragment's lifecycle scope, so its work is tied to
                // the fragment rather than to the adapter.
                CoroutineScopes.lifecycleScope(this@SubscribeRecommendFragment).launch {
                    subscribeManager.toggleFollow(publisher, requireContext())
                    onFinish()
                }
            }
        }
    }

}
