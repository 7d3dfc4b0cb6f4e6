package com.github.lzyzsd.jsbridge;

/**
 * Stand-in for JsBridge's WebViewJavascriptBridge: sends data to the page's default handler.
 */
public interface WebViewJavascriptBridge {
    void send(String data);

    void send(String data, CallBackFunction responseCallback);
}
