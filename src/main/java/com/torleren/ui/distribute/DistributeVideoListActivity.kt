/*
 * ARouter page at "/distribute/videos" that hosts one DistributeVideoListFragment, built in
 * createFragment.
 */
package com.torleren.ui.distribute

import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity

@Route(path = "/distribute/videos")
class DistributeVideoListActivity : BaseFragmentContentActivity<DistributeVideoListFragment>() {
    override fun createFragment(): DistributeVideoListFragment = DistributeVideoListFragment()
}
