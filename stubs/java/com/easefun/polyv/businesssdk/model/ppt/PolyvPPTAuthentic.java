// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.businesssdk.model.ppt.PolyvPPTAuthentic (the SDK is a vendor AAR that no registry serves):
// a PPT paint permission: its type ("teacher", "ppt", "voice"), status ("1" granted, "0" not) and user.

package com.easefun.polyv.businesssdk.model.ppt;

public class PolyvPPTAuthentic {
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

    public boolean hasPPTOrAboveType() {
        return "teacher".equals(type) || "ppt".equals(type);
    }

    public boolean hasTeacherAthuentic() {
        return "teacher".equals(type) && "1".equals(status);
    }

    public boolean hasNoAthuentic() {
        return !"1".equals(status);
    }

    public boolean hasVoicePermission() {
        return "voice".equals(type) && "1".equals(status);
    }
}
