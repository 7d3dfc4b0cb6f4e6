/*
 * Collects share settings (title, link, image URL and description) that a web page sends through
 * the JsBridge handler onShareConfig, and turns them into a ShareContent. createBridge passes the
 * handler name, a fragment tag equal to this class's name and a factory to
 * BaseJsBridgeFragment.createBridge. Incoming calls reach dispatchJsCall, which overwrites only
 * the keys present in the JSON. buildShareContent finds the fragment by that same tag and, field
 * by field, prefers the page's value over fallbacks from the WebView and the caller. The values
 * persist until clearShareData or the setters change them.
 */
package com.torleren.ui.webview

import android.webkit.WebView
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.github.lzyzsd.jsbridge.WebViewJavascriptBridge
import com.torleren.base.fragment.BaseJsBridgeFragment
import com.torleren.base.fragment.SupportFragmentManagerProvider
import com.torleren.socialSdk.ShareContent
import com.torleren.util.PageNavigator
import com.torleren.viewModel.normalizeUrl
import org.json.JSONObject

/**
 * 解析WebView的JsBridge分享配置。用于Activity中，WebView页面的分享配置。
 *
 * ```js
 *  var config = {"title":title,"link":location.href,"imgUrl":imgUrl,"desc":desc}
 *  WebViewJavascriptBridge.callHandler('onShareConfig',config,function(d){console.log(d)})
 * ```
 */
class WebViewShareJsBridgeFragment : BaseJsBridgeFragment() {
    /**
     * A null field means the page has not supplied that value, and buildShareContent then uses its
     * fallback.
     */
    private var shareTitle: String? = null
    private var shareLink: String? = null
    private var shareImgUrl: String? = null
    private var shareDesc: String? = null

    /**
     * 分享图片
     */
    fun getShareImgUrl() = shareImgUrl

    /**
     * 分享描述
     */
    fun getShareDesc() = shareDesc

    /**
     * 分享标题
     */
    fun getShareTitle() = shareTitle

    /**
     * 分享链接
     */
    fun getShareLink() = shareLink

    /**
     * After this reset, every field in buildShareContent falls back to the WebView or caller
     * values.
     */
    fun clearShareData() {
        shareTitle = null
        shareLink = null
        shareImgUrl = null
        shareDesc = null
    }

    fun setShareImgUrl(imgUrl: String?) {
        shareImgUrl = imgUrl
    }

    fun setShareDesc(desc: String?) {
        shareDesc = desc
    }

    fun setShareTitle(title: String?) {
        shareTitle = title
    }

    fun setShareLink(link: String?) {
        shareLink = link
    }

    override fun dispatchJsCall(handlerName: String, data: String?, callback: CallBackFunction) {
        // A null payload leaves all four fields unchanged.
        val data = data ?: return
        // Malformed JSON makes this constructor throw JSONException, and this method does not
        // catch it.
        val jsonObject = JSONObject(data)
        // Each update is checked with has(), so a partial config such as {"title":"A"} changes
        // only shareTitle and keeps the link, image and description from earlier calls.
        if (jsonObject.has(TITLE_KEY)) {
            shareTitle = jsonObject.optString(TITLE_KEY)
        }
        if (jsonObject.has(LINK_KEY)) {
            shareLink = jsonObject.optString(LINK_KEY)
        }
        if (jsonObject.has(IMG_URL_KEY)) {
            shareImgUrl = jsonObject.optString(IMG_URL_KEY)
        }
        if (jsonObject.has(DESC_KEY)) {
            shareDesc = jsonObject.optString(DESC_KEY)
        }
    }

    companion object {
        /**
         * jsBridge的handlerName
         */
        const val JS_HANDLER_NAME = "onShareConfig"

        private const val TITLE_KEY = "title"
        private const val LINK_KEY = "link"
        private const val IMG_URL_KEY = "imgUrl"
        private const val DESC_KEY = "desc"


        @JvmStatic
        fun createBridge(
            host: SupportFragmentManagerProvider,
            jsBridge: WebViewJavascriptBridge
        ): com.github.lzyzsd.jsbridge.BridgeHandler {
            // The class name passed here is the same tag that buildShareContent looks up, so the
            // two must stay equal.
            return BaseJsBridgeFragment.createBridge(
                host,
                jsBridge,
                JS_HANDLER_NAME,
                WebViewShareJsBridgeFragment::class.java.name,
                WebViewShareJsBridgeFragment::class.java,
                { WebViewShareJsBridgeFragment() }
            )
        }

        /**
         * 构造分享内容。优先使用页面通过JsBridge设置的分享数据。
         */
        fun buildShareContent(
            host: SupportFragmentManagerProvider,
            webView: WebView,
            previewImg: String?,
            htmlDescription: String?
        ): ShareContent {
            // If no fragment with this tag exists, fragment is null and every field uses its
            // fallback.
            val fragment = host.getSupportFragmentManager().findFragmentByTag(
                WebViewShareJsBridgeFragment::class.java.name
            ) as? WebViewShareJsBridgeFragment
            // Only null triggers a fallback, so an empty string sent by the page still wins. The
            // fallbacks are the WebView title (empty if null), the normalized previewImg,
            // PageNavigator.shareUrl of the current URL, and htmlDescription.
            val title = fragment?.shareTitle ?: webView.title.orEmpty()
            val imgUrl = fragment?.shareImgUrl ?: normalizeUrl(previewImg)
            val pageUrl = fragment?.shareLink ?: PageNavigator.shareUrl(webView.url)
            val desc = fragment?.shareDesc ?: htmlDescription
            return ShareContent.create(title, desc, imgUrl, pageUrl)
        }
    }
}
