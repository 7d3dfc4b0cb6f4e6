// Stand-in for UMeng's com.umeng.commonsdk.UMConfigure (common 9.4.4 is served, but its obfuscated
// classes fail bytecode verification under Robolectric; UMeng's services can't be had): keeps the app
// key and channel that preInit is given. The push stand-in (PushAgent) registers only once a key is set.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static String sAppkey = "";
    public static String sChannel = "";
    private static boolean logEnabled;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appKey, String channel) {
        sAppkey = appKey == null ? "" : appKey;
        sChannel = channel == null ? "" : channel;
    }
}
