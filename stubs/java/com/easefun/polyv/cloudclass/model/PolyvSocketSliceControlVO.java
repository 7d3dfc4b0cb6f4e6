// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.cloudclass.model.PolyvSocketSliceControlVO (the SDK is a vendor AAR that no registry serves):
// a slice-control message: whether the teacher's camera is closed (1) or open (0).

package com.easefun.polyv.cloudclass.model;

public class PolyvSocketSliceControlVO {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private int isCamClosed;

        public int getIsCamClosed() {
            return isCamClosed;
        }
    }
}
