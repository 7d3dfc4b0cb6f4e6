/*
 * Works out the app's channel name and checks build flags. loadJiaguChannelName prefers the
 * channel that Walle reads from the APK and otherwise matches the manifest's Application class
 * name against two known names. checkDebugBoolean and checkGIO throw IllegalStateException when a
 * flag does not match its expected value.
 */
package com.torleren.util.flavors;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.android.walle.WalleChannelReader;

import java.util.Arrays;

class StaticProductFlavorsUtil {

    /**
     * 加固类型对应的渠道名。
     */
    private static final String WALLE_CHANNEL_TYPE_OF_360 = "360";
    private static final String WALLE_CHANNEL_TYPE_OF_QQ = "qq";

    public StaticProductFlavorsUtil() {
    }

    /**
     * A non-null channel from WalleChannelReader.getChannel wins. Otherwise the channel is inferred from the Application
     * class name, and null means neither matched.
     */
    @Nullable
    public static String loadJiaguChannelName(@NonNull Context context) {
        Context app = context.getApplicationContext();

        String walleChannel = WalleChannelReader.getChannel(app);
        if (walleChannel != null) {
            return walleChannel;
        }

        String applicationName = getApplicationClassName(context);
        return getJiaguTypeByApplicationName(context, applicationName);
    }

    @Nullable
    private static String getJiaguTypeByApplicationName(Context app, @Nullable String applicationName) {
        // equals is called on the literal, so a null class name simply fails the match.
        if ("com.stub.StubApp".equals(applicationName)) {
            return WALLE_CHANNEL_TYPE_OF_360;
        }
        String applicationId = app.getPackageName();
        // The expected name is built from the package name, e.g. package a.b matches only
        // a.b.MyWrapperProxyApplication.
        if ((applicationId + ".MyWrapperProxyApplication").equals(applicationName)) {
            return WALLE_CHANNEL_TYPE_OF_QQ;
        }
        return null;
    }

    /**
     * 通过PackageName获取applicationClassName，获取失败返回null。
     */
    @Nullable
    private static String getApplicationClassName(Context app) {
        try {
            // Flag 0 asks for no extra package data; applicationInfo.name holds the Application
            // class declared in the manifest, or null if none is declared.
            ApplicationInfo applicationInfo = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).applicationInfo;
            return applicationInfo.name;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static void checkDebugBoolean(boolean appDebug) {
        boolean[] debugs = new boolean[]{
                false, false, false, false
        };

        // Throws on the first entry that differs from appDebug; with all four entries false,
        // appDebug true always throws and false always passes.
        for (boolean it : debugs) {
            if (it != appDebug) {
                throw new IllegalStateException("debug is : " + Arrays.toString(debugs));
            }
        }
    }

    public static void checkGIO(@NonNull Context context, boolean appGio) {
        String packageName = context.getPackageName();
        // The flag is looked up as a string-type resource. An id of 0 means it is absent, and
        // the check is skipped.
        int growingioEnableId = context.getResources().getIdentifier("growingio_enable", "string", packageName);
        if (growingioEnableId == 0) {
            // noop
            return;
        }
        String growingioEnable = context.getString(growingioEnableId);
        // parseBoolean yields true only for "true" in any letter case, so with appGio true a value
        // such as "1" throws.
        if (appGio != Boolean.parseBoolean(growingioEnable)) {
            throw new IllegalStateException("GioEnable settings is " + growingioEnable);
        }
    }

}
