// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.common.store.Session (the SDK is a vendor AAR that no registry
// serves, and a cast device is not rebuilt): the SDK's session settings: debug timestamps off until set, no mirror reconnect.
package com.hpplay.sdk.source.common.store;

import android.content.Context;

import com.hpplay.sdk.source.bean.DebugTimestampBean;

public final class Session {
    private static Session instance = new Session();
    private boolean debugTimestamp;
    private DebugTimestampBean debugTimestampBean;

    public static Session getInstance() {
        return instance;
    }

    public static void initSession(Context context) {
        instance = new Session();
    }

    public boolean getDebugTimestamp() {
        return debugTimestamp;
    }

    public void setDebugTimestamp(boolean debugTimestamp) {
        this.debugTimestamp = debugTimestamp;
    }

    public DebugTimestampBean getDebugTimestampBean() {
        return debugTimestampBean;
    }

    public void setDebugTimestampBean(DebugTimestampBean bean) {
        debugTimestampBean = bean;
    }

    public boolean isSupportMirrorReconnect() {
        return false;
    }
}
