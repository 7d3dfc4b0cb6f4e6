// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.api.LelinkPlayerInfo (the SDK is a vendor AAR that no registry
// serves, and a cast device is not rebuilt): what to cast: the media type, its URL, the start position in seconds, the loop mode and the receiver.
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public class LelinkPlayerInfo {
    public static final int TYPE_AUDIO = 101;
    public static final int TYPE_VIDEO = 102;
    public static final int TYPE_IMAGE = 103;

    private int type = TYPE_VIDEO;
    private String url;
    private int loopMode;
    private int startPosition;
    private LelinkServiceInfo lelinkServiceInfo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getLoopMode() {
        return loopMode;
    }

    public void setLoopMode(int loopMode) {
        this.loopMode = loopMode;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public LelinkServiceInfo getLelinkServiceInfo() {
        return lelinkServiceInfo;
    }

    public void setLelinkServiceInfo(LelinkServiceInfo lelinkServiceInfo) {
        this.lelinkServiceInfo = lelinkServiceInfo;
    }

    @Override
    public String toString() {
        return "LelinkPlayerInfo{type=" + type + ", url='" + url + "', startPosition=" + startPosition + ", info=" + lelinkServiceInfo + "}";
    }
}
