package com.torleren.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.net.URISyntaxException

/**
 * Opens the "page" strings that the server hands out (banners, sections, launcher, push, app links,
 * links inside web pages):
 * - `torleren://router/<route path>?<params>`: the route, through the route bridge;
 * - other `torleren://<host>/...` links (video, live, course, publisher, ...): the scheme bridge;
 * - http and https: the in-app web view, with the title and the cover as its share preview;
 * - `intent:` URIs: the intent they describe, as a browser starts it (browsable, naming no class);
 * - any other scheme: whatever app views it.
 */
object PageNavigator {

    private const val TAG = "KW_PageNavigator"

    private const val SCHEME = "torleren"
    private const val ROUTER_HOST = "router"
    private const val ROUTE_BRIDGE = "com.torleren.ui.ARouterBridgeActivity"
    private const val SCHEME_BRIDGE = "com.torleren.ui.SchemeBridgeActivity"
    private const val WEB_VIEW = "com.torleren.ui.webview.WebViewActivity"

    /** Extra under which the route library hands a route's raw uri to its target. */
    private const val ROUTE_RAW_URI = "NTeRQWvye18AkPd6G"

    private val webViewRoutes = setOf("/view/webView", "/view/webViewWithoutTitleBar")

    /** The intent that opens [page], or null where the page is blank or not a valid intent URI. */
    @JvmStatic
    fun createIntent(context: Context, title: String?, cover: String?, page: String?): Intent? {
        val link = page?.trim()
        if (link.isNullOrEmpty()) return null
        val uri = Uri.parse(link)
        val intent = when {
            uri.scheme == SCHEME && uri.host == ROUTER_HOST ->
                Intent().setClassName(context, ROUTE_BRIDGE).setData(uri).putExtra(ROUTE_RAW_URI, link)
            uri.scheme == SCHEME -> Intent().setClassName(context, SCHEME_BRIDGE).setData(uri)
            URLUtil.isNetworkUrl(link) -> Intent().setClassName(context, WEB_VIEW)
                .putExtra("title", title)
                .putExtra("preview", cover)
                .putExtra("url", link)
            uri.scheme == "intent" -> try {
                Intent.parseUri(link, Intent.URI_INTENT_SCHEME).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    component = null
                    selector = null
                }
            } catch (e: URISyntaxException) {
                LogDispatcher.warn(TAG, "createIntent: $link", e)
                return null
            }
            uri.scheme.isNullOrEmpty() -> return null
            else -> Intent(Intent.ACTION_VIEW, uri)
        }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    @JvmStatic
    fun navigate(context: Context?, page: String?): Boolean = navigate(context, null, null, page)

    /**
     * Starts the screen that [page] names. [result] hears whether a screen was started: false for a
     * blank or unknown page, or when no app can open it.
     */
    @JvmStatic
    @JvmOverloads
    fun navigate(
        context: Context?,
        title: String?,
        cover: String?,
        page: String?,
        result: ((Boolean) -> Unit)? = null
    ): Boolean {
        val intent = context?.let { createIntent(it, title, cover, page) }
        val started = intent != null && start(context, intent)
        result?.invoke(started)
        return started
    }

    private fun start(context: Context, intent: Intent): Boolean = try {
        context.startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        LogDispatcher.warn(TAG, "start: $intent", e)
        false
    }

    /** The address a web view loads for [url]: a route to the web view loads the page it carries. */
    @JvmStatic
    fun convertUrl(url: String): String {
        val uri = Uri.parse(url)
        if (uri.scheme == SCHEME && uri.host == ROUTER_HOST && uri.path in webViewRoutes) {
            uri.getQueryParameter("url")?.takeIf { it.isNotEmpty() }?.let { return it }
        }
        return url
    }

    /** The address to share for a page shown at [url]. */
    @JvmStatic
    fun shareUrl(url: String?): String? = url?.let(::convertUrl)

    /**
     * Hands the downloads that a web view's pages start to the app that views them, while [owner]
     * lives.
     */
    @JvmStatic
    fun attach(owner: LifecycleOwner, webView: WebView) {
        webView.setDownloadListener { url, _, _, _, _ ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (webView.context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            start(webView.context, intent)
        }
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                webView.setDownloadListener(null)
            }
        })
    }
}
