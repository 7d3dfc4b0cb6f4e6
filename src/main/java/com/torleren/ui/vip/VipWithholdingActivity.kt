/*
 * Hosts the auto-renewal settings screen at its router path by giving the base content activity a
 * new preference fragment to display.
 */
package com.torleren.ui.vip

import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity

/**
 * 连续包月设置
 */
@Route(path = "/vip/withholdingManager")
class VipWithholdingActivity : BaseFragmentContentActivity<VipWithholdingPreferenceFragment>() {

    override fun createFragment(): VipWithholdingPreferenceFragment = VipWithholdingPreferenceFragment()
}
