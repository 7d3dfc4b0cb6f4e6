/*
 * Shows a live event's detail page: a web view loads the event's H5 article, while a native header
 * shows its title, heat, address and start time. The event comes from fragment arguments set by
 * newInstance, and both the page URL and the header read it. The web view's height follows its
 * content height times its scale, updated on content changes and on zoom. Tapping the address
 * opens a path-finding dialog, but only when coordinates exist.
 */
package com.torleren.ui.videoPlayer.liveDetail.webview

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.WebView
import androidx.core.view.updateLayoutParams
import com.sydara.contentlistfragment.library.LazyLoadWebViewFragment
import com.torleren.app.PathFindingDialog
import com.torleren.base.fragment.BaseWebViewFragment
import com.torleren.base.webview.BaseAppWebViewClient
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.R
import com.torleren.component_live.databinding.FragmentLiveDetailNewBinding
import com.torleren.retrofitUtil.UrlConstants
import com.torleren.util.kotlin.ParcelableArgumentProperty
import com.torleren.viewModel.appendWithSpans
import com.torleren.viewModel.setDrawableEnd
import com.torleren.widget.ObservableWebView

class LiveDetailNewFragment : BaseWebViewFragment() {

    /**
     * Backed by fragment arguments under the key "detail". newInstance writes it; getPageUrl and
     * onViewCreated read it.
     */
    private var detailInfo: LiveDetailInfo by ParcelableArgumentProperty<LiveDetailInfo>("detail")

    private lateinit var viewBinding: FragmentLiveDetailNewBinding

    /**
     * For example, id 42 gives the H5 base URL followed by "html/liveArticle2.html?id=42".
     */
    override fun getPageUrl() = UrlConstants.h5BaseUrl + "html/liveArticle2.html?id=" + detailInfo.id

    /**
     * An ObservableWebView is needed so onWebViewCreated can listen for content height changes.
     */
    override fun createWebView(context: Context) = ObservableWebView(context)

    override fun onWebViewCreated(webView: ObservableWebView) {
        super.onWebViewCreated(webView)
        webView.setOnContentChangeListener { height ->
            webView.updateLayoutParams<android.view.ViewGroup.LayoutParams> {
                // Content height is scaled and rounded: 1000 at scale 2.5 gives 2500.5, then 2500.
                // A result of 0 falls back to WRAP_CONTENT instead of a zero-height view.
                this.height = (height * webView.scale + 0.5f).toInt().takeIf { it != 0 } ?: WRAP_CONTENT
            }
        }
    }

    override fun initConfig(config: LazyLoadWebViewFragment.WebViewConfig): LazyLoadWebViewFragment.WebViewConfig {
        // Passes 0 as the load-more layout and turns swipe off.
        return config.setLoadMoreLayout(0)
            .setSwipeEnabled(false)
    }

    override fun createWebViewClient(): BaseAppWebViewClient = object : BaseAppWebViewClient(
        requireActivity(), progressBar
    ) {
        // A close request from the page goes to onPageEvent, which is empty here, so it has no
        // effect.
        override fun close() = onPageEvent()

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Ends the refresh state once the page has loaded.
            onRefreshComplete()
        }

        override fun onScaleChanged(view: WebView, oldScale: Float, newScale: Float) {
            super.onScaleChanged(view, oldScale, newScale)
            view.updateLayoutParams<android.view.ViewGroup.LayoutParams> {
                // Uses the same rounding as the content listener, but with the new scale, so
                // zooming resizes the view. For example, 800 at 1.5 gives 1200.
                height = ((view.contentHeight * newScale) + 0.5f).toInt().takeIf { it != 0 } ?: WRAP_CONTENT
            }
        }
    }

    override fun onPageEvent() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentLiveDetailNewBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Address and time each get a label, then their value in light grey.
        viewBinding.includeContent.title.text = detailInfo.title
        viewBinding.includeContent.heat.text = getString(R.string.liveDetailLiveTab_hot, detailInfo.hot)
        viewBinding.includeContent.address.text = SpannableStringBuilder().apply {
            append(getString(R.string.liveDetail_content_address))
            appendWithSpans(detailInfo.address.toString(), ForegroundColorSpan(Color.LTGRAY))
        }
        viewBinding.includeContent.time.text = SpannableStringBuilder().apply {
            append(getString(R.string.liveDetail_content_time))
            appendWithSpans(detailInfo.startTime.toString(), ForegroundColorSpan(Color.LTGRAY))
        }
        // Without coordinates, the end drawable is removed and no click listener is set.
        if (detailInfo.gpsLatLon == null) {
            viewBinding.includeContent.address.setDrawableEnd(null)
        } else {
            viewBinding.includeContent.address.setOnClickListener {
                showPathFindingDialog(detailInfo)
            }
        }
    }

    private fun showPathFindingDialog(detailInfo: LiveDetailInfo) {
        // Expects at least two elements and passes the first two to the dialog along with the
        // address.
        detailInfo.gpsLatLon?.run {
            PathFindingDialog.newInstance(detailInfo.address, this[0], this[1])
                .show(childFragmentManager, "PathFindingDialog")
        }
    }

    companion object Factory {
        /**
         * Sets detailInfo before the fragment is shown, which getPageUrl and onViewCreated depend
         * on.
         */
        fun newInstance(info: LiveDetailInfo): LiveDetailNewFragment {
            return LiveDetailNewFragment().apply {
                detailInfo = info
            }
        }
    }
}
