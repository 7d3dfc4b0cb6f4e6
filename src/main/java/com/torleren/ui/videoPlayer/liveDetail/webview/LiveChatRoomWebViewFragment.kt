/*
 * Shows a live session's chat history page in a web view, with a scrolling notice bar. newInstance
 * puts the LiveDetailInfo in the arguments, and getPageUrl builds the address from its id, adding
 * polyv query parameters when platform is 2. onCreateView inflates the binding as the root view.
 * onViewCreated then requests the live radio, whose title setNoticeText shows or hides.
 */
package com.torleren.ui.videoPlayer.liveDetail.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.sydara.contentlistfragment.library.LazyLoadWebViewFragment
import com.torleren.base.app.ServiceLocator
import com.torleren.base.fragment.BaseWebViewFragment
import com.torleren.base.webview.BaseAppWebViewClient
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.databinding.FragmentLiveChatRoomBinding
import com.torleren.retrofitUtil.UrlConstants
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.util.kotlin.ParcelableArgumentProperty
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import kotlinx.coroutines.launch

open class LiveChatRoomWebViewFragment : BaseWebViewFragment() {
    private val mLiveDetailInfo by ParcelableArgumentProperty<LiveDetailInfo>(BUNDLE_KEY)
    /**
     * Assigned in onCreateView. Calling setNoticeText before that throws, because the property is
     * still uninitialized.
     */
    private lateinit var binding: FragmentLiveChatRoomBinding

    override fun createWebViewClient(): BaseAppWebViewClient {
        return object : BaseAppWebViewClient(requireActivity(), progressBar) {
            override fun close() {
                onPageEvent()
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                this@LiveChatRoomWebViewFragment.onRefreshComplete()
            }
        }
    }

    /**
     * For example, platform 2, id 10 and channel 99 give h5BaseUrl +
     * "v2/m/live/app/history/10?platform=polyv&roomId=99". Any other platform gets the same path
     * with no query.
     */
    override fun getPageUrl(): String =
        if (mLiveDetailInfo.platform == 2)
            UrlConstants.h5BaseUrl + "v2/m/live/app/history/" + mLiveDetailInfo.id + "?platform=polyv&roomId=" + mLiveDetailInfo.channel
        else
            UrlConstants.h5BaseUrl + "v2/m/live/app/history/" + mLiveDetailInfo.id

    override fun onPageEvent() {}

    override fun initConfig(config: LazyLoadWebViewFragment.WebViewConfig): LazyLoadWebViewFragment.WebViewConfig {
        return config.setSwipeEnabled(false)
    }

    private fun loadRadioTitle() {
        CoroutineScopes.lifecycleScope(this).launch {
            val liveRadio = ServiceLocator.getLiveApi().getLiveRadio(mLiveDetailInfo.id, mLiveDetailInfo.action)
                .awaitLocalResult()
            // A null result leaves the notice bar untouched. Otherwise its title goes to
            // setNoticeText, which also handles a blank title.
            liveRadio?.let { setNoticeText(it.title) }
        }
    }

    /**
     * This is public, so other code can replace the notice after the initial request.
     */
    fun setNoticeText(notice: String?) {
        binding.tvRadio.root.apply {
            // A null, empty or whitespace-only notice hides the bar and returns before the scroll
            // state or text changes.
            if (notice.isNullOrBlank()) {
                isGone = true
                return
            }
            setBackgroundColor(0x7f000000)
            // Scrolling is stopped before the text is replaced and started again only after the
            // new text is set and the view is visible.
            stopScroll()
            text = notice
            isVisible = true
            startScroll()
        }
    }

    companion object {
        private const val BUNDLE_KEY = "videoDetail"

        @JvmStatic
        fun newInstance(detailInfo: LiveDetailInfo?): LiveChatRoomWebViewFragment =
            LiveChatRoomWebViewFragment().apply {
                arguments = Bundle().apply { putParcelable(BUNDLE_KEY, detailInfo) }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment returns the root itself and the system
        // attaches it.
        binding = FragmentLiveChatRoomBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs after super and after onCreateView, so binding is already set when a result
        // reaches setNoticeText.
        loadRadioTitle()
    }
}
