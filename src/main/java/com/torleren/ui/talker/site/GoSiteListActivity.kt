/*
 * Hosts a GositeListAllFragment as the screen behind the "/scene/listAll" route.
 */
package com.torleren.ui.talker.site

import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity

@Route(path = "/scene/listAll")
class GoSiteListActivity : BaseFragmentContentActivity<GositeListAllFragment>() {
    override fun createFragment(): GositeListAllFragment = GositeListAllFragment()
}
