// Stand-in for UMeng push's message handler interface (the push SDK is replaced, see PushAgent): what
// handles a clicked notification's message.
package com.umeng.message.api;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public interface UPushMessageHandler {
    void handleMessage(Context context, UMessage message);
}
