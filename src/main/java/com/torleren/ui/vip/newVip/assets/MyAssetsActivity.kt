/*
 * Fetches the asset tab sections from the VIP API when the activity is created. It then builds one
 * pager page for each section whose id is 1 to 5 and binds the tab strip to that pager. Each page
 * gets a provider lambda, and that lambda maps the section id to a concrete fragment class. The
 * options menu adds one entry that routes to the gift-friend screen.
 */
package com.torleren.ui.vip.newVip.assets

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.vip.newVip.assets.AssetsTitleSection
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityMyAssetsBinding
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.vip.newVip.assets.giveAway.AssetsGiveAwayFragment
import com.torleren.ui.vip.newVip.assets.liveExchange.AssetsLiveExchangeTicketFragment
import com.torleren.ui.vip.newVip.assets.tickets.AssetsTicketsFragment
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.view.FragmentInstancePagerAdapter
import kotlinx.coroutines.launch

/**
 * 我的资产
 */
@Route(path = "/vip/myAssets")
class MyAssetsActivity : BaseActivity() {

    /**
     * These are section ids as the server sends them. Only 1 to 5 get a page, so a section with id
     * 0 or above 5 is dropped.
     */
    companion object {
        const val TAB_INDEX_0 = 0
        const val TAB_INDEX_1 = 1
        const val TAB_INDEX_2 = 2
        const val TAB_INDEX_3 = 3
        const val TAB_INDEX_4 = 4
        const val TAB_INDEX_5 = 5
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = this.setActivityContentAndBind(R.layout.activity_my_assets, ActivityMyAssetsBinding::bind)
        window.setBackgroundDrawableResource(R.color.activityBackgroundDark)
        // If awaitLocalResult yields null, the block returns early, so the pager gets no adapter
        // and the tab strip is never bound.
        CoroutineScopes.lifecycleScope(this).launch {
            /* 资产选项卡由服务器返回 */
            val data =
                ServiceLocator
                    .vipApi
                    .getInterestTitles().awaitLocalResult() ?: return@launch
            binding.vpContent.also {
                // Pages keep the server's order after filtering; for example, sections with ids 2,
                // 0, 3 give two pages, 2 then 3. Fragment::class.java is passed as the class, and
                // the provider decides the real type.
                it.adapter = FragmentInstancePagerAdapter(supportFragmentManager).also { adapter ->
                    data.filter { section -> section.id in TAB_INDEX_1..TAB_INDEX_5 }.forEach { section ->
                        adapter.addPage(
                            Fragment::class.java, section.title, createSectionProvider(section)
                        )
                    }
                }
                // ViewPager keeps this many pages on each side of the current one. With at most
                // five pages, every created page stays alive while swiping.
                it.offscreenPageLimit = 4
            }

            // tab初始化
            binding.tab.setViewPager(binding.vpContent)
        }

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_my_assets, menu)
        return true
    }

    /** 创建对应片段创建策略 */
    private fun createSectionProvider(assetsTitleSection: AssetsTitleSection): () -> Fragment {
        // The fragment is built lazily when the adapter first needs that page.
        return {
            // onCreate passes only ids 1 to 5; any other id throws IllegalArgumentException
            // carrying the section's text.
            when (assetsTitleSection.id) {
                TAB_INDEX_1 -> AssetsTicketsFragment()
                TAB_INDEX_2 -> AssetsGiveAwayFragment()
                // 优惠券
                TAB_INDEX_3 -> AssetsPreferentialFragment()
                // UpTalks权益
                TAB_INDEX_4 -> UpTalksEquityFragment()
                // 直播兑换券
                TAB_INDEX_5 -> AssetsLiveExchangeTicketFragment()
                else -> throw IllegalArgumentException(assetsTitleSection.toString())
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the gift-friend action navigates. Every item still falls through to the base
        // handler, and its result is returned.
        if (item.itemId == R.id.action_giftFriend) {
            ARouter.getInstance().build("/vip/giftFriend").navigation()
        }
        return super.onOptionsItemSelected(item)
    }

}
