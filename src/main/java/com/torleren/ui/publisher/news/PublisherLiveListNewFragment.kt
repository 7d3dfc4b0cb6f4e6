/*
 * Shows a publisher's live broadcasts followed by its paged playback videos in one list, and opens
 * a detail screen on tap. requestData drives each load: it cancels the previous job, starts the
 * playback-page request on the IO dispatcher, and on refresh first fetches the live items on the
 * main thread while that request runs. It then waits for the videos, appends them, advances the
 * page counter and turns load-more on or off from the result. The adapter only exists after
 * onViewCreated, so results that arrive earlier are dropped by the null-safe calls.
 */
package com.torleren.ui.publisher.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.launcher.ARouter
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.LiveSpeechInfo
import com.torleren.component_list.R
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.liveDetail.list.LiveDetailStatus
import com.torleren.ui.main.ListPaddingUtil
import com.torleren.util.kotlin.coroutines.CoroutineScopes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PublisherLiveListNewFragment : ContentListNewApiFragment() {

    /**
     * Publisher id taken from the "id" argument in onCreate and sent with both the live and the
     * playback requests.
     */
    private var pid = 0
    /**
     * Next playback page to ask for. A refresh resets it to 1, and it is raised after every load,
     * even a failed one: a refresh loads page 1 and leaves it at 2.
     */
    private var page = 1
    private var adapter: PublisherNewsAdapter? = null
    /**
     * Holds the running load so a new request can cancel it, and so a stale page never reaches the
     * adapter.
     */
    private var loadJob: Job? = null

    /**
     * 最近一次成功加载直播列表的时间。
     */
    private var lastRefreshTime: Long = System.currentTimeMillis()

    override fun initConfig(config: ContentListNewApiFragment.NewApiConfig): ContentListNewApiFragment.NewApiConfig {
        // The requests use this class's own page counter, which starts at 1.
        return config.setSwipeEnabled(true).withOffset(5)
    }

    /**
     * Passes the same flag to the adapter so its footer matches the list state.
     */
    override fun setLoadMoreEnabled(enabled: Boolean) {
        super.setLoadMoreEnabled(enabled)
        adapter?.setLoadMoreEnabled(enabled)
    }


    override fun requestData(isRefresh: Boolean) {
        // Cancelling first keeps a refresh and a load-more from appending pages out of order.
        loadJob?.cancel()
        loadJob = CoroutineScopes.lifecycleScope(this@PublisherLiveListNewFragment)
            .launch(Dispatchers.Main) {
                if (isRefresh) page = 1
                // 在刷新时就尝试去请求视频数据！
                val videoDeferred = async(Dispatchers.IO) {
                    ServiceLocator.discoverApi.getLivePlayback(pid, page).awaitLocalResult()
                }
                videoDeferred.start()

                if (isRefresh) {
                    // 刷新时请求下直播.
                    ServiceLocator.discoverApi.getLiveAndSubscribe(pid, 1).awaitLocalResult()?.let {
                        lastRefreshTime = System.currentTimeMillis()
                        adapter?.setLiveItems(it)
                    }
                    // 无论直播结果是成功还是失败都回调刷新结束!
                    onRefreshComplete()
                    // 切换主列表的加载状态
                    loadState = 2
                }

                // 等待视频结果!
                val videoList = videoDeferred.await()
                // 若成功则更新视频的列表项!
                videoList?.let {
                    adapter?.addVideoItems(it)
                }

                page++
                // 分页更新
                setLoadMoreEnabled(!(videoList == null || videoList.isEmpty()))
                onRefreshComplete()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if the "id" argument is missing. newInstance always sets it.
        pid = arguments?.getInt("id")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_publisher_live_list_new,
        container,
        false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置RecyclerView的Padding
        ListPaddingUtil.applyDefaultPadding(recyclerView)
        // The adapter is built here because it needs the RecyclerView, which only exists once the
        // view is created.
        adapter =
            object : PublisherNewsAdapter(requireActivity(), recyclerView) {
                override fun onItemClick(info: LiveDetailInfo) {
                    // Clipped broadcasts open "/live/speech" with a LiveSpeechInfo copied from the
                    // detail, with the talker count set to 0 when talkers is null. All other items
                    // go to "/liveProxy/gateway" with the full LiveDetailInfo.
                    if (LiveDetailStatus.isClipped(info)) {
                        ARouter.getInstance().build("/live/speech")
                            .withParcelable("detail", LiveSpeechInfo(
                                info.id,
                                info.cover,
                                info.title,
                                info.summary,
                                info.times,
                                talkerNum = info.talkers?.size ?: 0,
                                begin_date = info.begin_time,
                            ))
                            .navigation()
                        return
                    }
                    ARouter.getInstance().build("/liveProxy/gateway")
                        .withParcelable("detail", info).navigation()
                }
            }
    }

    companion object Factory {

        @JvmStatic
        fun newInstance(pid: Int): PublisherLiveListNewFragment =
            PublisherLiveListNewFragment().apply {
                arguments = Bundle().apply {
                    putInt("id", pid)
                }
            }
    }
}
