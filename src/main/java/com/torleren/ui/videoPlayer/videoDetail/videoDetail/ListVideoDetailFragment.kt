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
import com.torleren.util.kotlin.coroutines.parallelLoad
import com.torleren.util.kotlin.coroutines.requireScopes
import io.reactivex.SingleSource
import kotlinx.coroutines.launch

class ListVideoDetailFragment : BaseListVideoDetailFragment() {

    override fun loadData(isRefresh: Boolean, callback: SingleSource<Boolean>?) {
        // With no detail loaded the coroutine returns early and finishLoad is never called.
        CoroutineScopes.lifecycleScope(this).launch {
            // 获取详情数据
            val detail = videoViewModel.detail.value ?: return@launch
            // 刷新
            if (isRefresh) {
                // The comment request uses the id of the detail read before this reset, so it does
                // not depend on the next detail value.
                videoViewModel.resetDetail()
                // 详情和首页评论都获取成功，则证明刷新成功了，否则刷新失败
                parallelLoad<VideoDetailInfo, VideoCommentInfo>(
                    { videoViewModel.detail.nextValue() },
                    { awaitLocalResult(ServiceLocator.apiJ1.comments(detail.id, 0)) },
                    { detailInfo, comments ->
                        if (detailInfo != null && comments != null) {
                            // 填充子item
                            adapter6.updateDetail(detailInfo)
                            // 填充评论信息
                            val hasMore = adapter6.updateComments(true, comments)
                            // 通知更新
                            adapter6.notifyDataSetChanged()
                            // Header, adapter and load-more state change only when both the detail
                            // and the first comment page arrive; otherwise finishLoad still ends
                            // the refresh with the old content.
                            header?.setVideoDetail(detailInfo)
                            header?.refresh()
                            updateLoadMore(hasMore)
                        }
                    }
                )
                // 结束
                finishLoad()
                // 不继续向下执行
                return@launch
            }
            // 加载多页
            awaitLocalResult(ServiceLocator.apiJ1.comments(detail.id, ContentListRefreshOldApiFragment.nextPageIndex(adapter6.currentCount(), 10)))?.let { data ->
                // 更新评论
                val hasMore = adapter6.updateComments(false, data)
                // 刷新
                adapter6.notifyDataSetChanged()
                // 更新更多加载
                updateLoadMore(hasMore)
            }
            // 结束
            finishLoad()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        videoViewModel.detail.observe(viewLifecycleOwner) {
            header?.setVideoDetail(it)
            header?.refresh()
            adapter6.updateDetail(it)
            adapter6.notifyDataSetChanged()
        }
    }
}
