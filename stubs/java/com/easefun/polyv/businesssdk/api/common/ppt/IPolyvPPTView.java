// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.businesssdk.api.common.ppt.IPolyvPPTView
// (the SDK is a vendor AAR that no registry serves): what the app's PPT view offers the video view.
package com.easefun.polyv.businesssdk.api.common.ppt;

import android.view.View;

import com.easefun.polyv.businesssdk.web.IPolyvWebMessageProcessor;

public interface IPolyvPPTView {
    void destroy();

    View getView();

    boolean isPPTViewCanMove();

    void setLoadingViewVisible(int visibility);

    void addWebProcessor(IPolyvWebMessageProcessor<?> processor);

    void sendWebMessage(String data);

    void sendWebMessage(String event, String message);

    void play(String message);

    void pause(String message);

    void seek(String message);

    void pptPrepare(String result);
}
