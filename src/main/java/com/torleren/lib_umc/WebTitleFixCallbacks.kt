/*
 * Activity lifecycle hook that replaces the web view's chrome client when the SDK's agreement web
 * page activity is created. The new client shows loading progress in the page's progress bar. Once
 * loading reaches 100, it hides the bar and sets the title from the intent's "name" extra, else
 * from the page's own title, else from a fixed text.
 */
package com.torleren.lib_umc

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import com.mobile.auth.gatewayauth.ExceptionProcessor
import com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity
import com.torleren.lib_umc.UmengOneKeyLogin.Companion.TAG
import com.torleren.util.LogDispatcher

/**
 * 修复一键登录协议网页标题的问题
 */
internal class WebTitleFixCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * 网页标题补正，修复显示传递的标题
     */
    private fun fixWebTitle(activity: Activity) {
        // The cast cannot fail here, because onActivityCreated only posts this for
        // AuthWebVeiwActivity instances; if no web view is found, the fix is skipped silently.
        activity as AuthWebVeiwActivity
        val title = activity.intent.getStringExtra("name")
        val progressBar = activity.findViewById<ProgressBar>(R.id.authsdk_progressBar)
        val titleView = activity.findViewById<TextView>(R.id.authsdk_title_tv)
        activity.findViewById<WebView>(R.id.authsdk_webview)?.apply {
            // Setting a new WebChromeClient replaces whatever client the SDK installed on this
            // view.
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    try {
                        if (newProgress == 100) {
                            progressBar.visibility = View.GONE
                            val pageTitle = view?.title
                            if (!TextUtils.isEmpty(title)) {
                                titleView.text = title
                            } else if (!TextUtils.isEmpty(pageTitle)) {
                                titleView.text = pageTitle
                            } else {
                                titleView.text = "服务协议"
                            }
                        } else {
                            progressBar.visibility = View.VISIBLE
                            progressBar.progress = newProgress
                        }
                    } catch (e: Throwable) {
                        LogDispatcher.error(TAG, "onProgressChanged: ", e)
                        ExceptionProcessor.processException(e)
                    }
                }
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is AuthWebVeiwActivity) {
            LogDispatcher.debug(TAG, "onActivityCreated: hook to fix title")
            // Posting to the main looper defers the view lookup until after the current onCreate
            // dispatch returns, by which point the views the activity sets up in onCreate can be
            // found.
            Handler(Looper.getMainLooper()).post {
                fixWebTitle(activity)
            }
        }
    }

    /**
     * The remaining lifecycle callbacks are required by the interface and are empty; only activity
     * creation is handled.
     */
    override fun onActivityStarted(activity: Activity) {
        // do nothing.
    }

    override fun onActivityResumed(activity: Activity) {
        // do nothing.
    }

    override fun onActivityPaused(activity: Activity) {
        // do nothing.
    }

    override fun onActivityStopped(activity: Activity) {
        // do nothing.
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // do nothing.
    }

    override fun onActivityDestroyed(activity: Activity) {
        // do nothing.
    }
}
