package com.torleren.base.webview

import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import com.torleren.util.LogDispatcher

/**
 * A [WebViewClient] that logs where each page starts and finishes loading.
 */
open class BaseLogWebViewClient(protected val context: Context) : WebViewClient() {

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        LogDispatcher.debug(TAG, "onPageStarted: $url")
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String) {
        LogDispatcher.debug(TAG, "onPageFinished: $url")
        super.onPageFinished(view, url)
    }

    private companion object {
        const val TAG = "KW_WebViewClient"
    }
}
