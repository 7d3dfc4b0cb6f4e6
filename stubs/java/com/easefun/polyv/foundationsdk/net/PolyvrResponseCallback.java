// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback
// (the SDK is a vendor AAR that no registry serves): the callback of an SDK request.
package com.easefun.polyv.foundationsdk.net;

public abstract class PolyvrResponseCallback<T> {
    public abstract void onSuccess(T result);

    public void onFailure(Throwable error) {
    }
}
