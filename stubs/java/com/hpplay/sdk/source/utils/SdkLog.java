// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.utils.SdkLog (the SDK is a vendor AAR that no registry
// serves, and a cast device is not rebuilt): the SDK service's log, written to android.util.Log.
package com.hpplay.sdk.source.utils;

import android.util.Log;

public final class SdkLog {
    private SdkLog() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, Throwable error) {
        Log.e(tag, String.valueOf(error), error);
    }
}
