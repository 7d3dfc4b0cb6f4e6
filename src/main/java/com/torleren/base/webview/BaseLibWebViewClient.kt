/*
 * Shows an optional ProgressBar while a page loads, making it visible when loading starts and
 * hiding it when loading finishes. Each callback then calls BaseLogWebViewClient for the rest of
 * the handling.
 */
package com.torleren.base.webview

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import com.github.lzyzsd.jsbridge.BridgeWebView

/**
 * LibWebViewClient，只增加了对进度的支持，其他的方法保留父类的实现
 */
open class BaseLibWebViewClient(context: Context, private val mProgress: ProgressBar?) :
    BaseLogWebViewClient(context) {

    private val tag = "KW_BaseLibWebViewClient"

    private var bridgeWebView: BridgeWebView? = null

    override fun onPageFinished(view: WebView, url: String) {
        // With a null mProgress, both callbacks do only what the parent class does.
        mProgress?.visibility = View.GONE
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        mProgress?.visibility = View.VISIBLE
        super.onPageStarted(view, url, favicon)
    }
}
