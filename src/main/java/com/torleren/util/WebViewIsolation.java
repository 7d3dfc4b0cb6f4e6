/*
 * On Android P and later, gives each non-main process its own WebView data directory, named with
 * the process name as suffix, because processes there cannot share one.
 */
package com.torleren.util;

import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import androidx.annotation.NonNull;

public class WebViewIsolation {
    private static final String TAG = "KW_WebViewIsolate";

    public static void isolateWebViewData(@NonNull Context context){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            long startTime = System.currentTimeMillis();
            //启动进程时判断当前进程名称，给进程的WebView目录设置后缀，或者做多进程目录隔离
            String processName = AppDebugUtils.getProcessName(context);
            // The main process is named after the package and keeps the default directory.
            if (!context.getPackageName().equals(processName)) {
                // This must run before any WebView is created in this process.
                WebView.setDataDirectorySuffix(processName);
                LogDispatcher.info(TAG, "checkWebViewDir: " + (System.currentTimeMillis() - startTime));
            }
        }
    }
}
