/*
 * Loads a subclass's page in a lazily loaded web view, sending common request headers, and reloads
 * whatever page is showing when the observed user changes. onWebViewCreated puts a custom web view
 * client (from createWebViewClient) and a progress chrome client on the view and attaches the view
 * to the page navigator. onViewCreated then starts watching the user holder's live data. refresh
 * loads getPageUrl through WebViewUrlOverrider.loadUrl. When the client's onPageFinished fires, it
 * calls onRefreshComplete on the lazy-load base through notifyPageFinished.
 */
package com.torleren.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.sydara.contentlistfragment.library.LazyLoadWebViewFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.base.app.ServiceLocator;
import com.torleren.base.webview.BaseAppWebViewClient;
import com.torleren.base.webview.ProgressWebChromeClient;
import com.torleren.base.webview.WebPageCallback;
import com.torleren.base.webview.WebViewUrlOverrider;
import com.torleren.bean.user.User;
import com.torleren.util.PageNavigator;
import com.torleren.widget.NestedScrollingWebView;
import com.torleren.widget.ObservableWebView;

import app.analytics.TrackedPage;

import org.jetbrains.annotations.NotNull;

/**
 * 自动绑定Userholder的webView
 */
public abstract class BaseWebViewFragment extends LazyLoadWebViewFragment<ObservableWebView> implements TrackedPage, WebPageCallback {

    /***
     * 主动调用页面加载完成
     * @param baseWebViewFragment BaseWebViewFragment
     */
    public static void notifyPageFinished(BaseWebViewFragment baseWebViewFragment) {
        // Lets the client's onPageFinished, and outside callers, end the refresh state held by the
        // lazy-load base.
        baseWebViewFragment.onRefreshComplete();
    }

    /**
     * Reloads the URL currently shown rather than getPageUrl, so the page is fetched again with
     * headers carrying the new user's ssid. It is skipped when there is no web view or nothing has
     * loaded yet.
     */
    private void onUserChanged(User user) {
        WebView webView = getWebView();
        if (webView != null && !TextUtils.isEmpty(webView.getUrl())) {
            WebViewUrlOverrider.loadUrl(webView, webView.getUrl());
        }
    }

    @Override
    public void refresh() {
        ObservableWebView webView = getWebView();

        // A null web view means the view isn't created yet, so nothing is loaded and no timeout is
        // scheduled.
        if (webView == null) {
            return;
        }
        // Goes through WebViewUrlOverrider so the URL is converted and the common headers are
        // attached. The stopLoading posted next cancels any load still running after 30 × 1000 =
        // 30000 ms.
        WebViewUrlOverrider.loadUrl(webView, getPageUrl());
        //30秒后超时取消
        postDelayedIfAlive(webView::stopLoading, 30 * 1000);
    }

    @Override
    public @Nullable String getPageId() {
        ObservableWebView webView = getWebView();
        // The loaded URL doubles as the tracking page id. It is an empty string before a web view
        // exists.
        return webView != null ? webView.getUrl() : "";
    }

    @NotNull
    @Override
    public ObservableWebView createWebView(@NotNull Context context) {
        return new ObservableWebView(context);
    }

    public BaseAppWebViewClient createWebViewClient() {
        // The anonymous client routes a page close action to onPageEvent and ends the refresh each
        // time a page finishes.
        return new BaseAppWebViewClient(requireActivity(), getProgressBar()) {
            @Override
            public void close() {
                BaseWebViewFragment.this.onPageEvent();
            }

            @Override
            public void onPageFinished(@NotNull WebView view, @NotNull String url) {
                super.onPageFinished(view, url);
                notifyPageFinished(BaseWebViewFragment.this);
            }
        };
    }

    @Override
    public void onWebViewCreated(@NotNull ObservableWebView webView) {
        // The fragment fills both of the first two arguments. The same chrome client instance is
        // set on the view and reported to the analytics agent.
        ProgressWebChromeClient baseWebChromeClient = new ProgressWebChromeClient(this, this, getProgressBar());
        webView.setWebViewClient(createWebViewClient());
        webView.setWebChromeClient(baseWebChromeClient);
        VdsAgent.setWebChromeClient(webView, baseWebChromeClient);
        PageNavigator.attach(this, webView);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view lifecycle owner ties the subscription to the view's lifetime. If
        // the live data already holds a user, onUserChanged runs at once, but it does nothing
        // while no URL has loaded.
        ServiceLocator.getUserHolder().getUserLiveData().observe(getViewLifecycleOwner(), this::onUserChanged);
    }

    /**
     * 页面url
     */
    public abstract String getPageUrl();

    /**
     * 滚动到顶部
     */
    public void scrollToTop() {
        WebView webView = getWebView();
        if (webView != null) {
            webView.scrollTo(0, 0);
        }
    }
}
