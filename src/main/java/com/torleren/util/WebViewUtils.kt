package com.torleren.util

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

/** Creating web views in place of a layout placeholder, their settings, and their release. */
object WebViewUtils {

    /**
     * Puts the web view that [factory] makes in the place of [placeholder], with its id and layout
     * params. Null when there is no placeholder or it has no parent.
     */
    @JvmStatic
    fun <T : WebView> replacePlaceholder(placeholder: View?, factory: (Context) -> T): T? {
        val parent = placeholder?.parent as? ViewGroup ?: return null
        val webView = factory(placeholder.context)
        webView.id = placeholder.id
        val index = parent.indexOfChild(placeholder)
        parent.removeViewAt(index)
        parent.addView(webView, index, placeholder.layoutParams)
        return webView
    }

    /** The settings the app's pages need: scripts, DOM storage, wide viewport. */
    @SuppressLint("SetJavaScriptEnabled")
    @JvmStatic
    fun configure(webView: WebView) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }
    }

    /** Detaches and destroys a web view. */
    @JvmStatic
    fun destroyWebView(webView: WebView?) {
        webView ?: return
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.stopLoading()
        webView.removeAllViews()
        webView.destroy()
    }
}
