/*
 * Holds one live's detail in LiveData, seeded from the intent's detail extra and refreshed by
 * loadData, which fetches the VIP status and the live detail in parallel and merges them.
 */
package com.torleren.ui.videoPlayer.liveDetail.livedata

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.videoPlayer.livedata.VideoDataSource
import com.torleren.util.kotlin.coroutines.loadInParallel

class LiveDetailDataSource(intent: Intent) : VideoDataSource<LiveDetailInfo> {

    override val liveData = MutableLiveData<LiveDetailInfo>()

    /**
     * Runs during construction, so a source built from an intent without the extra throws before
     * it can be used.
     */
    init {
        loadDetail(liveData, intent)
    }

    override suspend fun loadData() {
        return loadInParallel({
            ServiceLocator.userManager.getVipMemberInfo()
        }, {
            // Throws if liveData holds no value. A null info below keeps the previous value.
            ServiceLocator.apiService.getLiveDetail(liveData.value!!.id).awaitLocalResult()
        }) { bean, info ->
            info?.vipstatus = bean.vipstatus
            if (info != null) liveData.value = info
        }
    }

    override fun handleIntent(intent: Intent) {
        loadDetail(liveData, intent)
    }

    private fun loadDetail(data: MutableLiveData<LiveDetailInfo>, intent: Intent) {
        val detail: LiveDetailInfo =
            intent.getParcelableExtra("detail") ?: throw IllegalArgumentException("在intent中必须要有一个名为 detail 的详情信息")
        data.value = detail
    }
}
