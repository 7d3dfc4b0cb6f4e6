// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.businesssdk.model.link.PolyvMicphoneStatus (the SDK is a vendor AAR that no registry serves):
// the room's link-mic status: its type ("video"/"audio"/"Video"...), status ("open"/"close") and user.

package com.easefun.polyv.businesssdk.model.link;

public class PolyvMicphoneStatus {
    private String type;
    private String status;
    private String userId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
