// Stand-in for UMeng push's com.umeng.message.PushAgent (UMeng push 6.0.1 is served, but its common SDK
// fails bytecode verification under Robolectric, and the push service can't be had). register()
// fails ("no app key") unless UMConfigure.preInit was given an app key; with one it succeeds with a
// device token made once per install and kept in the app's preferences. Tags and the alias are kept
// on the device (TagManager, setAlias report success). No message is ever pushed; a notification
// click that an activity receives (UmengNotifyClickActivity) goes to the click handler.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.api.UPushMessageHandler;
import com.umeng.message.tag.TagManager;

import java.util.UUID;

public class PushAgent {
    public interface AliasCallBack {
        void onMessage(boolean isSuccess, String message);
    }

    private static PushAgent instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TagManager tagManager = new TagManager();
    private UPushMessageHandler notificationClickHandler;
    private boolean pushCheck = true;
    private String alias;
    private String aliasType;
    private int appStarts;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void setPushCheck(boolean pushCheck) {
        this.pushCheck = pushCheck;
    }

    public void register(IUmengRegisterCallback callback) {
        handler.post(() -> {
            if (TextUtils.isEmpty(UMConfigure.sAppkey)) {
                callback.onFailure("-1", "no app key");
                return;
            }
            SharedPreferences prefs = context.getSharedPreferences("umeng_push_standin", Context.MODE_PRIVATE);
            String token = prefs.getString("device_token", null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("device_token", token).apply();
            }
            callback.onSuccess(token);
        });
    }

    public void setNotificationClickHandler(UPushMessageHandler handler) {
        notificationClickHandler = handler;
    }

    public UPushMessageHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public void onAppStart() {
        appStarts++;
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    public void setAlias(String alias, String type, AliasCallBack callBack) {
        this.alias = alias;
        this.aliasType = type;
        handler.post(() -> callBack.onMessage(true, alias));
    }
}
