/*
 * Fills a video detail list in one of two ways. A refresh reloads the detail through the view
 * model and fetches the first comment page at the same time. A load-more appends the next comment
 * page. Both paths run in a lifecycle coroutine and always end with onRefreshComplete, even when
 * nothing was loaded. Separately, every value the view model's live data emits is pushed into the
 * header and the adapter's recommend items.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoDetail

import com.torleren.util.kotlin.coroutines.CoroutineScopes
import android.os.Bundle
import android.view.View
import androidx.lifecycle.nextValue
import com.sydara.contentlistfragment.library.ContentListRefreshOldApiFragment
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.video.VideoCommentInfo
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.util.kotlin.coroutines.loadInParallel
import io.reactivex.SingleSource
import kotlinx.coroutines.launch

class ListVideoDetailFragment : BaseListVideoDetailFragment() {

    override fun loadData(isRefresh: Boolean, callback: SingleSource<Boolean>) {
        // With no detail loaded the coroutine ends the refresh and returns early.
        CoroutineScopes.lifecycleScope(this).launch {
            // 获取详情数据
            val detail = videoViewModel.liveData.value ?: run {
                // Without a detail there is no video id for the comment request, so the refresh
                // indicator is stopped and nothing loads.
                onRefreshComplete()
                return@launch
            }
            // 刷新
            if (isRefresh) {
                // This is started before nextValue is awaited below, so the detail the reload
                // produces is what the first parallel lambda receives.
                videoViewModel.loadData()
                // 详情和首页评论都获取成功，则证明刷新成功了，否则刷新失败
                loadInParallel<VideoDetailInfo?, VideoCommentInfo?>(
                    { videoViewModel.liveData.nextValue() },
                    { ServiceLocator.getVideoApi().getComments(detail.id, 0).awaitLocalResult() },
                    { detailInfo, comments ->
                        if (detailInfo != null && comments != null) {
                            // 填充子item
                            detailAdapter.updateRecommend(detailInfo)
                            // 填充评论信息
                            val hasMore = detailAdapter.appendComments(true, comments)
                            // 通知更新
                            detailAdapter.notifyDataSetChanged()
                            header?.videoDetail = detailInfo
                            header?.refresh()
                            // The value returned by appendComments(true, ...) decides whether
                            // further comment pages may be requested.
                            setLoadMoreEnabled(hasMore)
                        }
                    }
                )
                // 结束
                onRefreshComplete()
                // 不继续向下执行
                return@launch
            }
            // 加载多页
            ServiceLocator.getVideoApi().getComments(detail.id, ContentListRefreshOldApiFragment.calculatePageCount(detailAdapter.countComments(), 10)).awaitLocalResult()?.let { data ->
                // 更新评论
                val hasMore = detailAdapter.appendComments(false, data)
                // 刷新
                detailAdapter.notifyDataSetChanged()
                // 更新更多加载
                setLoadMoreEnabled(hasMore)
            }
            // 结束
            onRefreshComplete()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This fires for every detail emission, including the one loadData causes during a
        // refresh. So the header and recommend items are set here too, before the parallel
        // callback sets them again.
        videoViewModel.liveData.observe(viewLifecycleOwner) {
            header?.videoDetail = it
            header?.refresh()
            detailAdapter.updateRecommend(it)
            detailAdapter.notifyDataSetChanged()
        }
    }
}
