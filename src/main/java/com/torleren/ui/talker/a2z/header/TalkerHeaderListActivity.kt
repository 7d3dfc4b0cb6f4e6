/*
 * Hosts a HeaderTalkerFragment as its content and is registered with ARouter so other screens can
 * open it by route.
 */
package com.torleren.ui.talker.a2z.header

import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity

/**
 * 主播列表
 *
 * @see HeaderTalkerFragment
 */
@Route(path = "/talker/all")
class TalkerHeaderListActivity : BaseFragmentContentActivity<HeaderTalkerFragment>() {
    /**
     * Returns a new fragment on each call.
     */
    override fun createFragment(): HeaderTalkerFragment {
        return HeaderTalkerFragment()
    }
}
