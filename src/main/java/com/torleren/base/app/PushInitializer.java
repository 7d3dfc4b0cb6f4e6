package com.torleren.base.app;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.analytics.AnalyticsBridge;
import app.analytics.StatisticsHelper;

import com.oasisfeng.condom.CondomContext;
import com.torleren.bean.user.User;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.lib_umpush.MiPushActivity;
import com.torleren.lib_umpush.UmengPushManager;
import com.torleren.util.AppTaskExecutor;
import com.torleren.util.PageNavigator;
import com.torleren.util.PolicyChecker;
import com.torleren.util.flavors.ProductFlavorsProxy;

import functions.SuspendBlock;

import kotlin.Unit;

/**
 * Push registration always happens, but the push service starts only under the policy flag check.
 */
public class PushInitializer {

    @WorkerThread
    private static void initPushService(Context applicationContext) {
        // The SDK gets the application context obtained through the Condom wrapper tagged "Push".
        // The open callback uses the unwrapped context.
        Context condom = CondomContext.wrap(applicationContext, "Push");
        Context appContext = condom.getApplicationContext();
        SuspendBlock<String, String, Unit> openPush = (String title, String intent) -> openPushIntent(applicationContext, title, intent);
        // The token callback is set before init, so it is in place when registration completes.
        UmengPushManager.whenRegistered(PushInitializer::reportPushToken);
        UmengPushManager.init(appContext, openPush);
    }

    private static Unit openPushIntent(Context context, String title, String intent) {
        Intent router = PageNavigator.createIntent(context, title, null, intent);
        AnalyticsBridge.tagIntent(router, intent);
        // A launch failure from a bad push payload is swallowed, so opening a push never crashes
        // the app.
        try {
            context.startActivity(router);
        } catch (Exception ignored) {
        }
        return Unit.INSTANCE;
    }

    private static Unit reportPushToken(String deviceToken) {
        // The device token is reported as the statistics channel.
        StatisticsHelper.setChannel(deviceToken);
        return Unit.INSTANCE;
    }

    private static void initPushAsync(Context applicationContext) {
        initPushService(applicationContext);
    }


    public static void deferPushInit(Context applicationContext) {
        Runnable runnable = () -> initPushAsync(applicationContext);
        AppTaskExecutor.INSTANCE.postBackground(runnable);
        // The same runnable is also handed to MiPushActivity, so push init can run more than once
        // and must tolerate repeats.
        MiPushActivity.createCallback = runnable;
    }

    public static void initPushWithPolicy(Context applicationContext, String channelName) {
        //首先设置App_Key和渠道名称
        UmengPushManager.initUmeng(applicationContext, ProductFlavorsProxy.INSTANCE.getAppSdkKeySet(), channelName);
        //判定同意隐私政策时，初始化push服务
        if (!PolicyChecker.getBoolean(applicationContext, "norEvent_PolicyDeclare")) {
            deferPushInit(applicationContext);
        }
    }

    public static void sendLiveDetail(@NonNull LiveDetailInfo live) {
        UmengPushManager.addLiveTag(live);
    }

    /**
     * user may be null.
     */
    public static void reportUser(@Nullable User user) {
        UmengPushManager.updateAlias(user);
    }

    /**
     * Removes the live tag added by sendLiveDetail.
     */
    public static void sendLiveInfo(LiveDetailInfo live) {
        UmengPushManager.removeLiveTag(live);
    }
}
