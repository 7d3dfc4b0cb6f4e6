// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.businesssdk.model.video.PolyvBaseVideoParams (the SDK is a vendor AAR that no registry serves):
// what a video view plays, with its play options.

package com.easefun.polyv.businesssdk.model.video;

public class PolyvBaseVideoParams {
    private String userId;
    private String viewerId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getViewerId() {
        return viewerId;
    }

    public void setViewerId(String viewerId) {
        this.viewerId = viewerId;
    }

    private final java.util.Map<String, Object> options = new java.util.HashMap<>();

    public PolyvBaseVideoParams buildOptions(String key, Object value) {
        options.put(key, value);
        return this;
    }

    public Object getOption(String key) {
        return options.get(key);
    }
}
