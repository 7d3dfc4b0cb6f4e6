/*
 * Registers the growth screen under the /user/growth route and hosts a fresh GrowthFragment as its
 * content.
 */
package com.torleren.ui.growth

import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity

@Route(path = "/user/growth")
class GrowthActivity : BaseFragmentContentActivity<GrowthFragment>() {

    override fun createFragment(): GrowthFragment = GrowthFragment()

}
