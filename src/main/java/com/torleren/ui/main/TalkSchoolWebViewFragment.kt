/*
 * Shows a fixed talk-school web page with swipe enabled, clears the support action bar and makes
 * the status bar translucent on resume while visible, and reserves bottom padding on its root
 * view.
 */
package com.torleren.ui.main

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.sydara.contentlistfragment.library.LazyLoadWebViewFragment
import com.torleren.base.fragment.BaseWebViewFragment
import com.torleren.retrofitUtil.UrlConstants
import qiu.niorgai.StatusBarCompat
import com.torleren.util.DensityUtils

class TalkSchoolWebViewFragment : BaseWebViewFragment(), ScrollToTopListener {

    override fun getPageUrl(): String {
        return UrlConstants.h5BaseUrl + "v2/m/talk-school"
    }

    override fun initConfig(config: LazyLoadWebViewFragment.WebViewConfig): LazyLoadWebViewFragment.WebViewConfig {
        return config.setLoadMoreLayout(0).setSwipeEnabled(true)
    }

    override fun scrollToTop() {
        super.scrollToTop()
    }

    override fun onPageEvent() {
        //清空初始回调
    }

    override fun onResume() {
        super.onResume()
        if (isVisible) {
            val activity = requireActivity()
            (activity as AppCompatActivity).setSupportActionBar(null)
            //沉浸式状态栏
            StatusBarCompat.translucentStatusBar(activity, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the bottom padding is replaced, by 50 dp converted to pixels; the other three sides
        // keep their current values.
        val bottomFixedHeightPx =
            DensityUtils.dp2px(view.context, 50f)
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomFixedHeightPx)
    }
}
