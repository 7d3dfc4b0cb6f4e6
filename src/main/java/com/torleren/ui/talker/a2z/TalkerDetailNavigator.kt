/*
 * Opens the /talker/detail route for the accepted talker and passes it as the parcelable extra
 * named detail.
 */
package com.torleren.ui.talker.a2z

import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.bean.user.Talker

class TalkerDetailNavigator : TalkerBinder() {
    override fun accept(talker: Talker) {
        ARouter.getInstance()
            .build("/talker/detail")
            .withParcelable("detail", talker)
            .navigation()
    }
}
