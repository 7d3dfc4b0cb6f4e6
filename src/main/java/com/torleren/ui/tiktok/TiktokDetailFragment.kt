/*
 * Shows a single item, fetched by the integer "id" extra from the launching activity's intent, as
 * a one-page list.
 */
package com.torleren.ui.tiktok

import io.reactivex.functions.Consumer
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
        page: Int, success: Consumer<PageResult<List<TikTokVideoInfo>>>, error: Consumer<Throwable>
    ) {
        // If the extra is missing, 0 is sent as the id.
        val id = requireActivity().intent.getIntParam("id") ?: 0
        lifecycleScope.launch {
            // A null result is reported through success as NetResult(-1), not through the error
            // consumer.
            ServiceLocator.api.getGoldenSentenceDetails(id).awaitLocalResult()
                ?.let { success.accept(NetResult.create(listOf(it))) }
                ?: success.accept(NetResult(-1))
            // Runs after either outcome, so the list never asks for a second page.
            setLoadMoreEnabled(false)
        }
    }
}
