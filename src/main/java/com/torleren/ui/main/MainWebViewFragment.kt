/*
 * Serves a web page whose address is set through the factory and kept in a delegated property, and
 * leaves the base page-event hook empty.
 */
package com.torleren.ui.main

import com.sydara.contentlistfragment.library.LazyLoadWebViewFragment
import com.torleren.base.fragment.BaseWebViewFragment
import com.torleren.util.kotlin.PersistentStringDelegate

open class MainWebViewFragment : BaseWebViewFragment(), ScrollToTopListener {

    companion object Factory {
        fun newInstance(url: String): MainWebViewFragment = MainWebViewFragment().apply { this.url = url }
    }

    /**
     * Read by getPageUrl; the delegate stores it under the key "url".
     */
    var url: String by PersistentStringDelegate("url")

    override fun getPageUrl(): String {
        return url
    }

    override fun scrollToTop() {
        super.scrollToTop()
    }

    override fun initConfig(config: LazyLoadWebViewFragment.WebViewConfig): LazyLoadWebViewFragment.WebViewConfig = config

    override fun onPageEvent() {
        //清空初始回调
    }
}
