/*
 * Hosts a TiktokDetailFragment under the "/tiktok/detail" route, inside the shared list layout
 * with back and search buttons.
 */
package com.torleren.ui.tiktok

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityTiktokListBinding
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.view.WindowInsetsHelper

@Route(path = "/tiktok/detail")
class TiktokDetailActivity : BaseFragmentContentActivity<TiktokDetailFragment>() {
    override fun setContentLayout() {
        // Inflates the layout and binds it, then shifts both buttons down by the top window inset
        // so they clear the status bar. Back finishes the activity, and search opens the
        // "/search/search" route.
        setActivityContentAndBind(R.layout.activity_tiktok_list, ActivityTiktokListBinding::bind).apply {
            WindowInsetsHelper.adjustTopMargin(this.backImage)
            WindowInsetsHelper.adjustTopMargin(this.searchImage)
            backImage.setOnClickListener { finish() }
            searchImage.setOnClickListener { ARouter.getInstance().build("/search/search").navigation() }
        }
    }

    /**
     * The base activity places this fragment into the content layout.
     */
    override fun createFragment() = TiktokDetailFragment()
}
