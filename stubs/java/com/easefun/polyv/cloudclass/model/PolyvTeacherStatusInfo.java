// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.cloudclass.model.PolyvTeacherStatusInfo (the SDK is a vendor AAR that no registry serves):
// the teacher's stream status ("live", "end", "no_stream", ...).

package com.easefun.polyv.cloudclass.model;

public class PolyvTeacherStatusInfo {
    private String watchStatus;

    public String getWatchStatus() {
        return watchStatus;
    }

    public void setWatchStatus(String watchStatus) {
        this.watchStatus = watchStatus;
    }
}
