/*
 * Shows a live session's hookup platform page in a web view. newInstance stores the LiveDetailInfo
 * in the arguments under BUNDLE_KEY, the delegated property reads it back, and getPageUrl loads
 * its hookupplatform_url. The web client ends the refresh state once a page finishes and routes
 * close requests to onPageEvent, which is empty here but can be overridden, since the class is
 * open.
 */
package com.torleren.ui.videoPlayer.liveDetail.webview

import android.os.Bundle
import android.webkit.WebView
import com.sydara.contentlistfragment.library.LazyLoadWebViewFragment
import com.torleren.base.fragment.BaseWebViewFragment
import com.torleren.base.webview.BaseAppWebViewClient
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.util.kotlin.ParcelableArgumentProperty

open class HookupPlatformWebViewFragment : BaseWebViewFragment() {
    /**
     * This reads the same argument key that newInstance writes, so the two must keep using
     * BUNDLE_KEY.
     */
    private val mLiveDetailInfo by ParcelableArgumentProperty<LiveDetailInfo>(BUNDLE_KEY)

    override fun createWebViewClient(): BaseAppWebViewClient {
        return object : BaseAppWebViewClient(requireActivity(), progressBar) {
            override fun close() {
                onPageEvent()
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // The qualified this calls the fragment's onRefreshComplete, not a member of the
                // anonymous client.
                this@HookupPlatformWebViewFragment.onRefreshComplete()
            }
        }
    }

    /**
     * A null hookupplatform_url is loaded as an empty string.
     */
    override fun getPageUrl(): String = mLiveDetailInfo.hookupplatform_url.orEmpty()

    override fun onPageEvent() {}

    override fun initConfig(config: LazyLoadWebViewFragment.WebViewConfig): LazyLoadWebViewFragment.WebViewConfig {
        // Swipe is turned off for this page.
        return config.setSwipeEnabled(false)
    }

    companion object {
        private const val BUNDLE_KEY = "videoDetail"

        @JvmStatic
        fun newInstance(detailInfo: LiveDetailInfo?): HookupPlatformWebViewFragment =
            HookupPlatformWebViewFragment().apply {
                arguments = Bundle().apply { putParcelable(BUNDLE_KEY, detailInfo) }
            }
    }
}
