/*
 * Registers the ARouter path /roadshow/index and shows a new RoadshowIndexFragment as this
 * screen's content.
 */
package com.torleren.ui.roadshow

import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity

/**
 * 巡展入口活动
 */
@Route(path = "/roadshow/index")
class RoadshowIndexActivity : BaseFragmentContentActivity<RoadshowIndexFragment>() {
    override fun createFragment(): RoadshowIndexFragment = RoadshowIndexFragment()
}
