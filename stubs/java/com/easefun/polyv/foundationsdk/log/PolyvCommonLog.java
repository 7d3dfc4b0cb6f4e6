// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.foundationsdk.log.PolyvCommonLog (the
// SDK is a vendor AAR that no registry serves): its log, written to android.util.Log.
package com.easefun.polyv.foundationsdk.log;

import android.util.Log;

public final class PolyvCommonLog {
    private PolyvCommonLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
