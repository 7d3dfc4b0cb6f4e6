// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.linkmic.model.PolyvLinkMicJoinStatus (the SDK is a vendor AAR that no registry serves):
// the link-mic members of a room and its type ("video"/"audio").

package com.easefun.polyv.linkmic.model;

public class PolyvLinkMicJoinStatus {
    private String type;
    private java.util.List<com.easefun.polyv.businesssdk.model.link.PolyvJoinInfoEvent> joinList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public java.util.List<com.easefun.polyv.businesssdk.model.link.PolyvJoinInfoEvent> getJoinList() {
        return joinList;
    }

    public void setJoinList(java.util.List<com.easefun.polyv.businesssdk.model.link.PolyvJoinInfoEvent> joinList) {
        this.joinList = joinList;
    }
}
