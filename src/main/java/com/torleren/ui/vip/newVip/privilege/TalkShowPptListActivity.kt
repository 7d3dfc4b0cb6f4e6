/*
 * A routed screen that hosts a single TalkShowPptListFragment, which it builds through the base
 * activity's createFragment hook.
 */
package com.torleren.ui.vip.newVip.privilege

import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity

@Route(path = "/vip/talkShowPpt")
class TalkShowPptListActivity : BaseFragmentContentActivity<TalkShowPptListFragment>() {
    override fun createFragment(): TalkShowPptListFragment {
        return TalkShowPptListFragment()
    }
}
