/*
 * Hosts VipRenewalRecordFragment as the page content and can be reached through the ARouter path
 * /vip/renewRecord. The fragment comes from createFragment.
 */
package com.torleren.ui.vip.record

import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity

/**
 * 续费记录
 */
@Route(path = "/vip/renewRecord", extras = 2)
class VipRenewalRecordListActivity : BaseFragmentContentActivity<VipRenewalRecordFragment>() {
    override fun createFragment() = VipRenewalRecordFragment()
}
