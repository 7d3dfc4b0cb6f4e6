// Stand-in for the Polyv SDK's repackaged com.easefun.polyv.thirdpart.blankj.utilcode.util.ToastUtils
// (the SDK is a vendor AAR that no registry serves): shows a toast on the main thread.
package com.easefun.polyv.thirdpart.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int duration) {
        HANDLER.post(() -> Toast.makeText(Utils.getApp(), text, duration).show());
    }
}
