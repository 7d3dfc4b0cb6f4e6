/*
 * Dialog fragment that swaps a placeholder for a web view, wires progress and page clients to it
 * and loads the URL from getWebUrl. The web view pauses and resumes with the fragment, reloads its
 * current page whenever the observed user changes, and is destroyed and nulled in onDestroyView.
 * Close requests from the web client and page events both dismiss the dialog.
 */
package com.torleren.base.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.torleren.base.app.ServiceLocator
import com.torleren.base.webview.BaseAppWebViewClient
import com.torleren.base.webview.ProgressWebChromeClient
import com.torleren.base.webview.WebPageCallback
import com.torleren.base.webview.WebViewUrlOverrider
import com.torleren.bean.user.User
import com.torleren.component_base.R
import com.torleren.util.PageNavigator
import com.torleren.util.WebViewUtils
import com.torleren.widget.NestedScrollingWebView
import com.torleren.widget.ObservableWebView
import kotlin.jvm.JvmField

/**
 * 用于加载网页
 */
abstract class BaseWebViewDialogFragment : AppCompatDialogFragment(), WebPageCallback,
    SupportFragmentManagerProvider {

    companion object {

        private fun reloadOnUserChange(webView: NestedScrollingWebView, @Suppress("UNUSED_PARAMETER") user: User?) {
            // Skips the reload when nothing has loaded yet, since TextUtils.isEmpty treats a null
            // url as empty.
            if(!TextUtils.isEmpty(webView.url)){
                // 加载网页
                WebViewUrlOverrider.loadUrl(webView, webView.url)
            }
        }

    }

    @JvmField
    var webView: NestedScrollingWebView? = null

    override fun onPause() {
        super.onPause()
        webView?.let {
            it.onPause()
            // pauseTimers affects all web views in the process, not only this one, and
            // resumeTimers in onResume undoes it.
            it.pauseTimers()
        }
    }

    override fun onResume() {
        super.onResume()
        webView?.let {
            it.onResume()
            it.resumeTimers()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        webView = WebViewUtils.replacePlaceholder(view.findViewById(R.id.webViewPlaceHolder)) {
            ObservableWebView(it)
        }

        val webView_progressBar = view.findViewById<ProgressBar>(R.id.webView_progressBar)

        webView?.let { webView ->
            val progressWebChromeClient = ProgressWebChromeClient(this, this, webView_progressBar)
            val activity = requireActivity()
            webView.webViewClient = object : BaseAppWebViewClient(activity, webView_progressBar) {
                override fun close() {
                    dismiss()
                }
            }
            webView.setWebChromeClient(progressWebChromeClient)
            PageNavigator.attach(this, webView)

            // 加载网页
            WebViewUrlOverrider.loadUrl(webView, getWebUrl())

            // 用户发生变化时，重新加载网页。
            val userHolder = ServiceLocator.getUserHolder()
            // LiveData delivers its current value when the observer becomes active, so this may
            // reload the page just loaded above.
            userHolder.userLiveData.observe(viewLifecycleOwner) { reloadOnUserChange(webView, it) }
        }
    }

    override fun onDestroyView() {
        WebViewUtils.destroyWebView(webView)
        // Nulled so later onPause and onResume calls skip the destroyed instance.
        webView = null
        super.onDestroyView()
    }

    abstract fun getWebUrl():String

    override fun getSupportFragmentManager(): FragmentManager {
        return childFragmentManager
    }

    override fun onPageEvent() {
        dismiss()
    }

}
