// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.cloudclass.model.PolyvLiveClassDetailVO (the SDK is a vendor AAR that no registry serves):
// a live channel's detail, of which the app reads the watch status.

package com.easefun.polyv.cloudclass.model;

public class PolyvLiveClassDetailVO {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String watchStatus;

        public String getWatchStatus() {
            return watchStatus;
        }

        public void setWatchStatus(String watchStatus) {
            this.watchStatus = watchStatus;
        }
    }
}
