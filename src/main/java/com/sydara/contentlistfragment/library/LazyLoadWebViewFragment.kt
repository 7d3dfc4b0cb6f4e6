/*
 * Hosts a WebView of a subclass-chosen type in place of a placeholder view. onViewCreated creates
 * it; requestData creates it, refreshes it or reloads it; and the lifecycle callbacks pause,
 * resume and destroy it. Subclasses supply the instance through createWebView and finish setup in
 * onWebViewCreated, which runs before the blank initial page loads.
 */
package com.sydara.contentlistfragment.library

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar

import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.util.WebViewUtils

abstract class LazyLoadWebViewFragment<WV : WebView> :
    BaseLazyLoadFragment<LazyLoadWebViewFragment.WebViewConfig>() {

        /**
         * Adds no options beyond the base lazy config; createConfig returns a fresh instance each
         * time.
         */
        class WebViewConfig : BaseLazyLoadFragment.LazyConfig<WebViewConfig>()

        var progressBar: ProgressBar? = null
            private set
        var webView: WV? = null
            private set

        private fun setupWebView() {
            val flWeb = view?.findViewById<View>(R.id.webViewPlaceHolder) ?: return
            // If the placeholder is missing or replacement returns null, webView stays null and
            // the next requestData tries setup again.
            val createdWebView = WebViewUtils.replacePlaceholder<WV>(
                flWeb,
                this::createWebView
            ) ?: return
            webView = createdWebView
            onWebViewCreated(createdWebView)
            // Starts from an empty page; requestData compares the URL against that initial page to
            // decide between refreshing and reloading.
            createdWebView.loadData("", "", "utf-8")
            VdsAgent.loadData(createdWebView, "", "", "utf-8")
        }

        /**
         * 创建[WebView].
         *
         * @param context [Context]
         * @return [WebView]
         */
        abstract fun createWebView(context: Context): WV

        /**
         * [webView]创建成功后, 执行其他配置.
         *
         * @param webView [webView]
         */
        abstract fun onWebViewCreated(webView: WV)

        /**
         * There are three cases: with no WebView yet it creates one, on the initial blank page it
         * runs the base refresh flow, and otherwise it reloads the current page. The refresh
         * argument is not read.
         */
        override fun requestData(refresh: Boolean) {
            if (webView == null) {
                setupWebView()
            } else if (webView?.url == "data:text/html,") {
                //仍为初始空白页时执行刷新流程
                refresh()
            } else
                webView?.reload()
        }

        override fun createConfig(): WebViewConfig {
            return WebViewConfig()
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.fragment_lazy_webview, container, false)
        }

        override fun onDestroyView() {
            // The WebView is destroyed before super runs, and the field is cleared so that later
            // lifecycle calls skip it.
            WebViewUtils.destroyWebView(webView)
            webView = null
            super.onDestroyView()
        }

        override fun onPause() {
            super.onPause()
            webView?.let {
                // pauseTimers applies to every WebView in the process, not just this one, which is
                // why onResume resumes the timers again.
                it.onPause()
                //暂停整个 WebView 所有布局、解析、JS
                it.pauseTimers()
            }
        }

        override fun onResume() {
            super.onResume()
            webView?.let {
                //激活WebView为活跃状态，能正常执行网页的响应
                it.onResume();
                //恢复pauseTimers状态
                it.resumeTimers()
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            progressBar = view.findViewById(R.id.webView_progressBar)
            setupWebView()
        }
    }
