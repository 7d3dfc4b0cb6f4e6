// Stand-in for the Polyv live cloud-class SDK's
// com.easefun.polyv.cloudclass.video.api.IPolyvCloudClassListenerEvent (the SDK is a vendor AAR that no
// registry serves): the listeners of a live video view.
package com.easefun.polyv.cloudclass.video.api;

public interface IPolyvCloudClassListenerEvent {
    interface OnNoLiveAtPresentListener {
        void onNoLiveAtPresent();

        void onLiveEnd();
    }

    interface MicroPhoneListener {
        void showMicPhoneLine(int status);
    }
}
