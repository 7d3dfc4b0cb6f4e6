package com.github.lzyzsd.jsbridge;

/**
 * Stand-in for JsBridge's WebViewJavascriptBridge: sends data to the page's default handler, or
 * calls one handler of the page by name.
 */
public interface WebViewJavascriptBridge {
    void send(String data);

    void send(String data, CallBackFunction responseCallback);

    void callHandler(String handlerName, String data, CallBackFunction callBack);
}
