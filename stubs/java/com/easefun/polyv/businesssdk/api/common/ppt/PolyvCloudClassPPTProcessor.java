// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.businesssdk.api.common.ppt.PolyvCloudClassPPTProcessor
// (the SDK is a vendor AAR that no registry serves): the live PPT page's message handler. The stand-in
// page sends no messages (no brush strokes, switches or reloads), so the callback is kept and not called.
package com.easefun.polyv.businesssdk.api.common.ppt;

import com.easefun.polyv.businesssdk.web.IPolyvWebMessageProcessor;

public class PolyvCloudClassPPTProcessor implements IPolyvWebMessageProcessor<PolyvCloudClassPPTProcessor.CloudClassJSCallback> {
    public interface CloudClassJSCallback {
        void brushPPT(String message);

        void screenPLSwitch(boolean playbackPrepared);

        void screenBSSwitch(boolean broadcastStarted);

        void startOrPause(boolean playing);

        void reloadVideo();

        void backTopActivity();
    }

    private PolyvPPTWebView webView;
    private CloudClassJSCallback callback;

    public PolyvCloudClassPPTProcessor(PolyvPPTWebView webView) {
        this.webView = webView;
    }

    @Override
    public void bindWebView(PolyvPPTWebView webView) {
        this.webView = webView;
    }

    @Override
    public void registerJSHandler(CloudClassJSCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onWebReady() {
    }
}
