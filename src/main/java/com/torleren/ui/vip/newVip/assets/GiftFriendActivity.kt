/*
 * Hosts the asset transfer screen: it sets the layout and a dark window background, then places an
 * AssetsGiveAwayFragment in the ll_content container.
 */
package com.torleren.ui.vip.newVip.assets

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseActivity
import com.torleren.component_list.R
import com.torleren.ui.vip.newVip.assets.giveAway.AssetsGiveAwayFragment

/**
 * 资产转赠
 */
@Route(path = "/vip/giftFriend")
class GiftFriendActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gift_friend)
        window.setBackgroundDrawableResource(R.color.activityBackgroundDark)
        // On recreation the fragment manager restores the existing fragment, so adding one again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.ll_content, AssetsGiveAwayFragment()).commit()
        }
    }

}
