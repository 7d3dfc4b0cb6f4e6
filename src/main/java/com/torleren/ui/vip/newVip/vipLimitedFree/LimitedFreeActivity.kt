/*
 * Hosts a new LimitedFreeListFragment as the only content of the activity opened through the
 * /vip/freeCourse route.
 */
package com.torleren.ui.vip.newVip.vipLimitedFree

import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity

@Route(path = "/vip/freeCourse")
class LimitedFreeActivity : BaseFragmentContentActivity<LimitedFreeListFragment>() {

    override fun createFragment(): LimitedFreeListFragment = LimitedFreeListFragment()
}
