// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.businesssdk.api.common.ppt.PolyvPPTVodProcessor
// (the SDK is a vendor AAR that no registry serves): the recording PPT page's message handler. When the
// stand-in page is ready it reports pptPrepare and asks the player's time once (callVideoDuration),
// which it keeps as the page's position.
package com.easefun.polyv.businesssdk.api.common.ppt;

import com.easefun.polyv.businesssdk.web.IPolyvWebMessageProcessor;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class PolyvPPTVodProcessor implements IPolyvWebMessageProcessor<PolyvPPTVodProcessor.PolyvVideoPPTCallback> {
    public interface PolyvVideoPPTCallback {
        void callVideoDuration(CallBackFunction callBack);

        void pptPositionChange(boolean flag);

        void pptPrepare();
    }

    private PolyvPPTWebView webView;
    private PolyvVideoPPTCallback callback;

    public PolyvPPTVodProcessor(PolyvPPTWebView webView) {
        this.webView = webView;
    }

    @Override
    public void bindWebView(PolyvPPTWebView webView) {
        this.webView = webView;
    }

    @Override
    public void registerJSHandler(PolyvVideoPPTCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onWebReady() {
        if (callback == null) {
            return;
        }
        callback.pptPrepare();
        callback.callVideoDuration(data -> {
            if (webView != null) {
                webView.callSeek(data);
            }
        });
    }
}
