package com.torleren.ui.webview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.annotation.CallSuper
import com.torleren.base.activity.BaseActivity
import com.torleren.base.activity.StatisticsActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.base.webview.BaseAppWebViewClient
import com.torleren.base.webview.ProgressWebChromeClient
import com.torleren.base.webview.WebPageCallback
import com.torleren.base.webview.WebViewUrlOverrider
import com.torleren.bean.user.User
import com.torleren.component_base.R
import com.torleren.util.PageNavigator
import com.torleren.util.WebViewUtils
import com.torleren.widget.ObservableWebView

/**
 * WebView页面基类。
 */
abstract class BaseWebViewActivity : BaseActivity(), WebPageCallback {
    /**
     * webView
     */
    @JvmField
    var webView: ObservableWebView? = null

    /**
     * This is lazy, so getInitialTitle is called once, on first access, after the subclass is
     * constructed. setupWebView loads this value as the starting URL.
     */
    private val titleLazy =
        lazy { getInitialTitle() }

    /**
     * 返回初始加载的页面地址
     */
    abstract fun getInitialTitle(): String
    val pageTitle: String get() = titleLazy.value

    open fun createWebViewClient(progressBar: ProgressBar): BaseAppWebViewClient {
        return BaseWebViewClient(this, progressBar)
    }

    override fun onPageEvent() {
        finish()
    }

    /**
     * Back first walks the WebView history. It leaves the activity only when there is no page to
     * go back to.
     */
    override fun onBackPressed() {
        val wv = webView
        if (wv != null && wv.canGoBack()) {
            wv.goBack()
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupContentView()

        // Without the placeholder the activity finishes and returns, so no WebView is created or
        // set up.
        findViewById<View?>(R.id.webViewPlaceHolder)?.also {
            webView = WebViewUtils.replacePlaceholder(it) { context: Context -> ObservableWebView(context) }
        } ?: let {
            finish()
            return
        }

        val findViewById = findViewById<ProgressBar>(R.id.webView_progressBar)
        webView?.also { wv ->
            StatisticsActivity.postFrom(this) {
                setupWebView(wv, findViewById)
            }
        }
    }

    /**
     * 设置页面内容
     */
    open fun setupContentView() {
        setContentView(R.layout.activity_base_webview)
    }

    /**
     * Overrides must call super. It installs the clients, loads the first page and subscribes to
     * user changes.
     */
    @SuppressLint("CheckResult")
    @CallSuper
    open fun setupWebView(wv: ObservableWebView, progressBar: ProgressBar) {
        wv.webViewClient = createWebViewClient(progressBar)
        wv.webChromeClient =
            object : ProgressWebChromeClient(this, this@BaseWebViewActivity, progressBar) {

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    setTitle(title)
                }
            }
        PageNavigator.attach(this, wv)
        // 加载初始页面
        WebViewUrlOverrider.loadUrl(wv, pageTitle)
        // 监听用户变更，重新加载页面
        ServiceLocator.getUserHolder().userLiveData.observe(this) {
            onUserChanged(wv, it)
        }
    }

    /**
     * The current page is reloaded so it reflects the new login state. Nothing happens while no
     * URL is loaded yet.
     */
    private fun onUserChanged(wv: ObservableWebView, user: User) {
        if (!wv.url.isNullOrBlank()) {
            WebViewUrlOverrider.loadUrl(wv, wv.url)
        }
    }

    /**
     * The WebView is destroyed and cleared before super. Later pause, resume or back calls then
     * see null and skip it.
     */
    override fun onDestroy() {
        WebViewUtils.destroyWebView(webView)
        webView = null
        super.onDestroy()
    }

    /**
     * pauseTimers affects every WebView in the process, not just this one.
     */
    override fun onPause() {
        super.onPause()
        webView?.onPause()
        webView?.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
        webView?.resumeTimers()
    }
}
