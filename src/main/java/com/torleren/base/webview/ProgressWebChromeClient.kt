package com.torleren.base.webview

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import com.torleren.base.fragment.SupportFragmentManagerProvider

/**
 * Shows the page's load progress on [progressBar], hidden once the page is complete, and tells
 * [callback] when the page asks to close its window.
 */
open class ProgressWebChromeClient(
    host: SupportFragmentManagerProvider?,
    private val callback: WebPageCallback,
    private val progressBar: ProgressBar?,
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        progressBar?.let {
            it.progress = newProgress
            it.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
    }

    override fun onCloseWindow(window: WebView?) {
        super.onCloseWindow(window)
        callback.onPageEvent()
    }
}
