// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.businesssdk.api.common.ppt.PolyvPPTWebView
// (the SDK is a vendor AAR that no registry serves; its PPT is a web page of Polyv's): a WebView that
// loads no page and draws nothing. It keeps the PPT state that the calls report: the last page
// params, the last message per event, whether it plays, the position, and whether painting is on;
// loadWeb() marks it loaded and tells its processors that it is ready.
package com.easefun.polyv.businesssdk.api.common.ppt;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.easefun.polyv.businesssdk.web.IPolyvWebMessageProcessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PolyvPPTWebView extends WebView {
    private final List<IPolyvWebMessageProcessor<?>> processors = new ArrayList<>();
    private final Map<String, String> lastMessages = new HashMap<>();
    private String pptParams;
    private String lastUpdate;
    private String position;
    private boolean playing;
    private boolean loaded;
    private boolean needGestureAction;

    public PolyvPPTWebView(Context context) {
        super(context);
    }

    public PolyvPPTWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void registerProcessor(IPolyvWebMessageProcessor<?> processor) {
        if (!processors.contains(processor)) {
            processors.add(processor);
        }
        if (loaded) {
            processor.onWebReady();
        }
    }

    public void loadWeb() {
        loaded = true;
        for (IPolyvWebMessageProcessor<?> processor : new ArrayList<>(processors)) {
            processor.onWebReady();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void callUpdateWebView(String data) {
        lastUpdate = data;
    }

    public void callMessage(String event, String message) {
        lastMessages.put(event, message);
    }

    public String getLastMessage(String event) {
        return lastMessages.get(event);
    }

    public void callStart(String message) {
        playing = true;
    }

    public void callPause(String message) {
        playing = false;
    }

    public void callSeek(String message) {
        position = message;
    }

    public void callPPTParams(String params) {
        pptParams = params;
    }

    public void setNeedGestureAction(boolean needGestureAction) {
        this.needGestureAction = needGestureAction;
    }

    public boolean isPlaying() {
        return playing;
    }

    public String getPosition() {
        return position;
    }

    public String getPptParams() {
        return pptParams;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public boolean isNeedGestureAction() {
        return needGestureAction;
    }
}
