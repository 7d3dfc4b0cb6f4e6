/*
 * Hosts TicketOrderListFragment as the single content fragment, reachable through ARouter at
 * /mine/liveEvent with extras 2.
 */
package com.torleren.ui.liveEvents.ticket

import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity

@Route(path = "/mine/liveEvent", extras = 2)
class TicketOrderListActivity: BaseFragmentContentActivity<TicketOrderListFragment>() {

    override fun createFragment(): TicketOrderListFragment {
        return TicketOrderListFragment()
    }
}
