/*
 * Keeps a single PushAgent and the registered device token in static state, shared by every
 * caller. init creates the agent once under a double-checked class lock; it registers the device,
 * installs the click handler, and reports every activity creation to the agent. Registration
 * success stores the token and runs any pending callback. Tag and alias updates made before a
 * token exists queue themselves through whenRegistered and run again once the token arrives.
 * initUmeng sets up the ACCS client and pre-initializes UMConfigure only if its app key or channel
 * is still empty.
 */
package com.torleren.lib_umpush;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.agoo.TaobaoRegister;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.torleren.bean.user.User;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.util.AppSdkKeySet;
import com.torleren.util.LogDispatcher;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * 友盟推送初始化
 */
public class UmengPushManager {

    private static final String TAG = "KW_UMengPush";

    /**
     * Volatile so the unlocked first check in init sees an agent that another thread has
     * published.
     */
    private volatile static PushAgent pushAgent;
    /**
     * Set in onSuccess while the class lock is held; null until registration succeeds.
     */
    private static String deviceToken;

    /**
     * 设置设备token.
     */
    public static String setDeviceToken(String deviceToken) {
        // Returns the value just stored.
        return UmengPushManager.deviceToken = deviceToken;
    }

    /**
     * 提供一个token callback，当注册完成后使用这个callback通知token。
     */
    @Nullable
    private static Function1<String, Unit> pendingTokenCallback;

    public static Function1<String, Unit> getPendingTokenCallback() {
        return pendingTokenCallback;
    }

    /**
     * Returns the new value; the shown callers run it while holding the class lock, so the
     * read-and-replace in whenRegistered and the take-and-clear in onSuccess never interleave.
     */
    public static Function1<String, Unit> setPendingTokenCallback(@Nullable Function1<String, Unit> pendingTokenCallback) {
        return UmengPushManager.pendingTokenCallback = pendingTokenCallback;
    }

    public static PushAgent getPushAgent() {
        return pushAgent;
    }

    /**
     * 获取设备token.
     */
    public static String getDeviceToken() {
        return deviceToken;
    }

    /**
     * 初始化推送
     */
    public static void init(@NonNull Context context, Function2<String, String, Unit> notificationClick) {
        // Double-checked locking: the outer check skips the lock once an agent exists, and the
        // inner check stops two racing threads from both creating one. Later calls, even with a
        // different click callback, change nothing.
        if (pushAgent == null) {
            synchronized (UmengPushManager.class) {
                if (pushAgent == null) {
                    createPushAgent(context, notificationClick);
                }
            }
        }
    }

    /**
     * 注册推送
     */
    private static void createPushAgent(@NonNull Context context, Function2<String, String, Unit> notificationClick) {
        // Stores the agent in the static field before registering, so the registration and
        // lifecycle callbacks can read it through getPushAgent.
        PushAgent mPushAgent = pushAgent = PushAgent.getInstance(context);
        mPushAgent.setPushCheck(false);
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                LogDispatcher.info(TAG, "注册成功：deviceToken：-------->  " + deviceToken);
                // The pending callback is taken and cleared under the lock but invoked outside it.
                // Queued work then runs once, and now that the token is set, a queued updateTag
                // that calls itself again goes straight to the tag manager instead of queuing a
                // second time.
                Function1<String, Unit> callback;
                synchronized (UmengPushManager.class) {
                    setDeviceToken(deviceToken);
                    callback = getPendingTokenCallback();
                    setPendingTokenCallback(null);
                }
                if (callback != null) {
                    callback.invoke(deviceToken);
                }
            }

            @Override
            public void onFailure(String s, String s1) {
                // Failure is only logged; pending callbacks stay queued and run only if a later
                // registration succeeds.
                LogDispatcher.error(TAG, "注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });

        // Click callbacks get the message's title first and its custom payload (the page to open) second.
        mPushAgent.setNotificationClickHandler((context1, uMessage) -> notificationClick.invoke(uMessage.title, uMessage.custom));

        // The cast needs the application context to be an Application.
        Application application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NotNull Activity activity, Bundle bundle) {
                // Called on every activity creation; the agent is non-null here because it was
                // stored before this listener was registered.
                getPushAgent().onAppStart();
            }

            @Override
            public void onActivityStarted(@NotNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NotNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NotNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NotNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NotNull Activity activity) {
            }
        });
    }

    /**
     * 添加直播推送标签
     */
    public static void addLiveTag(@NonNull LiveDetailInfo info) {
        // Tags take the form "live_" plus the id, so id 42 gives "live_42"; removeLiveTag builds
        // the same string so the two calls match.
        updateTag(true, "live_" + info.getId());
    }

    /**
     * @param add true 增加，false 删除
     */
    private static void updateTag(boolean add, String tagName) {
        // Without an agent or a token, the update is queued and retried with the same arguments
        // once registration delivers a token.
        if (pushAgent == null || deviceToken == null) {//在初始化完成token之前，通过回调进行获取token，并完成tag操作.
            whenRegistered(s -> {
                updateTag(add, tagName);
                return Unit.INSTANCE;
            });
            return;
        }
        if (add) {
            // Adds a single tag; the result is only logged and not retried.
            pushAgent.getTagManager().addTags((success, result) -> {
                LogDispatcher.info(TAG, "addTags: " + success + " " + result);
            }, tagName);
        } else {
            pushAgent.getTagManager().deleteTags((success, result) -> {
                LogDispatcher.info(TAG, "deleteTags: " + success + " " + result);
            }, tagName);
        }
    }

    /**
     * 移除直播推送标签
     */
    public static void removeLiveTag(LiveDetailInfo info) {
        updateTag(false, "live_" + info.getId());
    }

    /**
     * 当token可用时进行回调。
     */
    public static synchronized void whenRegistered(@NonNull Function1<String, Unit> onRegisteredCallback) {
        // When the token is already known, the callback runs at once on the calling thread, still
        // holding the class lock.
        if (deviceToken != null) {
            onRegisteredCallback.invoke(deviceToken);
            return;
        }
        // Callbacks are chained rather than replaced: with A pending and B arriving, the stored
        // callback runs A and then B, so all queued work runs in arrival order.
        Function1<String, Unit> currentCallback = getPendingTokenCallback();
        if (currentCallback == null) {
            setPendingTokenCallback(onRegisteredCallback);
        } else {//使用callback连接的方式，将所有事件进行连接。
            setPendingTokenCallback(token -> {
                currentCallback.invoke(token);
                onRegisteredCallback.invoke(token);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * 通知umeng后台当前用户登录状态已改变。
     *
     * @param user 当前用户，null表示游客
     */
    public static void updateAlias(@Nullable User user) {
        if (pushAgent == null || deviceToken == null) {//在初始化完成token之前，通过回调进行获取token，并完成添加操作.
            whenRegistered(s -> {
                updateAlias(user);
                return Unit.INSTANCE;
            });
            return;
        }
        // Guests (null user) get the alias "-1" and signed-in users get their uid, for example
        // "1001", always under the alias type "yike".
        pushAgent.setAlias(user == null ? "-1" : String.valueOf(user.getUid()), "yike", (isSuccess, message) -> {
            LogDispatcher.info(TAG, "setUser: " + isSuccess + " " + message);
        });
    }

    /**
     * Exceptions from the ACCS setup are printed and swallowed, so the UMConfigure pre-init below
     * still runs.
     */
    public static void initUmeng(Context context, AppSdkKeySet keySet, String channel) {
        //初始化ACCS
        try {
            AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
            // The ACCS app key is the Umeng app key with the prefix "umeng:".
            builder.setAppKey("umeng:" + keySet.getUmengValue().getAppKey());
            builder.setAppSecret(keySet.getUmengValue().getAppSecret());
            builder.setTag("default");
            ACCSClient.init(context, builder.build());
            TaobaoRegister.setAccsConfigTag(context, "default");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Pre-init runs only while UMConfigure's stored app key or channel is empty; once both are
        // set, later calls skip it.
        if (TextUtils.isEmpty(UMConfigure.sAppkey) || TextUtils.isEmpty(UMConfigure.sChannel)) {
            UMConfigure.setLogEnabled(false);
            UMConfigure.preInit(context, keySet.getUmengValue().getAppKey(), channel);
        }
    }
}
