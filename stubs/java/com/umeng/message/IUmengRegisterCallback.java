// Stand-in for UMeng push's com.umeng.message.IUmengRegisterCallback (the push SDK is replaced, see
// PushAgent): the result of registering the device.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
