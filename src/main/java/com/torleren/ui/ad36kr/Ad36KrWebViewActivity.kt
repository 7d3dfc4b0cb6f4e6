/*
 * Queues the URLs of an Ad36Kr ad's type-1 ext_data entries when the page opens, then loads them
 * one at a time, each after the previous page finishes loading.
 */
package com.torleren.ui.ad36kr

import android.os.Bundle
import android.webkit.WebView

import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.bean.Ad36Kr
import com.torleren.ui.ad.WebViewActivity

import java.util.Stack

/**
 * 36氪-webView广告类型
 **/
class Ad36KrWebViewActivity : WebViewActivity() {

    companion object {
        const val AD_EXTRA = "ad"
    }

    /**
     * 等待加载的地址
     */
    private val pendingUrls: Stack<String> = Stack()

    /**
     * The stack pops last-in first, so URLs queued as a, b, c load as c, then b, then a. Each load
     * ends in this callback again until the stack is empty.
     */
    override fun onWebPageLoaded(view: WebView, url: String?) {
        super.onWebPageLoaded(view, url)
        if (pendingUrls.isNotEmpty()) {
            val nextUrl = pendingUrls.pop()
            view.loadUrl(nextUrl)
            VdsAgent.loadUrl(view, nextUrl)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives a null ad and nothing is queued; null entries inside urls are
        // skipped.
        val ad = intent.getParcelableExtra(AD_EXTRA) as Ad36Kr?
        (ad?.ext_data ?: emptyArray())
            .filter { it.type == 1 && !it.urls.isNullOrEmpty() }
            .flatMap { it.urls!!.asIterable() }
            .forEach { url ->
                if (url != null) {
                    pendingUrls.add(url)
                }
            }
    }
}
