/*
 * Shows two tabs in a pager, each a list fragment that differs only in the arguments it passes to
 * getLiveList. Paging, loading and item clicks all come from BaseForwardListUiFragment. Each tab
 * is registered with its fragment class, a title and a factory lambda.
 */
package com.torleren.ui.liveDetail.list

import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.TabPagerActivity
import com.torleren.bean.result.NetResult
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.retrofitUtil.MainApi
import com.torleren.view.FragmentInstancePagerAdapter
import io.reactivex.Single

/**
 * 全部直播列表，分为“直播”和“回放”两页
 */
@Route(path = "/liveList/allLiveListTab")
class AllLiveListTabActivity : TabPagerActivity<FragmentInstancePagerAdapter>() {

    /**
     * Backs the second tab, "回放", and differs from LivingFragment only in passing 2 as the last
     * argument.
     */
    class LiveFragment : BaseForwardListUiFragment() {

        override fun fetchLiveList(netApi: MainApi, page: Int): Single<NetResult<List<LiveDetailInfo>>> {
            return netApi.getLiveList(0, page, 2)
        }
    }

    class LivingFragment : BaseForwardListUiFragment() {

        override fun fetchLiveList(netApi: MainApi, page: Int): Single<NetResult<List<LiveDetailInfo>>> {
            // 最后一个参数区分直播(1)与回放(2)
            return netApi.getLiveList(0, page, 1)
        }
    }

    /**
     * Tabs appear in the order of the addPage calls, so LivingFragment is first and LiveFragment
     * second.
     */
    override fun createAdapter(): FragmentInstancePagerAdapter {
        return FragmentInstancePagerAdapter(supportFragmentManager).apply {
            addPage(LivingFragment::class.java, "直播") { LivingFragment() }
            addPage(LiveFragment::class.java, "回放") { LiveFragment() }
        }
    }
}
