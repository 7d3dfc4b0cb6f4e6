/*
 * Serves as a pass-through screen for push notification clicks. onCreate runs an optional static
 * hook, lets the Umeng base class process the launch, and closes the screen at once. onMessage
 * parses the message from the intent's body extra and hands it to the PushAgent's click handler,
 * which UmengPushManager sets to forward the message's title and custom payload.
 */
package com.torleren.lib_umpush;

import android.content.Intent;
import android.os.Bundle;

import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;
import com.torleren.util.LogDispatcher;

import org.json.JSONObject;

/**
 * 推送通知点击的中转页面，将消息交给通知点击处理器后关闭。
 */
public class MiPushActivity extends UmengNotifyClickActivity {

    private static final String TAG = "KW_MiPushActivity";
    /**
     * 在onCreate开始时执行的回调。
     */
    public static Runnable createCallback = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Copied to a local so that a hook cleared by another thread between the check and the
        // call cannot cause a null call.
        Runnable callback = createCallback;
        if (callback != null) {
            callback.run();
        }
        super.onCreate(savedInstanceState);
        // Closes right after the base class has processed the launch, so the screen is never left
        // on the back stack.
        finish();
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // The message JSON arrives in the "body" extra.
        String body = intent.getStringExtra("body");
        try {
            UMessage msg = new UMessage(new JSONObject(body));
            // Routes the click through the same handler that PushAgent uses for ordinary clicks.
            PushAgent.getInstance(getApplicationContext()).getNotificationClickHandler().handleMessage(this, msg);
        } catch (Throwable e) {
            // Parse or handler failures are caught and logged together with the raw body, so a bad
            // message never crashes this screen.
            LogDispatcher.error(TAG, body, e);
        }
    }
}
