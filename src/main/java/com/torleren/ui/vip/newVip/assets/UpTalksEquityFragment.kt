/*
 * Supplies the pager for the UpTalks tab. It has three AssetsCouponListFragment pages for unused,
 * used and expired items, and each page is built lazily.
 */
package com.torleren.ui.vip.newVip.assets

import androidx.viewpager.widget.PagerAdapter
import com.torleren.component_list.R
import com.torleren.ui.vip.newVip.assets.giveAway.AssetsCouponListFragment
import com.torleren.view.FragmentInstancePagerAdapter

/**
 * UpTalks权益
 */
class UpTalksEquityFragment : BaseAssetsFragment() {

    /**
     * childFragmentManager is used because these pages are nested inside a fragment that is itself
     * a page of the activity's pager.
     */
    override fun createPagerAdapter(): PagerAdapter {

        // 资产片段分页适配器
        return FragmentInstancePagerAdapter(childFragmentManager).also {

            // The first argument follows the page position: unused 0, used 1, expired 2. The 4
            // matches TAB_INDEX_4, the id under which MyAssetsActivity shows this fragment.
            it.addPage(AssetsCouponListFragment::class.java, getString(R.string.couponTitle_unused)) {
                AssetsCouponListFragment.newInstance(0, 4, "UpTalks权益")
            }

            it.addPage(AssetsCouponListFragment::class.java, getString(R.string.couponTitle_used)) {
                AssetsCouponListFragment.newInstance(1, 4, "UpTalks权益")
            }

            it.addPage(AssetsCouponListFragment::class.java, getString(R.string.couponTitle_expired)) {
                AssetsCouponListFragment.newInstance(2, 4, "UpTalks权益")
            }

        }
    }
}
