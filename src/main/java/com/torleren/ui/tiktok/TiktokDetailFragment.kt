package com.torleren.ui.tiktok

import a7.g_2
import com.torleren.bean.result.NetResult
import com.torleren.bean.video.TikTokVideoInfo
import com.torleren.base.app.ServiceLocator
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.base.tiktok.BaseTikTokVideoFragment
import androidx.lifecycle.lifecycleScope
import com.torleren.util.kotlin.getIntParam
import com.sydara.contentlistfragment.library.PageResult
import kotlinx.coroutines.launch

class TiktokDetailFragment : BaseTikTokVideoFragment() {

    override fun requestPage(
        page: Int, success: g_2<PageResult<List<TikTokVideoInfo>>>, error: g_2<Throwable>
    ) {
        // A missing "id" extra falls back to 0, which is still requested.
        val id = requireActivity().intent.getIntParam("id") ?: 0
        lifecycleScope.launch {
            ServiceLocator.api.tikTokVideoDetail(id).awaitLocalResult()
                ?.let { success.accept(NetResult.create(listOf(it))) }
                ?: success.accept(NetResult(-1))
            // The detail view shows a single item, so paging stops.
            setLoadMoreEnabled(false)
        }
    }
}
