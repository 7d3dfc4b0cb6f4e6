package com.torleren.ui.ad

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.torleren.base.webview.BaseLibWebViewClient
import com.torleren.base.webview.ProgressWebChromeClient
import com.torleren.base.webview.WebPageCallback
import com.torleren.lib_ad.AdSdk
import com.torleren.lib_ad.R
import com.torleren.util.DeepLinkOpener
import com.torleren.util.WebViewUtils

open class WebViewActivity : AppCompatActivity(), WebPageCallback {

    override fun onBackPressed() {
        // Local copy so the smart cast holds while the mutable field is read.
        val webView = webView
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Empty hook that subclasses override to react to each finished page load.
     */
    open fun onWebPageLoaded(webView: WebView, url: String?) {
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ad_webview)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // If the placeholder cannot be replaced, onCreate returns here, so webView stays null and
        // every later null-safe call does nothing.
        this.webView = WebViewUtils.replacePlaceholder(findViewById<View>(R.id.webViewPlaceHolder)) {
            WebView(it)
        } ?: return

        val progress = findViewById<ProgressBar>(R.id.process)

        webView?.apply {
            webChromeClient = ProgressWebChromeClient(null, this@WebViewActivity, progress)
            webViewClient = object : BaseLibWebViewClient(this@WebViewActivity, progress) {

                // An https link loads normally because false is returned. A custom-scheme link
                // goes to DeepLinkOpener.openUrl, and its result decides whether the WebView skips
                // the load.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return if (URLUtil.isValidUrl(url)) {
                        false
                    } else {
                        DeepLinkOpener.openUrl(view.context, url)
                    }
                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    onWebPageLoaded(view, url)
                }
            }
            WebViewUtils.configure(this)
        }
        val url = intent.dataString.orEmpty()
        // Headers are fetched from the provider on each onCreate, not cached.
        val headers = AdSdk.instance.webViewHeadersProvider.invoke()
        webView?.loadUrl(url, headers)
    }

    override fun onDestroy() {
        // Runs before super.onDestroy().
        WebViewUtils.destroyWebView(webView)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The action-bar up arrow closes the activity and reports the item as handled.
            android.R.id.home -> finish()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    /**
     * Callback from the WebView clients created in onCreate, which are passed this activity as
     * their WebPageCallback.
     */
    override fun onPageEvent() {
        finish()
    }

    private var webView: WebView? = null
}
