package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for JsBridge's BridgeWebViewClient: puts the page side of the bridge
 * (window.WebViewJavascriptBridge) into each page that finishes loading in a BridgeWebView.
 * A WebViewClient set on a BridgeWebView extends this class (and calls super.onPageFinished) to
 * keep the bridge working.
 */
public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        (view instanceof BridgeWebView ? (BridgeWebView) view : webView).injectBridge();
    }
}
