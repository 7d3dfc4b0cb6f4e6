// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.businesssdk.web.IPolyvWebMessageProcessor
// (the SDK is a vendor AAR that no registry serves): handles the messages of a PPT web view and hands
// them to the callback (T) that the app registers. The stand-in PPT view loads no page, so the only
// message is that the view is ready (onWebReady, when it is loaded).
package com.easefun.polyv.businesssdk.web;

import com.easefun.polyv.businesssdk.api.common.ppt.PolyvPPTWebView;

public interface IPolyvWebMessageProcessor<T> {
    void bindWebView(PolyvPPTWebView webView);

    void registerJSHandler(T callback);

    void onWebReady();
}
