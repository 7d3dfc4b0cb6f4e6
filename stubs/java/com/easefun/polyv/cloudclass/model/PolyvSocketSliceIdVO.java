// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.cloudclass.model.PolyvSocketSliceIdVO (the SDK is a vendor AAR that no registry serves):
// a slice-id message: the live session and whether the camera is closed.

package com.easefun.polyv.cloudclass.model;

public class PolyvSocketSliceIdVO {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private int isCamClosed;
        private String sessionId;

        public int getIsCamClosed() {
            return isCamClosed;
        }

        public String getSessionId() {
            return sessionId;
        }
    }
}
