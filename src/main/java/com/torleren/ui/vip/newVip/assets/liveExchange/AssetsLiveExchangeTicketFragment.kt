/*
 * Builds a tab pager of live-exchange tickets with three pages for the unused, used and expired
 * states, passing status 0, 1 and 2 in that order. Only the unused tab uses the subclass that asks
 * for a refresh on each resume.
 */
package com.torleren.ui.vip.newVip.assets.liveExchange

import androidx.viewpager.widget.PagerAdapter
import com.torleren.ui.vip.newVip.assets.BaseAssetsFragment
import com.torleren.view.FragmentInstancePagerAdapter

/**
 * 直播兑换券页面
 */
class AssetsLiveExchangeTicketFragment : BaseAssetsFragment() {

    /**
     * Each addPage call pairs a fragment class and a tab title with a lambda that builds the page.
     * The page order fixes which status each tab shows.
     */
    override fun createPagerAdapter(): PagerAdapter = FragmentInstancePagerAdapter(childFragmentManager).also { adapter ->
        adapter.addPage(
            LiveExchangePreferentialUnusedFragment::class.java,
            getString(com.torleren.component_list.R.string.couponTitle_unused)
        ) {
            LiveExchangePreferentialUnusedFragment.newInstance(0, "直播券")
        }
        adapter.addPage(
            LiveExchangePreferentialFragment::class.java,
            getString(com.torleren.component_list.R.string.couponTitle_used)
        ) {
            LiveExchangePreferentialFragment.newInstance(1, "直播券")
        }
        adapter.addPage(
            LiveExchangePreferentialFragment::class.java,
            getString(com.torleren.component_list.R.string.couponTitle_expired)
        ) {
            LiveExchangePreferentialFragment.newInstance(2, "直播券")
        }
    }
}
